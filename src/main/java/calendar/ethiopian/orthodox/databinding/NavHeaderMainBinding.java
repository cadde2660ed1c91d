/*
 * Gives typed access to the two text views of the navigation header, one for the date and one for
 * the month. Both inflate methods and external callers go through bind, which finds the date view
 * and then the month view, and throws naming the first one that is absent. The root must be a
 * ConstraintLayout.
 */
package calendar.ethiopian.orthodox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.ethiopian.orthodox.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView todayHeaderDateView;

  @NonNull
  public final TextView todayHeaderMonthView;

  /**
   * Private, so instances exist only after bind has found both text views.
   */
  private NavHeaderMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView todayHeaderDateView, @NonNull TextView todayHeaderMonthView) {
    this.rootView = rootView;
    this.todayHeaderDateView = todayHeaderDateView;
    this.todayHeaderMonthView = todayHeaderMonthView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params; the caller is responsible for placing
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The date view is checked first, so when both views are absent the exception reports
    // today_header_date_view.
    missingId: {
      id = R.id.today_header_date_view;
      TextView todayHeaderDateView = ViewBindings.findChildViewById(rootView, id);
      if (todayHeaderDateView == null) {
        break missingId;
      }

      id = R.id.today_header_month_view;
      TextView todayHeaderMonthView = ViewBindings.findChildViewById(rootView, id);
      if (todayHeaderMonthView == null) {
        break missingId;
      }

      // Throws ClassCastException if the header root is not a ConstraintLayout.
      return new NavHeaderMainBinding((ConstraintLayout) rootView, todayHeaderDateView,
          todayHeaderMonthView);
    }
    // getResourceName converts the failing id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
