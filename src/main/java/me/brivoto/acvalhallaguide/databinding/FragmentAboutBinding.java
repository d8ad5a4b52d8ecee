package me.brivoto.acvalhallaguide.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the about button and text view; the root layout given to the constructor is not stored.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  public final Button aboutButton;

  @NonNull
  public final TextView aboutText;

  public FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull Button aboutButton,
      @NonNull TextView aboutText) {
    this.aboutButton = aboutButton;
    this.aboutText = aboutText;
  }

}
