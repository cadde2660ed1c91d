/*
 * Binds the day-details layout, giving typed access to its coordinator root, a banner container
 * and a toolbar. The inflate overloads inflate the layout, attach it only on request, and hand the
 * root to bind. bind requires both children and throws a NullPointerException naming the first one
 * it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.ethiopian.orthodox.R;

public final class ActivityDayDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final Toolbar toolbarDayDetails;

  private ActivityDayDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull Toolbar toolbarDayDetails) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.toolbarDayDetails = toolbarDayDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the result is detached and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens next so that bind sees the
    // layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_day_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id as the lookup that failed; the banner is checked before the toolbar, so a
    // layout missing both reports banner_container.
    missingId: {
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_day_details;
      Toolbar toolbarDayDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDayDetails == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityDayDetailsBinding((CoordinatorLayout) rootView, bannerContainer,
          toolbarDayDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
