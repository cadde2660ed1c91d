/*
 * Binds a CardView-rooted month layout, R.layout.item_month, which holds Ethiopian and Gregorian
 * month headings and six included week rows. Each week row is found by its include ID and wrapped
 * by LayoutCalendarWeekBinding.bind, so this binding nests six week bindings whose day TextViews
 * are reached as week1.tvMonday and so on. inflate creates the tree and passes it to bind. bind
 * fails with a NullPointerException naming the first absent view, whether that is a heading, a
 * week row or a day cell inside a row.
 */
package calendar.ethiopian.orthodox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.ethiopian.orthodox.R;

public final class ItemMonthBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvEthiopianMonth;

  @NonNull
  public final TextView tvGregorianMonth;

  @NonNull
  public final LayoutCalendarWeekBinding week1;

  @NonNull
  public final LayoutCalendarWeekBinding week2;

  @NonNull
  public final LayoutCalendarWeekBinding week3;

  @NonNull
  public final LayoutCalendarWeekBinding week4;

  @NonNull
  public final LayoutCalendarWeekBinding week5;

  @NonNull
  public final LayoutCalendarWeekBinding week6;

  private ItemMonthBinding(@NonNull CardView rootView, @NonNull TextView tvEthiopianMonth,
      @NonNull TextView tvGregorianMonth, @NonNull LayoutCalendarWeekBinding week1,
      @NonNull LayoutCalendarWeekBinding week2, @NonNull LayoutCalendarWeekBinding week3,
      @NonNull LayoutCalendarWeekBinding week4, @NonNull LayoutCalendarWeekBinding week5,
      @NonNull LayoutCalendarWeekBinding week6) {
    this.rootView = rootView;
    this.tvEthiopianMonth = tvEthiopianMonth;
    this.tvGregorianMonth = tvGregorianMonth;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.tv_ethiopian_month;
      TextView tvEthiopianMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEthiopianMonth == null) {
        break missingId;
      }

      id = R.id.tv_gregorian_month;
      TextView tvGregorianMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvGregorianMonth == null) {
        break missingId;
      }

      id = R.id.week1;
      // Looked up as a plain View because the include's root is handed to the week binding, which
      // does its own casting and child lookups.
      View week1 = ViewBindings.findChildViewById(rootView, id);
      if (week1 == null) {
        break missingId;
      }
      // Bound right after its own null check, so a day cell missing from week1 throws from
      // LayoutCalendarWeekBinding.bind before week2 is even looked up, and the message names the
      // day ID, not week1.
      LayoutCalendarWeekBinding binding_week1 = LayoutCalendarWeekBinding.bind(week1);

      id = R.id.week2;
      View week2 = ViewBindings.findChildViewById(rootView, id);
      if (week2 == null) {
        break missingId;
      }
      LayoutCalendarWeekBinding binding_week2 = LayoutCalendarWeekBinding.bind(week2);

      id = R.id.week3;
      View week3 = ViewBindings.findChildViewById(rootView, id);
      if (week3 == null) {
        break missingId;
      }
      LayoutCalendarWeekBinding binding_week3 = LayoutCalendarWeekBinding.bind(week3);

      id = R.id.week4;
      View week4 = ViewBindings.findChildViewById(rootView, id);
      if (week4 == null) {
        break missingId;
      }
      LayoutCalendarWeekBinding binding_week4 = LayoutCalendarWeekBinding.bind(week4);

      id = R.id.week5;
      View week5 = ViewBindings.findChildViewById(rootView, id);
      if (week5 == null) {
        break missingId;
      }
      LayoutCalendarWeekBinding binding_week5 = LayoutCalendarWeekBinding.bind(week5);

      id = R.id.week6;
      View week6 = ViewBindings.findChildViewById(rootView, id);
      if (week6 == null) {
        break missingId;
      }
      LayoutCalendarWeekBinding binding_week6 = LayoutCalendarWeekBinding.bind(week6);

      // The nested week bindings are passed in order; because all six share one type, swapping two
      // would compile but put rows in the wrong fields.
      return new ItemMonthBinding((CardView) rootView, tvEthiopianMonth, tvGregorianMonth,
          binding_week1, binding_week2, binding_week3, binding_week4, binding_week5, binding_week6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
