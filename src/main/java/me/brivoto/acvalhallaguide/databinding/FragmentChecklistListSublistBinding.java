/*
 * Binds the sublist screen layout: a ConstraintLayout root with a progress bar, an item
 * RecyclerView and title, subtitle and count texts. Unlike the other bindings there is no bind
 * method. The two-argument inflate both builds the tree and resolves the children, and the
 * three-argument inflate wraps it to add optional attaching. Ids here use underscore names such as
 * progress_bar and item_list. Because every lookup finishes before any attaching, a layout missing
 * a view throws without ever being added to parent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brivoto.acvalhallaguide.R;

public final class FragmentChecklistListSublistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The parameters run root, progressBar, itemList, titleText, subtitleText, countText, which is
   * not the field order. The lookup block calls the constructor in this parameter order.
   */
  public FragmentChecklistListSublistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView itemList,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.titleText = titleText;
    this.countText = countText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
  }

  /**
   * Does the whole job of bind for this layout: it inflates without attaching and checks each
   * required id in turn.
   */
  @NonNull
  public static FragmentChecklistListSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is used only to derive layout params; it may be null here.
    View root = inflater.inflate(R.layout.fragment_checklist_list_sublist, parent, false);
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // Every id must resolve, in the order checked; the first one the layout lacks ends the block
      // with id still set to it.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(root, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.sublist_progress_text;
      TextView sublistProgressText = ViewBindings.findChildViewById(root, id);
      if (sublistProgressText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(root, id);
      if (countText == null) {
        break missingId;
      }

      // Casts the inflated root itself, so a root that is not a ConstraintLayout throws
      // ClassCastException after the lookups succeed.
      return new FragmentChecklistListSublistBinding((ConstraintLayout) root, progressBar, itemList,
          titleText, subtitleText, countText);
    }
    // The resource name, for example one ending in id/count_text, tells which required view was
    // absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The form the fragments call; the root is added to parent only when attachToParent is set.
   */
  @NonNull
  public static FragmentChecklistListSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Lookups run before attaching, so a failed bind never leaves a half-built view inside parent.
    FragmentChecklistListSublistBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(binding.rootView);
    }
    return binding;
  }
}
