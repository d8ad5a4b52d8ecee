/*
 * Binds one checklist row: a checkbox, a label and a menu image button inside a ConstraintLayout
 * root. inflate loads R.layout.item_checklist_one_row and calls bind. bind checks the menu button,
 * the checkbox and the label in that order. The contentLayout field is not a separate child: it is
 * the root view itself. Code that changes contentLayout, such as its padding or click listener,
 * therefore changes rootView too.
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

public final class ItemChecklistOneRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageButton menuButton;

  /**
   * The parameters run root, menuButton, checkBox, contentLayout, labelText, not the field order;
   * bind passes them in this order.
   */
  public ItemChecklistOneRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton menuButton, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.checkBox = checkBox;
    this.labelText = labelText;
    this.menuButton = menuButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistOneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Rows are usually inflated with a parent and attachToParent false, so they get layout params
    // while their container adds them later; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_checklist_one_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistOneRowBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // The menu button is checked first, so a row missing several views reports menu_button.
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

      // No id lookup here: the root is cast, and a root that is not a ConstraintLayout throws
      // ClassCastException before label_text is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same object.
      return new ItemChecklistOneRowBinding((ConstraintLayout) rootView, menuButton, checkBox,
          contentLayout, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
