package me.brivoto.acvalhallaguide.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentGuideDetailsBinding implements ViewBinding {
  @NonNull
  public final TextView bodyText;

  /**
   * Root is a ScrollView; only the body text view is kept.
   */
  public FragmentGuideDetailsBinding(@NonNull ScrollView rootView, @NonNull TextView bodyText) {
    this.bodyText = bodyText;
  }

}
