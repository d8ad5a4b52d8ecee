/*
 * Binds a two-line checklist row: a checkbox, a menu image button and two text views inside a
 * ConstraintLayout root. inflate loads R.layout.item_checklist_two_rows and hands the root to
 * bind. bind looks up menu_button, checkbox, label_text and detail_text in that order, and takes
 * contentLayout from the root itself. The text fields do not follow the id names. subtitleText
 * holds the view with id label_text, and titleText holds the one with id detail_text. Anyone
 * renaming ids or fields must keep that mapping in mind.
 */
package me.brivoto.acvalhallaguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brivoto.acvalhallaguide.R;

public final class ItemChecklistTwoRowsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters run root, menuButton, checkBox, contentLayout, subtitleText, titleText,
   * matching the argument list in bind.
   */
  public ItemChecklistTwoRowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton menuButton, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.checkBox = checkBox;
    this.menuButton = menuButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistTwoRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checklist_two_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistTwoRowsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // contentLayout is the root cast, not a child found by id, so it and rootView are the same
      // view. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // text lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The view with id label_text is stored as subtitleText.
      id = R.id.label_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The view with id detail_text is stored as titleText; a missing detail_text is reported
      // only after label_text was found.
      id = R.id.detail_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The same root object goes in twice, as rootView and as contentLayout.
      return new ItemChecklistTwoRowsBinding((ConstraintLayout) rootView, menuButton, checkBox,
          contentLayout, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
