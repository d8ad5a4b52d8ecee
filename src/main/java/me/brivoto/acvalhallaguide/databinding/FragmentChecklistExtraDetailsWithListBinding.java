package me.brivoto.acvalhallaguide.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentChecklistExtraDetailsWithListBinding implements ViewBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * The root here is a NestedScrollView rather than a ConstraintLayout and is not kept; views come
   * image, list, title, description.
   */
  public FragmentChecklistExtraDetailsWithListBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView image, @NonNull RecyclerView list, @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.image = image;
    this.list = list;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

}
