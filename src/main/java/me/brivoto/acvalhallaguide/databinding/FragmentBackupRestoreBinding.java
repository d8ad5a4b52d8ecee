package me.brivoto.acvalhallaguide.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds both action buttons and the progress indicator shown while one runs.
 */
public final class FragmentBackupRestoreBinding implements ViewBinding {
  @NonNull
  public final Button backupButton;

  @NonNull
  public final Button restoreButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Arguments go backup, restore, indicator; the root layout is accepted but not stored.
   */
  public FragmentBackupRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backupButton, @NonNull Button restoreButton,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.backupButton = backupButton;
    this.restoreButton = restoreButton;
    this.progressIndicator = progressIndicator;
  }

}
