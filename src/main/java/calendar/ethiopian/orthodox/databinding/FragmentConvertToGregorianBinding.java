/*
 * Holds typed references to the views of R.layout.fragment_convert_to_gregorian, a
 * LinearLayout-rooted layout with a banner container, a convert button, day, month and year
 * MaterialEditText fields and a result TextView. inflate creates the view tree and passes it to
 * bind, and bind also accepts a tree inflated elsewhere. Each child is found once during bind, so
 * later reads are field accesses. Apart from the banner container, the child IDs have the same
 * names as those in the Ethiopian conversion layout. A missing child stops the binding with a
 * NullPointerException naming its ID.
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

public final class FragmentConvertToGregorianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerMediumRectangleContainer2gr;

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

  private FragmentConvertToGregorianBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerMediumRectangleContainer2gr, @NonNull Button btnConvertDate,
      @NonNull MaterialEditText etDay, @NonNull MaterialEditText etMonth,
      @NonNull MaterialEditText etYear, @NonNull TextView tvDateConverted) {
    this.rootView = rootView;
    this.bannerMediumRectangleContainer2gr = bannerMediumRectangleContainer2gr;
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
  public static FragmentConvertToGregorianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertToGregorianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; with false, parent still lends its layout
    // params to the root.
    View root = inflater.inflate(R.layout.fragment_convert_to_gregorian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertToGregorianBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.banner_medium_rectangle_container_2gr;
      LinearLayout bannerMediumRectangleContainer2gr = ViewBindings.findChildViewById(rootView, id);
      if (bannerMediumRectangleContainer2gr == null) {
        break missingId;
      }

      // The search is confined to views beneath rootView, so this ID, shared by name with the
      // other conversion layout, resolves only to this layout's button.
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

      // The cast requires a LinearLayout root; a layout with another root type fails here with
      // ClassCastException.
      return new FragmentConvertToGregorianBinding((LinearLayout) rootView,
          bannerMediumRectangleContainer2gr, btnConvertDate, etDay, etMonth, etYear,
          tvDateConverted);
    }
    // id holds whichever ID was being searched when the break happened, so a missing et_month
    // reports that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
