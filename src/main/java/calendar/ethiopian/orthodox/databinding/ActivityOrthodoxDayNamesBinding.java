/*
 * Binds the Orthodox day-names layout, exposing a banner container, a RecyclerView of day names
 * and a toolbar under a coordinator root. Either inflate overload inflates the layout and then
 * calls bind, attaching to a parent only when asked. bind checks each required child in turn and
 * constructs the holder only after all three are found. Otherwise it throws with the name of the
 * first missing id.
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

public final class ActivityOrthodoxDayNamesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bannerContainerOdn;

  @NonNull
  public final RecyclerView recyclerViewOrthodoxDayNames;

  @NonNull
  public final Toolbar toolbarOrthodoxDayNames;

  private ActivityOrthodoxDayNamesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bannerContainerOdn,
      @NonNull RecyclerView recyclerViewOrthodoxDayNames,
      @NonNull Toolbar toolbarOrthodoxDayNames) {
    this.rootView = rootView;
    this.bannerContainerOdn = bannerContainerOdn;
    this.recyclerViewOrthodoxDayNames = recyclerViewOrthodoxDayNames;
    this.toolbarOrthodoxDayNames = toolbarOrthodoxDayNames;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrthodoxDayNamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrthodoxDayNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate unattached so the returned view is this layout's root, then attach by hand if
    // requested. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_orthodox_day_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrthodoxDayNamesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the return with id still naming it. Because the banner is
    // checked first and the toolbar last, a layout lacking the recycler and the toolbar reports
    // recycler_view_orthodox_day_names.
    missingId: {
      id = R.id.banner_container_odn;
      LinearLayout bannerContainerOdn = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerOdn == null) {
        break missingId;
      }

      id = R.id.recycler_view_orthodox_day_names;
      RecyclerView recyclerViewOrthodoxDayNames = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrthodoxDayNames == null) {
        break missingId;
      }

      id = R.id.toolbar_orthodox_day_names;
      Toolbar toolbarOrthodoxDayNames = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrthodoxDayNames == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other type throws ClassCastException here.
      return new ActivityOrthodoxDayNamesBinding((CoordinatorLayout) rootView, bannerContainerOdn,
          recyclerViewOrthodoxDayNames, toolbarOrthodoxDayNames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
