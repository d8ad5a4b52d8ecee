package me.brivoto.acvalhallaguide.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentChecklistDashboardBinding implements ViewBinding {
  @NonNull
  public final RecyclerView checklistList;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameter order differs from field order: progressBar comes before checklistList and
   * summaryText, so positional callers must follow the signature.
   */
  public FragmentChecklistDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView checklistList,
      @NonNull TextView summaryText) {
    this.checklistList = checklistList;
    this.summaryText = summaryText;
    this.progressBar = progressBar;
  }

}
