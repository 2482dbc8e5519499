/*
 * Binds the about dialog layout to typed fields: inflate builds the view tree from
 * R.layout.about_dialog and passes its root to bind. bind finds the close button, logo, app name,
 * icp and version views by id and wraps them with the root ConstraintLayout. It fails fast with a
 * NullPointerException naming the first required view it cannot find, so a caller either gets
 * every field non-null or no object at all.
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
import cn.elnenia.bluetoothtool.R;

public final class AboutDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final RoundImageView logoImage;

    @NonNull
    public final AppCompatTextView appNameText;

    @NonNull
    public final AppCompatTextView icpText;

    @NonNull
    public final AppCompatTextView versionText;

    private AboutDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose,
            @NonNull RoundImageView ivLogo, @NonNull AppCompatTextView tvAppName,
            @NonNull AppCompatTextView tvIcp, @NonNull AppCompatTextView tvVersion) {
        this.rootView = rootView;
        this.closeButton = ivClose;
        this.logoImage = ivLogo;
        this.appNameText = tvAppName;
        this.icpText = tvIcp;
        this.versionText = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, so the parent only supplies layout params, and
        // it is added by hand only when attachToParent is true; passing true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.about_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out of this labelled block on null and leaves id set to the failing
        // lookup. For example, if ivLogo and tvVersion are both absent, ivLogo is reported because
        // it is checked first.
        missingId: {
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            RoundImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tvIcp;
            AppCompatTextView tvIcp = ViewBindings.findChildViewById(rootView, id);
            if (tvIcp == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new AboutDialogBinding((ConstraintLayout) rootView, ivClose, ivLogo, tvAppName, tvIcp, tvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
