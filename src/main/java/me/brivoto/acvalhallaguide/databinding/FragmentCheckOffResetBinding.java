/*
 * Wraps the inflated check-off reset layout and keeps its five required child views as fields, so
 * callers reach them without their own lookups. inflate builds the view tree and hands its root to
 * bind, which finds each child, builds the binding, or throws if any child is absent. getRoot
 * returns the same ConstraintLayout that bind was given, which is the view a fragment shows as its
 * content.
 */
package me.brivoto.acvalhallaguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brivoto.acvalhallaguide.R;

/**
 * Title, optional sub-list name, the list of lists and the back and confirm buttons.
 */
public final class FragmentCheckOffResetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button confirmButton;

  public FragmentCheckOffResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull RecyclerView recyclerView,
      @NonNull Button backButton,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckOffResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters apply, while attach false makes inflate return
    // the layout's own root rather than the parent; attaching is done below by hand.
    View root = inflater.inflate(R.layout.fragment_check_off_reset, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckOffResetBinding bind(@NonNull View rootView) {
    // id is left holding the last id looked up, so when a lookup fails it names the view that was
    // missing.
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // Lookups run in field order and stop at the first gap; with titleText found but
      // subtitleText absent, id stays R.id.subtitleText.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new FragmentCheckOffResetBinding((ConstraintLayout) rootView, titleText, subtitleText,
          recyclerView, backButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, in the form package:id/subtitleText, rather than the
    // raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
