/*
 * Binds the settings layout, which holds a banner container, a content FrameLayout and a toolbar
 * under a coordinator root. The inflate overloads produce the view tree, attach it only on
 * request, and delegate to bind. bind looks the three children up in order and builds the
 * final-field holder only when none is missing. Otherwise it throws a NullPointerException naming
 * the first id it did not find.
 */
package calendar.ethiopian.orthodox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.ethiopian.orthodox.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bannerMediumRectangleContainerSt;

  @NonNull
  public final FrameLayout frameLayoutSetting;

  @NonNull
  public final Toolbar toolbarSetting;

  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bannerMediumRectangleContainerSt,
      @NonNull FrameLayout frameLayoutSetting, @NonNull Toolbar toolbarSetting) {
    this.rootView = rootView;
    this.bannerMediumRectangleContainerSt = bannerMediumRectangleContainerSt;
    this.frameLayoutSetting = frameLayoutSetting;
    this.toolbarSetting = toolbarSetting;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so placement of getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params; attaching is done below so
    // bind receives the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search lets the code after the block name the failing view without
    // tracking it separately. For example, with the banner and frame present but no toolbar, the
    // message ends in id/toolbar_setting.
    missingId: {
      id = R.id.banner_medium_rectangle_container_st;
      LinearLayout bannerMediumRectangleContainerSt = ViewBindings.findChildViewById(rootView, id);
      if (bannerMediumRectangleContainerSt == null) {
        break missingId;
      }

      id = R.id.frameLayoutSetting;
      FrameLayout frameLayoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSetting == null) {
        break missingId;
      }

      id = R.id.toolbar_setting;
      Toolbar toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a CoordinatorLayout.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView,
          bannerMediumRectangleContainerSt, frameLayoutSetting, toolbarSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
