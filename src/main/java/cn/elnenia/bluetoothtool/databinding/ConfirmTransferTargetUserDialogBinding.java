/*
 * Wraps the inflated confirm-transfer dialog layout so callers reach its close icon, round head
 * image, nickname text and OK button through typed fields. Both inflate methods end in bind, which
 * looks up each required child once and builds the holder. All fields are final, so a holder
 * always refers to the views of the root it was built from.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wandersnail.widget.RoundImageView;
import cn.wandersnail.widget.textview.RoundTextView;
import cn.elnenia.bluetoothtool.R;

public final class ConfirmTransferTargetUserDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final RoundImageView headImage;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final RoundTextView okButton;

  private ConfirmTransferTargetUserDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RoundImageView ivHead,
      @NonNull AppCompatTextView tvNickname, @NonNull RoundTextView tvOk) {
    this.rootView = rootView;
    this.closeImage = ivClose;
    this.headImage = ivHead;
    this.nicknameText = tvNickname;
    this.okButton = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmTransferTargetUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmTransferTargetUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while attachment stays with
    // this method; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.confirm_transfer_target_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmTransferTargetUserDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the first child not found leaves that id in
    // place when the block is left and the lookups after it are skipped.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivHead;
      RoundImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tvOk;
      RoundTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new ConfirmTransferTargetUserDialogBinding((ConstraintLayout) rootView, closeImage,
          headImage, nicknameText, okButton);
    }
    // Reports the full resource name rather than the raw integer; for example, a missing ivHead
    // names that entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
