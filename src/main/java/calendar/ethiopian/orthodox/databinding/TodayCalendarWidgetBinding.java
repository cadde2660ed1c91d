/*
 * Gives typed access to the today widget layout, whose root is a LinearLayout that also serves as
 * the todayCalenderWidget field. bind takes the root by cast, then looks up the day-of-month,
 * day-and-month-name and year views in that order, and throws naming the first absent id. The
 * inflate methods only create the hierarchy and delegate to bind.
 */
package calendar.ethiopian.orthodox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.ethiopian.orthodox.R;

public final class TodayCalendarWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by search; bind stores the root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout todayCalenderWidget;

  @NonNull
  public final TextView tvDayOfMonth;

  /**
   * Declared as a plain View, like tvYear, so text-specific calls need a cast by the caller.
   */
  @NonNull
  public final View tvNameOfDayAndMonthOfYear;

  @NonNull
  public final View tvYear;

  private TodayCalendarWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout todayCalenderWidget, @NonNull TextView tvDayOfMonth,
      @NonNull View tvNameOfDayAndMonthOfYear, @NonNull View tvYear) {
    this.rootView = rootView;
    this.todayCalenderWidget = todayCalenderWidget;
    this.tvDayOfMonth = tvDayOfMonth;
    this.tvNameOfDayAndMonthOfYear = tvNameOfDayAndMonthOfYear;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayCalendarWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayCalendarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, at most once.
    View root = inflater.inflate(R.layout.today_calendar_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayCalendarWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before the labeled lookups run, so a root that is not a LinearLayout
      // throws ClassCastException before any id is checked. findChildViewById does not match the
      // root itself, which is why the root is taken by cast rather than by search.
      LinearLayout todayCalenderWidget = (LinearLayout) rootView;

      // Because id is set before each lookup, a break leaves it at this id if the day-of-month
      // view is absent, and the later lookups are skipped.
      id = R.id.tv_day_of_month;
      TextView tvDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfMonth == null) {
        break missingId;
      }

      id = R.id.tv_name_of_day_and_month_of_year;
      View tvNameOfDayAndMonthOfYear = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfDayAndMonthOfYear == null) {
        break missingId;
      }

      id = R.id.tv_year;
      View tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new TodayCalendarWidgetBinding((LinearLayout) rootView, todayCalenderWidget,
          tvDayOfMonth, tvNameOfDayAndMonthOfYear, tvYear);
    }
    // Reached only by a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
