/*
 * Wraps a LinearLayout-rooted layout, R.layout.fragment_convert_to_ethiopian, in an object that
 * holds direct references to its banner container, its convert button, three MaterialEditText
 * fields and a result TextView. Callers reach it through inflate, which creates the view tree and
 * then hands it to bind, or through bind alone when a view tree already exists. bind looks each
 * child up once, so later access is a plain field read rather than a repeated search. If any of
 * the six children is absent, no object is built and a NullPointerException names the missing ID.
 */
package calendar.ethiopian.orthodox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.ethiopian.orthodox.R;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentConvertToEthiopianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerMediumRectangleContainer2et;

  @NonNull
  public final Button btnConvertDate;

  @NonNull
  public final MaterialEditText etDay;

  @NonNull
  public final MaterialEditText etMonth;

  @NonNull
  public final MaterialEditText etYear;

  @NonNull
  public final TextView tvDateConverted;

  private FragmentConvertToEthiopianBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerMediumRectangleContainer2et, @NonNull Button btnConvertDate,
      @NonNull MaterialEditText etDay, @NonNull MaterialEditText etMonth,
      @NonNull MaterialEditText etYear, @NonNull TextView tvDateConverted) {
    this.rootView = rootView;
    this.bannerMediumRectangleContainer2et = bannerMediumRectangleContainer2et;
    this.btnConvertDate = btnConvertDate;
    this.etDay = etDay;
    this.etMonth = etMonth;
    this.etYear = etYear;
    this.tvDateConverted = tvDateConverted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvertToEthiopianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertToEthiopianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attaching is left to
    // the explicit addView below so that inflate always returns the inflated root itself. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_convert_to_ethiopian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertToEthiopianBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.banner_medium_rectangle_container_2et;
      LinearLayout bannerMediumRectangleContainer2et = ViewBindings.findChildViewById(rootView, id);
      if (bannerMediumRectangleContainer2et == null) {
        break missingId;
      }

      id = R.id.btn_convert_date;
      Button btnConvertDate = ViewBindings.findChildViewById(rootView, id);
      if (btnConvertDate == null) {
        break missingId;
      }

      id = R.id.et_day;
      MaterialEditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.et_month;
      MaterialEditText etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.et_year;
      MaterialEditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.tv_date_converted;
      TextView tvDateConverted = ViewBindings.findChildViewById(rootView, id);
      if (tvDateConverted == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentConvertToEthiopianBinding((LinearLayout) rootView,
          bannerMediumRectangleContainer2et, btnConvertDate, etDay, etMonth, etYear,
          tvDateConverted);
    }
    // getResourceName turns the numeric id held at the break into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
