/*
 * Binds the checklist extra-details layout, whose root is a NestedScrollView. The held views are
 * an image, a RecyclerView list, a title and a description. inflate creates the tree from
 * R.layout.fragment_checklist_extra_details_with_list and forwards the root to bind. bind checks
 * the ids in the same order as the constructor's arguments. getRoot returns the scroll view typed
 * as NestedScrollView, so callers can use its scrolling API without a cast.
 */
package me.brivoto.acvalhallaguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brivoto.acvalhallaguide.R;

public final class FragmentChecklistExtraDetailsWithListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * The root here is a NestedScrollView rather than a ConstraintLayout; views come image, list,
   * title, description.
   */
  public FragmentChecklistExtraDetailsWithListBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView image, @NonNull RecyclerView list, @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.image = image;
    this.list = list;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChecklistExtraDetailsWithListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes the layout params; the flag below then
    // adds it if asked.
    View root =
        inflater.inflate(R.layout.fragment_checklist_extra_details_with_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChecklistExtraDetailsWithListBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // Each lookup overwrites id before the search, so a failed search leaves that view's id for
      // the error after the block. For example, if the image and list exist but titleText does
      // not, the message names titleText.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; a ConstraintLayout or any other root type makes this
      // cast throw ClassCastException.
      return new FragmentChecklistExtraDetailsWithListBinding((NestedScrollView) rootView, image,
          list, titleText, descriptionText);
    }
    // Only reached after a break; a successful bind has already returned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
