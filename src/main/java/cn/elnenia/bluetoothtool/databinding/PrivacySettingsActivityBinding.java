/*
 * Binds the privacy_settings_activity layout: a ConstraintLayout root holding ad and personal-info
 * labels, two SwitchButton toggles and an included title bar. inflate creates the view tree and
 * passes it to bind, which looks up all ten child views by id and builds the binding only when
 * each one is found. The title bar is exposed as its own TitleBarBinding rather than as a raw
 * view. A missing view aborts binding with a NullPointerException naming the first absent id.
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

import cn.wandersnail.widget.textview.SwitchButton;
import cn.elnenia.bluetoothtool.R;

/**
 * A view binding for {@link ConstraintLayout} widget.
 */
public final class PrivacySettingsActivityBinding implements ViewBinding {
  /**
   * The root view that this binding represents.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView adLabel;

  @NonNull
  public final ConstraintLayout generalPrivacy;

  @NonNull
  public final SwitchButton sbPersonalAds;

  @NonNull
  public final SwitchButton sbProgrammaticAds;

  /**
   * Nested binding for the included title bar layout, created by TitleBarBinding.bind while this
   * binding is built.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvPersonalAds;

  @NonNull
  public final AppCompatTextView tvPersonalInfoCollection;

  @NonNull
  public final AppCompatTextView tvProgrammaticAds;

  @NonNull
  public final AppCompatTextView tvProgrammaticAdsDesc;

  @NonNull
  public final AppCompatTextView tvSdkList;

  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the returned view is the inflated root, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.privacy_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private PrivacySettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView adLabel, @NonNull ConstraintLayout generalPrivacy,
      @NonNull SwitchButton sbPersonalAds, @NonNull SwitchButton sbProgrammaticAds,
      @NonNull TitleBarBinding titleBar, @NonNull AppCompatTextView tvPersonalAds,
      @NonNull AppCompatTextView tvPersonalInfoCollection,
      @NonNull AppCompatTextView tvProgrammaticAds,
      @NonNull AppCompatTextView tvProgrammaticAdsDesc, @NonNull AppCompatTextView tvSdkList) {
    this.root = rootView;
    this.adLabel = adLabel;
    this.generalPrivacy = generalPrivacy;
    this.sbPersonalAds = sbPersonalAds;
    this.sbProgrammaticAds = sbProgrammaticAds;
    this.titleBar = titleBar;
    this.tvPersonalAds = tvPersonalAds;
    this.tvPersonalInfoCollection = tvPersonalInfoCollection;
    this.tvProgrammaticAds = tvProgrammaticAds;
    this.tvProgrammaticAdsDesc = tvProgrammaticAdsDesc;
    this.tvSdkList = tvSdkList;
  }

  @NonNull
  public static PrivacySettingsActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Any failed lookup breaks out of this labeled block, so reaching the return means all ten
    // views exist. Lookups run in a fixed order: if adLabel and tvSdkList are both absent, only
    // adLabel is reported.
    missingId: {
      id = R.id.adLabel;
      AppCompatTextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.generalPrivacy;
      ConstraintLayout generalPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (generalPrivacy == null) {
        break missingId;
      }

      id = R.id.sbPersonalAds;
      SwitchButton sbPersonalAds = ViewBindings.findChildViewById(rootView, id);
      if (sbPersonalAds == null) {
        break missingId;
      }

      id = R.id.sbProgrammaticAds;
      SwitchButton sbProgrammaticAds = ViewBindings.findChildViewById(rootView, id);
      if (sbProgrammaticAds == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View because it is handed to TitleBarBinding.bind instead of being
      // stored directly.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tvPersonalAds;
      AppCompatTextView tvPersonalAds = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAds == null) {
        break missingId;
      }

      id = R.id.tvPersonalInfoCollection;
      AppCompatTextView tvPersonalInfoCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoCollection == null) {
        break missingId;
      }

      id = R.id.tvProgrammaticAds;
      AppCompatTextView tvProgrammaticAds = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammaticAds == null) {
        break missingId;
      }

      id = R.id.tvProgrammaticAdsDesc;
      AppCompatTextView tvProgrammaticAdsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammaticAdsDesc == null) {
        break missingId;
      }

      id = R.id.tvSdkList;
      AppCompatTextView tvSdkList = ViewBindings.findChildViewById(rootView, id);
      if (tvSdkList == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // fails with ClassCastException.
      return new PrivacySettingsActivityBinding((ConstraintLayout) rootView, adLabel, generalPrivacy,
          sbPersonalAds, sbProgrammaticAds, binding_titleBar, tvPersonalAds,
          tvPersonalInfoCollection, tvProgrammaticAds, tvProgrammaticAdsDesc, tvSdkList);
    }
    // Reached only through a break, so id is the one whose lookup just returned null;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
