/*
 * Binds the guide dashboard: a ConstraintLayout root holding a RecyclerView of guides. inflate
 * loads R.layout.fragment_guide_dashboard, optionally adds it to the parent, and delegates to
 * bind. bind succeeds only when the layout contains both the guideList and titleText ids.
 * Otherwise it throws NullPointerException naming the first one missing, with guideList checked
 * first.
 */
package me.brivoto.acvalhallaguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.brivoto.acvalhallaguide.R;

public final class FragmentGuideDashboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView guideList;

  /**
   * Only the root and the list are kept.
   */
  public FragmentGuideDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView guideList) {
    this.rootView = rootView;
    this.guideList = guideList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only by the flag check below, never during inflation; a true
    // flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_guide_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideDashboardBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // Checked before titleText, so a layout lacking both reports guideList.
      id = R.id.guideList;
      RecyclerView guideList = ViewBindings.findChildViewById(rootView, id);
      if (guideList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new FragmentGuideDashboardBinding((ConstraintLayout) rootView, guideList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
