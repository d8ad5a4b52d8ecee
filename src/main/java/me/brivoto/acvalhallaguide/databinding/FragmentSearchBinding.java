/*
 * Wraps the inflated search layout and keeps its five required child views as fields. inflate
 * builds the view tree and passes the root to bind, which looks up each child and either
 * constructs the binding or throws naming the first missing view. getRoot returns the
 * ConstraintLayout root for a fragment to use as its content.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.brivoto.acvalhallaguide.R;

/**
 * The search field (searchText sits inside inputLayout), the progress indicator, the summary
 * text and the result list.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText searchText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor checks nothing, so arguments must come in field order; bind is the path that
   * guarantees this.
   */
  public FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputLayout,
      @NonNull TextInputEditText searchText,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView textView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.searchText = searchText;
    this.progressIndicator = progressIndicator;
    this.textView = textView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attach is false so the returned view is the
    // layout's root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id, so after a break it names the missing view.
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // Lookups stop at the first gap; if inputLayout is found but searchText is not, id stays
      // R.id.searchText and the rest are skipped.
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // searchText is found although it sits inside inputLayout, because each lookup searches the
      // descendants of the root's children, not just the children themselves.
      id = R.id.searchText;
      TextInputEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSearchBinding((ConstraintLayout) rootView, inputLayout, searchText,
          progressIndicator, textView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view by its resource name, such as package:id/searchText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
