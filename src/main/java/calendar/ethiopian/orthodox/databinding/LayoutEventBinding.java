/*
 * Gives typed access to the seven views of the event dialog layout, whose root is a CardView.
 * Callers either inflate the layout with one of the two inflate methods or pass an already
 * inflated root to bind, and both paths end in bind. bind looks up every child by id and throws
 * before any object is built if one of them is absent. The resulting object only holds references,
 * so its fields are the live views inside the hierarchy that getRoot returns.
 */
package calendar.ethiopian.orthodox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.ethiopian.orthodox.R;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class LayoutEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancelEvent;

  @NonNull
  public final Button btnSaveEvent;

  @NonNull
  public final Button btnTimePicker;

  @NonNull
  public final MaterialEditText metEventDescription;

  @NonNull
  public final MaterialEditText metEventTitle;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvTimePicked;

  /**
   * Private, so instances come only from bind, and only after each of the seven lookups has
   * returned a non-null view.
   */
  private LayoutEventBinding(@NonNull CardView rootView, @NonNull Button btnCancelEvent,
      @NonNull Button btnSaveEvent, @NonNull Button btnTimePicker,
      @NonNull MaterialEditText metEventDescription, @NonNull MaterialEditText metEventTitle,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvTimePicked) {
    this.rootView = rootView;
    this.btnCancelEvent = btnCancelEvent;
    this.btnSaveEvent = btnSaveEvent;
    this.btnTimePicker = btnTimePicker;
    this.metEventDescription = metEventDescription;
    this.metEventTitle = metEventTitle;
    this.tvDialogTitle = tvDialogTitle;
    this.tvTimePicked = tvTimePicked;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params that suit that parent
    // while leaving attachment to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.layout_event, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // absent view. For example, if the cancel button is found but the save button is not, the
    // exception names btn_save_event and the later lookups never run.
    missingId: {
      id = R.id.btn_cancel_event;
      Button btnCancelEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEvent == null) {
        break missingId;
      }

      id = R.id.btn_save_event;
      Button btnSaveEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEvent == null) {
        break missingId;
      }

      id = R.id.btn_time_picker;
      Button btnTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnTimePicker == null) {
        break missingId;
      }

      id = R.id.met_event_description;
      MaterialEditText metEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (metEventDescription == null) {
        break missingId;
      }

      id = R.id.met_event_title;
      MaterialEditText metEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (metEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_picked;
      TextView tvTimePicked = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePicked == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutEventBinding((CardView) rootView, btnCancelEvent, btnSaveEvent,
          btnTimePicker, metEventDescription, metEventTitle, tvDialogTitle, tvTimePicked);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
