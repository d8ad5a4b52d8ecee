/*
 * Wraps the inflated checklist details layout and keeps its eight required child views as fields.
 * inflate builds the view tree and passes its root to bind, which looks up every child, then
 * either constructs the binding or throws naming the first view it could not find. getRoot hands
 * back the same ConstraintLayout so a fragment can return it as its content.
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

/**
 * Header, progress, messages and the item list of one checklist.
 */
public final class FragmentChecklistDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor stores the views as given and checks none of them, so the nine arguments must
   * match the field order exactly; bind is the path that guarantees this.
   */
  public FragmentChecklistDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull ProgressBar progressBar,
      @NonNull TextView percentText,
      @NonNull TextView totalText,
      @NonNull TextView messageText,
      @NonNull TextView emptyText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.totalText = totalText;
    this.messageText = messageText;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attach is false so the returned view is the
    // layout's root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_checklist_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChecklistDetailsBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so after a break it identifies the missing view for
    // the error message.
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // Order matters for the report: if titleText through messageText are found but emptyText is
      // not, id stays R.id.emptyText and later lookups are skipped.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.percentText;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new FragmentChecklistDetailsBinding((ConstraintLayout) rootView, titleText,
          subtitleText, progressBar, percentText, totalText, messageText, emptyText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into a readable name such as package:id/emptyText for
    // the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
