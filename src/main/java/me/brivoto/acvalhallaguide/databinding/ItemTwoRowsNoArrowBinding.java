/*
 * Binds a two-line row with a checkbox and no menu button, in a ConstraintLayout root. inflate
 * loads R.layout.item_two_rows_no_arrow and calls bind. bind checks checkbox, casts the root, and
 * then checks label_text and detail_text. As in the two-row checklist binding, label_text fills
 * subtitleText and detail_text fills titleText. Unlike that binding, there is no contentLayout
 * field; callers use rootView for the whole row.
 */
package me.brivoto.acvalhallaguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brivoto.acvalhallaguide.R;

public final class ItemTwoRowsNoArrowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ItemTwoRowsNoArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoRowsNoArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_two_rows_no_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoRowsNoArrowBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // The checkbox is looked up first, so its absence is reported before any cast or text
      // lookup.
      id = R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The cast comes after the checkbox lookup: a missing checkbox gives NullPointerException,
      // while a wrong root type with the checkbox present gives ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The view with id label_text is kept as subtitleText.
      id = R.id.label_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast here is the same object given as rootView.
      return new ItemTwoRowsNoArrowBinding(root, checkBox, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
