/*
 * Wraps the inflated item detail layout, whose root is a ScrollView, and keeps its seven required
 * child views as fields. inflate builds the view tree and passes its root to bind, which finds
 * each child and either constructs the binding or throws naming the first missing one. The
 * constructor fills eight view fields from seven arguments, because detailsText also fills a
 * second field.
 */
package me.brivoto.acvalhallaguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brivoto.acvalhallaguide.R;

/**
 * Name, selection state, image and detail text of one item; the root is a ScrollView.
 */
public final class FragmentChecklistExtraDetailsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final TextView selectionStatusText;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView imageNotAvailableText;

  @NonNull
  public final TextView detailsText;

  /** The same view as detailsText, under the name the spoiler listener reads. */
  @NonNull
  public final TextView extraDetailText;

  @NonNull
  public final Button spoilerButton;

  /**
   * Argument order must match the field order; the constructor checks nothing, so a swapped pair
   * of TextViews would bind silently.
   */
  public FragmentChecklistExtraDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView itemNameText,
      @NonNull TextView selectionStatusText,
      @NonNull Button selectButton,
      @NonNull ImageView itemImage,
      @NonNull TextView imageNotAvailableText,
      @NonNull TextView detailsText,
      @NonNull Button spoilerButton) {
    this.rootView = rootView;
    this.itemNameText = itemNameText;
    this.selectionStatusText = selectionStatusText;
    this.selectButton = selectButton;
    this.itemImage = itemImage;
    this.imageNotAvailableText = imageNotAvailableText;
    this.detailsText = detailsText;
    // bind looks up no separate view for this field; it is filled from the detailsText argument,
    // so text or visibility set through either field changes the same TextView.
    this.extraDetailText = detailsText;
    this.spoilerButton = spoilerButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChecklistExtraDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attach is false so the returned view is the
    // ScrollView root itself, which bind casts.
    View root = inflater.inflate(R.layout.fragment_checklist_extra_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChecklistExtraDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id, so after a break it points at the view that could not be
    // found.
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // Lookups run in declaration order and stop at the first gap; with the first four found but
      // imageNotAvailableText absent, id stays R.id.imageNotAvailableText.
      id = R.id.itemNameText;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.selectionStatusText;
      TextView selectionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (selectionStatusText == null) {
        break missingId;
      }

      id = R.id.selectButton;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.imageNotAvailableText;
      TextView imageNotAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (imageNotAvailableText == null) {
        break missingId;
      }

      id = R.id.detailsText;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.spoilerButton;
      Button spoilerButton = ViewBindings.findChildViewById(rootView, id);
      if (spoilerButton == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentChecklistExtraDetailsBinding((ScrollView) rootView, itemNameText,
          selectionStatusText, selectButton, itemImage, imageNotAvailableText, detailsText,
          spoilerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message holds the resource name, in the form package:id/itemImage, not the
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
