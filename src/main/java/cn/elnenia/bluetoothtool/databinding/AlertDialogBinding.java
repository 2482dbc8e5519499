/*
 * Binds the alert dialog layout to typed fields through the same inflate-then-bind path as the
 * other dialog bindings. R.layout.alert_dialog is inflated, then bind resolves nine child views by
 * id in declaration order and wraps them with the root ConstraintLayout. Only customViewContainer
 * is renamed, to customContainer; every other field keeps its layout id. A missing view aborts
 * bind with a NullPointerException naming that id.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnenia.bluetoothtool.R;

public final class AlertDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind adds no children to this FrameLayout, so whatever it shows comes from the layout itself
     * or from code that adds views to it later.
     */
    @NonNull
    public final FrameLayout customContainer;

    /**
     * Both dividers are typed as plain View, so only generic View methods such as setVisibility
     * are available on them without a cast.
     */
    @NonNull
    public final View horizontalDivider;

    /**
     * A Space draws nothing and only occupies layout room, so changing its visibility or size only
     * shifts neighbouring views.
     */
    @NonNull
    public final Space topSpace;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvNegative;

    @NonNull
    public final AppCompatTextView tvPositive;

    @NonNull
    public final AppCompatTextView tvSubMessage;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View verticalDivider;

    private AlertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout customViewContainer,
            @NonNull View horizontalDivider, @NonNull Space topSpace, @NonNull AppCompatTextView tvMessage,
            @NonNull AppCompatTextView tvNegative, @NonNull AppCompatTextView tvPositive, @NonNull AppCompatTextView tvSubMessage,
            @NonNull AppCompatTextView tvTitle, @NonNull View verticalDivider) {
        this.rootView = rootView;
        this.customContainer = customViewContainer;
        this.horizontalDivider = horizontalDivider;
        this.topSpace = topSpace;
        this.tvMessage = tvMessage;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvSubMessage = tvSubMessage;
        this.tvTitle = tvTitle;
        this.verticalDivider = verticalDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent never reaches the inflater: the parent supplies layout params, and the
        // view is added by hand only when asked, which throws if parent is null.
        View root = inflater.inflate(R.layout.alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, so when several ids are missing, the first one checked,
            // customViewContainer, is the one reported.
            id = R.id.customViewContainer;
            FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (customViewContainer == null) {
                break missingId;
            }

            id = R.id.horizontalDivider;
            View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
            if (horizontalDivider == null) {
                break missingId;
            }

            id = R.id.topSpace;
            Space topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvNegative;
            AppCompatTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tvPositive;
            AppCompatTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            id = R.id.tvSubMessage;
            AppCompatTextView tvSubMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvSubMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.verticalDivider;
            View verticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (verticalDivider == null) {
                break missingId;
            }

            // This line is only reached once all nine views are found; the root must be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new AlertDialogBinding((ConstraintLayout) rootView, customViewContainer, horizontalDivider, topSpace, tvMessage, tvNegative, tvPositive, tvSubMessage, tvTitle, verticalDivider);
        }
        // The message ends with the full resource name of the id that was left in place by the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
