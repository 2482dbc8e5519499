/*
 * Looks up the twelve child views of the login_dialog layout by ID and holds them, with the
 * ConstraintLayout root, in one object whose fields never change after construction. Callers
 * either inflate the layout through an inflate overload or pass an already inflated view to bind.
 * Both paths end in bind, which checks each ID in turn and calls the private constructor only once
 * every view has been found. A missing view stops construction with a NullPointerException that
 * names the resource, so a returned binding never holds a null view field.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wandersnail.widget.RoundImageView;
import cn.elnenia.bluetoothtool.R;

public final class LoginDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnDouyin;

  @NonNull
  public final LinearLayoutCompat btnQQ;

  @NonNull
  public final LinearLayoutCompat btnWechat;

  @NonNull
  public final AppCompatCheckBox chkAgree;

  @NonNull
  public final LinearLayoutCompat chkContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundImageView ivTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatImageView tip;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvPolicy;

  /**
   * Private, so bind is the only way to get an instance; it assigns each view exactly as found
   * without further checks.
   */
  private LoginDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnDouyin, @NonNull LinearLayoutCompat btnQQ,
      @NonNull LinearLayoutCompat btnWechat, @NonNull AppCompatCheckBox chkAgree,
      @NonNull LinearLayoutCompat chkContainer, @NonNull AppCompatImageView ivClose,
      @NonNull RoundImageView ivTop, @NonNull ProgressBar progressBar, @NonNull Space spacer,
      @NonNull AppCompatImageView tip, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvPolicy) {
    this.rootView = rootView;
    this.btnDouyin = btnDouyin;
    this.btnQQ = btnQQ;
    this.btnWechat = btnWechat;
    this.chkAgree = chkAgree;
    this.chkContainer = chkContainer;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.progressBar = progressBar;
    this.spacer = spacer;
    this.tip = tip;
    this.tvAgreement = tvAgreement;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. LayoutInflater would otherwise return the parent instead
    // of the inflated view, and bind must receive the layout's own root. The parent is used here
    // only to build layout params.
    View root = inflater.inflate(R.layout.login_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Any break leaves this labelled block, skips the return and falls through to the throw below.
    // Views are checked in declaration order, so only the first missing one is reported.
    missingId: {
      id = R.id.btnDouyin;
      LinearLayoutCompat btnDouyin = ViewBindings.findChildViewById(rootView, id);
      if (btnDouyin == null) {
        break missingId;
      }

      id = R.id.btnQQ;
      LinearLayoutCompat btnQQ = ViewBindings.findChildViewById(rootView, id);
      if (btnQQ == null) {
        break missingId;
      }

      id = R.id.btnWechat;
      LinearLayoutCompat btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.chkAgree;
      AppCompatCheckBox chkAgree = ViewBindings.findChildViewById(rootView, id);
      if (chkAgree == null) {
        break missingId;
      }

      id = R.id.chkContainer;
      LinearLayoutCompat chkContainer = ViewBindings.findChildViewById(rootView, id);
      if (chkContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTop;
      RoundImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatImageView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new LoginDialogBinding((ConstraintLayout) rootView, btnDouyin, btnQQ, btnWechat,
          chkAgree, chkContainer, ivClose, ivTop, progressBar, spacer, tip, tvAgreement, tvPolicy);
    }
    // For example, if ivClose is absent, id still holds R.id.ivClose. The message then ends with
    // its full resource name, such as package:id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
