/*
 * Turns the about screen layout into a holder of its root, button and text view. inflate builds
 * the tree, optionally adds it to a parent, and delegates to bind. bind resolves each child by id
 * in a fixed order and throws on the first one missing. Unlike the activity binding, there is no
 * one-argument inflate, so callers always state the parent and the attach flag.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brivoto.acvalhallaguide.R;

/**
 * Holds the root layout, the about button and the text view.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button aboutButton;

  @NonNull
  public final TextView aboutText;

  public FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull Button aboutButton,
      @NonNull TextView aboutText) {
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.aboutText = aboutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is left to
    // the flag below.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // The button is checked first. If it is found but aboutText is not, id still holds
      // R.id.aboutText when the block is left, so the error names that id.
      id = R.id.aboutButton;
      Button aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.aboutText;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      return new FragmentAboutBinding((ConstraintLayout) rootView, aboutButton, aboutText);
    }
    // getResourceName gives the full package:type/entry form, for example ending in id/aboutText,
    // which makes the exception say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
