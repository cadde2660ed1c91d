/*
 * Binds the day-details content layout, a LinearLayout root holding a date container, a
 * RecyclerView of events and six text views. inflate builds the tree, optionally attaches it, and
 * calls bind. bind fills one field, llDayDetailsContainer, with the root itself and finds every
 * other field by id among the root's children. It returns the holder only when all seven lookups
 * succeed, and otherwise throws naming the first missing id. getRoot() and llDayDetailsContainer
 * therefore return the same object.
 */
package calendar.ethiopian.orthodox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.ethiopian.orthodox.R;

public final class ContentDayDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llDayDetailsContainer;

  @NonNull
  public final RecyclerView recyclerViewEvents;

  @NonNull
  public final TextView tvDateDay;

  @NonNull
  public final TextView tvDateMonthYear;

  @NonNull
  public final TextView tvGregorian;

  @NonNull
  public final TextView tvHolidays;

  @NonNull
  public final TextView tvNameOfDay;

  @NonNull
  public final TextView tvNoEventTask;

  private ContentDayDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llDayDetailsContainer,
      @NonNull RecyclerView recyclerViewEvents, @NonNull TextView tvDateDay,
      @NonNull TextView tvDateMonthYear, @NonNull TextView tvGregorian,
      @NonNull TextView tvHolidays, @NonNull TextView tvNameOfDay, @NonNull TextView tvNoEventTask) {
    this.rootView = rootView;
    this.llDateContainer = llDateContainer;
    this.llDayDetailsContainer = llDayDetailsContainer;
    this.recyclerViewEvents = recyclerViewEvents;
    this.tvDateDay = tvDateDay;
    this.tvDateMonthYear = tvDateMonthYear;
    this.tvGregorian = tvGregorian;
    this.tvHolidays = tvHolidays;
    this.tvNameOfDay = tvNameOfDay;
    this.tvNoEventTask = tvNoEventTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and without container layout params; the caller
    // attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the LinearLayout root it casts.
    // Requesting attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.content_day_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDayDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: ll_date_container, recycler_view_events, tv_date_day,
    // tv_date_month_year, tv_gregorian, tv_holidays, tv_name_of_day, tv_no_event_task. Each sets
    // id first, so a break reports only the earliest failure. For example, if tv_gregorian and
    // tv_holidays are both absent, the message ends in id/tv_gregorian.
    missingId: {
      id = R.id.ll_date_container;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      // This field is the root view itself, so it is cast rather than searched for; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llDayDetailsContainer = (LinearLayout) rootView;

      id = R.id.recycler_view_events;
      RecyclerView recyclerViewEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEvents == null) {
        break missingId;
      }

      id = R.id.tv_date_day;
      TextView tvDateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = R.id.tv_date_month_year;
      TextView tvDateMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_gregorian;
      TextView tvGregorian = ViewBindings.findChildViewById(rootView, id);
      if (tvGregorian == null) {
        break missingId;
      }

      id = R.id.tv_holidays;
      TextView tvHolidays = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidays == null) {
        break missingId;
      }

      id = R.id.tv_name_of_day;
      TextView tvNameOfDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfDay == null) {
        break missingId;
      }

      id = R.id.tv_no_event_task;
      TextView tvNoEventTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEventTask == null) {
        break missingId;
      }

      // The root cast matches the one above, so llDayDetailsContainer and getRoot() share one
      // instance.
      return new ContentDayDetailsBinding((LinearLayout) rootView, llDateContainer,
          llDayDetailsContainer, recyclerViewEvents, tvDateDay, tvDateMonthYear, tvGregorian,
          tvHolidays, tvNameOfDay, tvNoEventTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
