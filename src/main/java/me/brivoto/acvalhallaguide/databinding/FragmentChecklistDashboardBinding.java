/*
 * Builds the checklist dashboard binding: a ConstraintLayout root with a progress bar, a
 * RecyclerView of checklists and a summary text. inflate loads
 * R.layout.fragment_checklist_dashboard, optionally attaches it, and passes the root to bind. bind
 * resolves the progress bar, the list and the summary in that order. The object is created only
 * after all three are found, and otherwise the first absent id is thrown.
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

public final class FragmentChecklistDashboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView checklistList;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The parameters come in the order root, progressBar, checklistList, summaryText, which differs
   * from the field declaration order. Callers must follow the parameter list, not the fields, or
   * the types will not match.
   */
  public FragmentChecklistDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView checklistList,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.checklistList = checklistList;
    this.summaryText = summaryText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChecklistDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is decided by attachToParent and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_checklist_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChecklistDashboardBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // The progress bar is looked up first to match the constructor's argument order; a missing
      // progress bar is reported before a missing list.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.checklistList;
      RecyclerView checklistList = ViewBindings.findChildViewById(rootView, id);
      if (checklistList == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a root of another type throws
      // ClassCastException only after every child was found.
      return new FragmentChecklistDashboardBinding((ConstraintLayout) rootView, progressBar,
          checklistList, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
