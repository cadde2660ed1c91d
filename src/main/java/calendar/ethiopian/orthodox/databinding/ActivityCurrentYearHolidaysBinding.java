/*
 * Turns the current-year-holidays layout into a typed holder for its coordinator root, a banner
 * container, a RecyclerView of holidays and a toolbar. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then call bind. bind resolves the three children by id in
 * order and returns a holder only if every one is found. Otherwise it reports the first missing id
 * in a NullPointerException.
 */
package calendar.ethiopian.orthodox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.ethiopian.orthodox.R;

public final class ActivityCurrentYearHolidaysBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bannerContainerCyh;

  @NonNull
  public final RecyclerView recyclerViewHolidays;

  @NonNull
  public final Toolbar toolbarCurrentYearHolidays;

  private ActivityCurrentYearHolidaysBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bannerContainerCyh, @NonNull RecyclerView recyclerViewHolidays,
      @NonNull Toolbar toolbarCurrentYearHolidays) {
    this.rootView = rootView;
    this.bannerContainerCyh = bannerContainerCyh;
    this.recyclerViewHolidays = recyclerViewHolidays;
    this.toolbarCurrentYearHolidays = toolbarCurrentYearHolidays;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentYearHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root is detached and its own root layout params
    // are not applied from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentYearHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: the return value stays the layout root, which bind
    // expects, and attaching is done separately below. Calling this with attachToParent true and a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_current_year_holidays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentYearHolidaysBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block works as a single failure exit: any null lookup breaks out with id still
    // set to the id just tried. If both the banner and the recycler are missing, only
    // banner_container_cyh is reported, because the search stops at the first failure.
    missingId: {
      id = R.id.banner_container_cyh;
      LinearLayout bannerContainerCyh = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerCyh == null) {
        break missingId;
      }

      id = R.id.recycler_view_holidays;
      RecyclerView recyclerViewHolidays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHolidays == null) {
        break missingId;
      }

      id = R.id.toolbar_current_year_holidays;
      Toolbar toolbarCurrentYearHolidays = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCurrentYearHolidays == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // CoordinatorLayout.
      return new ActivityCurrentYearHolidaysBinding((CoordinatorLayout) rootView,
          bannerContainerCyh, recyclerViewHolidays, toolbarCurrentYearHolidays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
