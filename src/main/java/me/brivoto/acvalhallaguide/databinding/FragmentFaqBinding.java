/*
 * Binds the FAQ screen, whose layout root is a ScrollView and whose content needs no code access.
 * inflate loads R.layout.fragment_faq, attaches it on request, and calls bind. bind only casts the
 * root.
 */
package me.brivoto.acvalhallaguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.brivoto.acvalhallaguide.R;

/**
 * Holds only the root of the static FAQ text.
 */
public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  public FragmentFaqBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // No ids are looked up, so bind cannot fail on a missing view. It throws ClassCastException if
    // the root is not a ScrollView.
    return new FragmentFaqBinding((ScrollView) rootView);
  }
}
