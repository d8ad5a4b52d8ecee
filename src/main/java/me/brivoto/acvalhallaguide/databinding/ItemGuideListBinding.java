/*
 * Binds a guide list row: a ConstraintLayout root and one title text. inflate loads
 * R.layout.item_guide_list and passes the root to bind. bind needs only the guide_title_text id,
 * so it throws directly instead of using a labeled block. Both layout fields point at the root
 * view.
 */
package me.brivoto.acvalhallaguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brivoto.acvalhallaguide.R;

public final class ItemGuideListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  public ItemGuideListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_guide_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideListBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a wrong root type throws ClassCastException before a
    // missing title is ever reported.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id = R.id.guide_title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      // The only failure path for a missing view; the message names guide_title_text through its
      // resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and contentLayout are the same object, so listeners set on either apply to the
    // whole row.
    return new ItemGuideListBinding((ConstraintLayout) rootView, contentLayout, titleText);
  }
}
