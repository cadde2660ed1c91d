/*
 * Inflates or binds the about-us layout and holds typed references to its coordinator root, banner
 * container, content frame and toolbar. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order and builds the holder only when every lookup succeeds. If
 * a lookup fails, bind throws a NullPointerException naming the missing id. The fields are final,
 * so a binding always refers to the one view tree it was built from.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final FrameLayout frameLayoutAboutUs;

  @NonNull
  public final Toolbar toolbarAboutUs;

  private ActivityAboutUsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull FrameLayout frameLayoutAboutUs,
      @NonNull Toolbar toolbarAboutUs) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.frameLayoutAboutUs = frameLayoutAboutUs;
    this.toolbarAboutUs = toolbarAboutUs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must place getRoot() in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root rather than the
    // parent; a non-null parent only supplies layout params. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first id not
    // found. For example, with the banner present but no frame, the message names
    // frameLayoutAboutUs.
    missingId: {
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.frameLayoutAboutUs;
      FrameLayout frameLayoutAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAboutUs == null) {
        break missingId;
      }

      id = R.id.toolbar_about_us;
      Toolbar toolbarAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAboutUs == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityAboutUsBinding((CoordinatorLayout) rootView, bannerContainer,
          frameLayoutAboutUs, toolbarAboutUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
