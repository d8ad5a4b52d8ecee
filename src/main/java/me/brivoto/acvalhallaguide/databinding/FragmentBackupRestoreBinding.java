/*
 * Wraps the backup and restore screen layout: a ConstraintLayout root, two buttons and a circular
 * progress indicator. inflate creates the tree from R.layout.fragment_backup_restore, attaches it
 * to the parent only on request, and then calls bind. bind fetches the backup button, the restore
 * button and the indicator in that order, and the first id it cannot find is reported in a
 * NullPointerException. The resulting object only holds references, so showing or hiding the
 * indicator and handling clicks happen in whoever owns the binding.
 */
package me.brivoto.acvalhallaguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import me.brivoto.acvalhallaguide.R;

public final class FragmentBackupRestoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button backupButton;

  @NonNull
  public final Button restoreButton;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Arguments go root, backup, restore, indicator.
   */
  public FragmentBackupRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backupButton, @NonNull Button restoreButton,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.backupButton = backupButton;
    this.restoreButton = restoreButton;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps one code path for both flag
    // values. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_backup_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupRestoreBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. For
      // example, a layout missing both buttons names backupButton, because the block is left at
      // the first null.
      id = R.id.backupButton;
      Button backupButton = ViewBindings.findChildViewById(rootView, id);
      if (backupButton == null) {
        break missingId;
      }

      id = R.id.restoreButton;
      Button restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The constructor takes the children in the same order as the lookups, so the positional
      // arguments line up: backup, restore, indicator.
      return new FragmentBackupRestoreBinding((ConstraintLayout) rootView, backupButton,
          restoreButton, progressIndicator);
    }
    // Reached only through a break, so id holds the resource id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
