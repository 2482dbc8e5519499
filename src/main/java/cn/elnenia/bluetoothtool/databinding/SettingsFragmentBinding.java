/*
 * Holds direct references to the settings screen's views, looked up once from an inflated
 * settings_fragment layout. inflate creates the view tree and hands it to bind. bind looks up
 * every required child by id and builds the binding, or throws NullPointerException naming the
 * first id it cannot find. The root must itself be a ScrollView, and that same object is exposed
 * as both rootView and scrollView.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnenia.bluetoothtool.R;

/**
 * A plain view holder with no observable state: the fields never change after construction, and
 * nothing updates the views for you.
 */
public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView ivSearchArrow;

  /**
   * The layout root itself, not a child, because bind assigns it from rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvClearCache;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvDebugLog;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvPrivacySetting;

  @NonNull
  public final AppCompatTextView tvScanPeriod;

  @NonNull
  public final AppCompatTextView tvScanPeriodValue;

  @NonNull
  public final AppCompatTextView tvScore;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private SettingsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivSearchArrow, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvAbout, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvClearCache, @NonNull AppCompatTextView tvContact,
      @NonNull AppCompatTextView tvDebugLog, @NonNull AppCompatTextView tvFeedback,
      @NonNull AppCompatTextView tvPolicy, @NonNull AppCompatTextView tvPrivacySetting,
      @NonNull AppCompatTextView tvScanPeriod, @NonNull AppCompatTextView tvScanPeriodValue,
      @NonNull AppCompatTextView tvScore) {
    this.rootView = rootView;
    this.ivSearchArrow = ivSearchArrow;
    this.scrollView = scrollView;
    this.tvAbout = tvAbout;
    this.tvAgreement = tvAgreement;
    this.tvClearCache = tvClearCache;
    this.tvContact = tvContact;
    this.tvDebugLog = tvDebugLog;
    this.tvFeedback = tvFeedback;
    this.tvPolicy = tvPolicy;
    this.tvPrivacySetting = tvPrivacySetting;
    this.tvScanPeriod = tvScanPeriod;
    this.tvScanPeriodValue = tvScanPeriodValue;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout params of the root are resolved without one and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the layout root, not the parent, for
    // bind. It then attaches by hand; parent must be non-null whenever attachToParent is true, or
    // addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id first, so a break leaves id naming the view that
    // was missing, and no partial binding is built.
    missingId: {
      id = R.id.ivSearchArrow;
      AppCompatImageView ivSearchArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchArrow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ScrollView, so bind only
      // accepts this layout's root.
      ScrollView scrollView = (ScrollView) rootView;

      // The lookups follow the layout's declaration order; only the first missing view is
      // reported.
      id = R.id.tvAbout;
      AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvClearCache;
      AppCompatTextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tvContact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvDebugLog;
      AppCompatTextView tvDebugLog = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugLog == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvPrivacySetting;
      AppCompatTextView tvPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacySetting == null) {
        break missingId;
      }

      id = R.id.tvScanPeriod;
      AppCompatTextView tvScanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPeriod == null) {
        break missingId;
      }

      id = R.id.tvScanPeriodValue;
      AppCompatTextView tvScanPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPeriodValue == null) {
        break missingId;
      }

      id = R.id.tvScore;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all twelve looked-up views were found.
      return new SettingsFragmentBinding((ScrollView) rootView, ivSearchArrow, scrollView, tvAbout,
          tvAgreement, tvClearCache, tvContact, tvDebugLog, tvFeedback, tvPolicy,
          tvPrivacySetting, tvScanPeriod, tvScanPeriodValue, tvScore);
    }
    // Turns the numeric id into its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
