/*
 * Binds the calendar fragment layout, a LinearLayout root containing a RecyclerView of months.
 * inflate produces the tree, attaches it only when asked, and calls bind. bind returns the holder
 * if the recycler is found and otherwise throws naming its id.
 */
package calendar.ethiopian.orthodox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.ethiopian.orthodox.R;

public final class FragmentCalanderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMonths;

  private FragmentCalanderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewMonths) {
    this.rootView = rootView;
    this.recyclerViewMonths = recyclerViewMonths;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalanderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no container; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalanderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_calander, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalanderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is one lookup, so a failure always reports recycler_view_months.
    missingId: {
      id = R.id.recycler_view_months;
      RecyclerView recyclerViewMonths = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMonths == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentCalanderBinding((LinearLayout) rootView, recyclerViewMonths);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
