/*
 * Gives typed access to the vip-agreement confirmation dialog: a title, a content text, positive
 * and negative texts and a horizontal divider under a ConstraintLayout root. Callers inflate
 * through one of the two inflate methods or pass an existing root to bind. Either way, bind checks
 * that all five children exist before building the holder, so a holder never has a null view
 * field.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnenia.bluetoothtool.R;

public final class ConfirmVipAgreementReadDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the divider's lookup accepts any view class carrying that id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView negativeText;

  @NonNull
  public final AppCompatTextView positiveText;

  @NonNull
  public final AppCompatTextView titleText;

  private ConfirmVipAgreementReadDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalDivider, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvNegative, @NonNull AppCompatTextView tvPositive,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dividerView = horizontalDivider;
    this.contentText = tvContent;
    this.negativeText = tvNegative;
    this.positiveText = tvPositive;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmVipAgreementReadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmVipAgreementReadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding the root to it happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.confirm_vip_agreement_read_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmVipAgreementReadDialogBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in a fixed order: divider, content, negative, positive, title. If both the
    // divider and the title are absent, only the divider is reported, because the block is left at
    // the first miss.
    missingId: {
      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      AppCompatTextView negativeText = ViewBindings.findChildViewById(rootView, id);
      if (negativeText == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      AppCompatTextView positiveText = ViewBindings.findChildViewById(rootView, id);
      if (positiveText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the bound view is not a ConstraintLayout.
      return new ConfirmVipAgreementReadDialogBinding((ConstraintLayout) rootView,
          horizontalDivider, contentText, negativeText, positiveText, titleText);
    }
    // The thrown exception carries the resolved resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
