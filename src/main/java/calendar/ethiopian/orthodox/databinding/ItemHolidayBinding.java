/*
 * Holds typed references to the four text views of a CardView-rooted holiday item layout,
 * R.layout.item_holiday: a title, a month, a day and a Gregorian day-of-month. inflate creates the
 * tree and hands it to bind, and bind can also run on an already inflated tree. Lookups run in a
 * fixed order and stop at the first absent view, which is then named in a NullPointerException.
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

public final class ItemHolidayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvHolidayDay;

  @NonNull
  public final TextView tvHolidayGregorianDayOfMonth;

  @NonNull
  public final TextView tvHolidayMonth;

  @NonNull
  public final TextView tvHolidayTitle;

  private ItemHolidayBinding(@NonNull CardView rootView, @NonNull TextView tvHolidayDay,
      @NonNull TextView tvHolidayGregorianDayOfMonth, @NonNull TextView tvHolidayMonth,
      @NonNull TextView tvHolidayTitle) {
    this.rootView = rootView;
    this.tvHolidayDay = tvHolidayDay;
    this.tvHolidayGregorianDayOfMonth = tvHolidayGregorianDayOfMonth;
    this.tvHolidayMonth = tvHolidayMonth;
    this.tvHolidayTitle = tvHolidayTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root that parent's layout params while
    // still returning the root itself. addView then attaches only on request, and for that it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolidayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.tv_holiday_day;
      TextView tvHolidayDay = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayDay == null) {
        break missingId;
      }

      id = R.id.tv_holiday_gregorian_dayOfMonth;
      TextView tvHolidayGregorianDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayGregorianDayOfMonth == null) {
        break missingId;
      }

      id = R.id.tv_holiday_month;
      TextView tvHolidayMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayMonth == null) {
        break missingId;
      }

      id = R.id.tv_holiday_title;
      TextView tvHolidayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayTitle == null) {
        break missingId;
      }

      // All four children are TextView, so the type system does not check the constructor's
      // positional order; swapping two arguments would compile and bind the wrong views.
      return new ItemHolidayBinding((CardView) rootView, tvHolidayDay, tvHolidayGregorianDayOfMonth,
          tvHolidayMonth, tvHolidayTitle);
    }
    // Reached only through a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
