/*
 * Gives typed access to the views of a compact native banner ad layout: title, sponsored label,
 * social context, call-to-action button, icon view and ad choices container. Inflation and
 * external binding both pass through bind. bind searches six child ids in order and builds the
 * object only when every one of them resolves; otherwise it throws, naming the first absent id.
 * The root NativeAdLayout is held both as the private root and as nativeBannerAdLayout.
 */
package calendar.ethiopian.orthodox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.ethiopian.orthodox.R;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

public final class NativeBannerAdUnitBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  /**
   * Typed as RelativeLayout, so the view with this id must be that type or a subclass; a different
   * type fails with a ClassCastException during bind instead of with the missing-view message.
   */
  @NonNull
  public final RelativeLayout adChoicesContainer;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * Assigned from the root itself rather than from a child search, so it always refers to the same
   * object that getRoot returns.
   */
  @NonNull
  public final NativeAdLayout nativeBannerAdLayout;

  @NonNull
  public final MediaView nativeIconView;

  private NativeBannerAdUnitBinding(@NonNull NativeAdLayout rootView,
      @NonNull RelativeLayout adChoicesContainer, @NonNull Button nativeAdCallToAction,
      @NonNull TextView nativeAdSocialContext, @NonNull TextView nativeAdSponsoredLabel,
      @NonNull TextView nativeAdTitle, @NonNull NativeAdLayout nativeBannerAdLayout,
      @NonNull MediaView nativeIconView) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeBannerAdLayout = nativeBannerAdLayout;
    this.nativeIconView = nativeIconView;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBannerAdUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBannerAdUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root layout params for that parent without
    // adding it, so the conditional addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.native_banner_ad_unit, parent, false);
    // A true flag with a null parent fails at addView, so callers that ask for attachment must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBannerAdUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps straight to the throw with id still holding the failing lookup's id. For
    // example, a layout lacking native_ad_title stops after four successful lookups and reports
    // native_ad_title, never reaching native_icon_view.
    missingId: {
      id = R.id.ad_choices_container;
      RelativeLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      TextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView nativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // The child search does not visit the root, so the root's own view is obtained by cast. A
      // root of another type throws ClassCastException before the icon lookup.
      NativeAdLayout nativeBannerAdLayout = (NativeAdLayout) rootView;

      id = R.id.native_icon_view;
      MediaView nativeIconView = ViewBindings.findChildViewById(rootView, id);
      if (nativeIconView == null) {
        break missingId;
      }

      return new NativeBannerAdUnitBinding((NativeAdLayout) rootView, adChoicesContainer,
          nativeAdCallToAction, nativeAdSocialContext, nativeAdSponsoredLabel, nativeAdTitle,
          nativeBannerAdLayout, nativeIconView);
    }
    // Reached only when a lookup returned null; the resource name identifies that view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
