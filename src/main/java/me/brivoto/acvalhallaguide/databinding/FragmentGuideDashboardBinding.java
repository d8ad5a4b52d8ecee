package me.brivoto.acvalhallaguide.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentGuideDashboardBinding implements ViewBinding {
  @NonNull
  public final RecyclerView guideList;

  /**
   * Only the list is kept; the root layout argument is dropped.
   */
  public FragmentGuideDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView guideList) {
    this.guideList = guideList;
  }

}
