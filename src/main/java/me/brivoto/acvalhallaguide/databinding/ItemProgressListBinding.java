/*
 * Binds a progress list row: a ConstraintLayout root with a progress bar, a title and a count
 * text. inflate loads R.layout.item_progress_list and calls bind. bind takes contentLayout from
 * the root, then resolves item_progress_bar, title_text and count_text in order. The object is
 * built only when all are present; otherwise the first missing id is thrown. The count text view
 * is stored in the field percentText.
 */
package me.brivoto.acvalhallaguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brivoto.acvalhallaguide.R;

public final class ItemProgressListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView percentText;

  public ItemProgressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull TextView percentText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.percentText = percentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressListBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // The root cast runs first in the block, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked; contentLayout and rootView then reference one
      // view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // If this lookup fails, id is item_progress_bar when the block is left, and that name is put
      // in the error.
      id = R.id.item_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The view with id count_text becomes percentText.
      id = R.id.count_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      // The arguments follow the constructor order root, contentLayout, progressBar, titleText,
      // percentText.
      return new ItemProgressListBinding((ConstraintLayout) rootView, contentLayout, progressBar,
          titleText, percentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
