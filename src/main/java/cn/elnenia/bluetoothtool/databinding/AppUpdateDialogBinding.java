/*
 * Binds the app update dialog layout to typed fields: inflate builds R.layout.app_update_dialog,
 * and bind resolves nine child views by id and wraps them with the root ConstraintLayout. Most
 * fields are renamed from their layout ids, for example btnUpdate to updateButton, progressBar to
 * updateProgressBar and topView to topImage, so a layout id and its field name must be matched
 * through the constructor. Any missing view makes bind throw a NullPointerException that names it.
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

import cn.wandersnail.widget.NumberProgressBar;
import cn.wandersnail.widget.textview.RoundButton;
import cn.elnenia.bluetoothtool.R;

public final class AppUpdateDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * RoundButton and NumberProgressBar come from the cn.wandersnail widget library, and the
     * generic lookup in bind casts to them, so the layout must use those classes or subclasses or
     * a ClassCastException results.
     */
    @NonNull
    public final RoundButton updateButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView updateDescLabel;

    @NonNull
    public final NumberProgressBar updateProgressBar;

    /**
     * This field is declared as an AppCompatImageView although its layout id is topView, so the
     * layout element must be an image view for the cast in bind to succeed.
     */
    @NonNull
    public final AppCompatImageView topImage;

    @NonNull
    public final AppCompatTextView newFeatureText;

    @NonNull
    public final AppCompatTextView publishTimeText;

    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatTextView versionText;

    /**
     * Arguments come in the order bind resolves them, and each is stored without checks, relying
     * on bind having already rejected nulls.
     */
    private AppUpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RoundButton btnUpdate,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView labelUpdateDesc, @NonNull NumberProgressBar progressBar,
            @NonNull AppCompatImageView topView, @NonNull AppCompatTextView tvNewFeature, @NonNull AppCompatTextView tvPublishTime,
            @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvVersion) {
        this.rootView = rootView;
        this.updateButton = btnUpdate;
        this.closeButton = ivClose;
        this.updateDescLabel = labelUpdateDesc;
        this.updateProgressBar = progressBar;
        this.topImage = topView;
        this.newFeatureText = tvNewFeature;
        this.publishTimeText = tvPublishTime;
        this.sizeText = tvSize;
        this.versionText = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and is added to parent only when attachToParent
        // is true; a null parent with true throws NullPointerException.
        View root = inflater.inflate(R.layout.app_update_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppUpdateDialogBinding bind(@NonNull View rootView) {
        int id;
        // The nine lookups run in order, and the first null one breaks out with id still pointing
        // at it; for example, a missing tvSize is reported even if tvVersion is also missing.
        missingId: {
            id = R.id.btnUpdate;
            RoundButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.labelUpdateDesc;
            AppCompatTextView labelUpdateDesc = ViewBindings.findChildViewById(rootView, id);
            if (labelUpdateDesc == null) {
                break missingId;
            }

            id = R.id.progressBar;
            NumberProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.topView;
            AppCompatImageView topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tvNewFeature;
            AppCompatTextView tvNewFeature = ViewBindings.findChildViewById(rootView, id);
            if (tvNewFeature == null) {
                break missingId;
            }

            id = R.id.tvPublishTime;
            AppCompatTextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishTime == null) {
                break missingId;
            }

            id = R.id.tvSize;
            AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // This line is reached only when all nine views exist, and the cast requires a
            // ConstraintLayout root.
            return new AppUpdateDialogBinding((ConstraintLayout) rootView, btnUpdate, ivClose, labelUpdateDesc, progressBar, topView, tvNewFeature, tvPublishTime, tvSize, tvVersion);
        }
        // This converts the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
