/*
 * Binds a settings category title layout whose root is itself the TextView. inflate loads
 * R.layout.pref_category_title, attaches it if asked, and calls bind, which only casts the root.
 */
package me.brivoto.acvalhallaguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.brivoto.acvalhallaguide.R;

/**
 * Holds only the root, the title of a settings category (id android:id/title).
 */
public final class PrefCategoryTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public PrefCategoryTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pref_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefCategoryTitleBinding bind(@NonNull View rootView) {
    // No child lookup is done, so the only failure is ClassCastException when the root view is not
    // a TextView.
    return new PrefCategoryTitleBinding((TextView) rootView);
  }
}
