/*
 * Binds the date-converter layout, which holds a TabLayout, a toolbar and a ViewPager under a
 * coordinator root. Callers either inflate the layout here or pass an already inflated root to
 * bind. bind checks the three children in the order tabs, toolbar, view pager. It returns the
 * holder only when all of them exist, and otherwise throws naming the first absent id.
 */
package calendar.ethiopian.orthodox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import calendar.ethiopian.orthodox.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityDateConverterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbarDateConverter;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDateConverterBinding(@NonNull CoordinatorLayout rootView, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbarDateConverter, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.toolbarDateConverter = toolbarDateConverter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller owns placing getRoot()
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding manually keeps the returned view equal to the layout root
    // for bind. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_date_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateConverterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so the exception after the block names exactly the lookup
    // that returned null. For example, if tabs exists but toolbar_date_converter does not, the
    // message ends in id/toolbar_date_converter.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_date_converter;
      Toolbar toolbarDateConverter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDateConverter == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws.
      return new ActivityDateConverterBinding((CoordinatorLayout) rootView, tabs,
          toolbarDateConverter, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
