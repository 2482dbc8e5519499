/*
 * Wraps the exit_debug_dialog layout in a holder with direct references to its ad container,
 * divider, title and two action text views. inflate builds the view tree and passes it to bind,
 * which looks up each child by id. bind throws an exception naming the first view it cannot find,
 * so callers get either a complete binding or none.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnenia.bluetoothtool.R;

public final class ExitDebugDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final AppCompatTextView tvDisconnect;

  @NonNull
  public final AppCompatTextView tvKeepConnection;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ExitDebugDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull View horizontalDivider,
      @NonNull AppCompatTextView tvDisconnect, @NonNull AppCompatTextView tvKeepConnection,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.horizontalDivider = horizontalDivider;
    this.tvDisconnect = tvDisconnect;
    this.tvKeepConnection = tvKeepConnection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDebugDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDebugDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand when attachToParent is true;
    // in that case parent must be non-null, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.exit_debug_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDebugDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each lookup first records its id, so when a break leaves the labelled block, id names the
    // view that was missing. Lookups stop at the first failure, in the order listed.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.tvDisconnect;
      AppCompatTextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tvKeepConnection;
      AppCompatTextView tvKeepConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepConnection == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top-level view is another type
      // fails here with a ClassCastException.
      return new ExitDebugDialogBinding((ConstraintLayout) rootView, adContainer, horizontalDivider,
          tvDisconnect, tvKeepConnection, tvTitle);
    }
    // The numeric id is turned into its resource name for the message; for example, a missing
    // title reports the resource name of R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
