/*
 * Holds typed references to a CardView-rooted layout, R.layout.item_orthodox_day_names, with one
 * day text view and four name text views. inflate builds the tree and hands it to bind, which may
 * also be called on an existing tree. The first of the five views found missing stops the binding
 * and is named in a NullPointerException.
 */
package calendar.ethiopian.orthodox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.ethiopian.orthodox.R;

public final class ItemOrthodoxDayNamesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvHolidayDay;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  private ItemOrthodoxDayNamesBinding(@NonNull CardView rootView, @NonNull TextView tvHolidayDay,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
      @NonNull TextView tvName4) {
    this.rootView = rootView;
    this.tvHolidayDay = tvHolidayDay;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrthodoxDayNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrthodoxDayNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise the parent only lends its layout
    // params to the root.
    View root = inflater.inflate(R.layout.item_orthodox_day_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrthodoxDayNamesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // tv_holiday_day is also an ID in the holiday item layout, but because the search is limited
      // to views beneath rootView it finds only this layout's view.
      id = R.id.tv_holiday_day;
      TextView tvHolidayDay = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayDay == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name_3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_name_4;
      TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      // All five arguments are TextView, so their order must match the constructor's parameters; a
      // swap would compile and show a name in the wrong slot.
      return new ItemOrthodoxDayNamesBinding((CardView) rootView, tvHolidayDay, tvName1, tvName2,
          tvName3, tvName4);
    }
    // getResourceName maps the numeric id to its resource name, so a missing tv_name_3 is reported
    // by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
