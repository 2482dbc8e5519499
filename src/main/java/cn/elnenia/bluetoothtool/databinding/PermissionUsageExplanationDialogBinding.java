/*
 * Holds typed references to the permission explanation dialog's content container and two text
 * views, found by id under a ConstraintLayout root. inflate creates the layout and hands it to
 * bind. bind checks that every required child exists before building the holder, so a returned
 * instance always has all three views set.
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

public final class PermissionUsageExplanationDialogBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout content;
	@NonNull
	public final AppCompatTextView tvExplanation;
	@NonNull
	public final AppCompatTextView tvTitle;
	@NonNull
	private final ConstraintLayout rootView;

	private PermissionUsageExplanationDialogBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout content, @NonNull final AppCompatTextView tvExplanation, @NonNull final AppCompatTextView tvTitle) {
		this.rootView = rootView;
		this.content = content;
		this.tvExplanation = tvExplanation;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public static PermissionUsageExplanationDialogBinding bind(@NonNull final View rootView) {
		// id always holds the lookup in progress, so when a search fails the exception names the
		// first missing view. Lookups run in the order content, tvExplanation, tvTitle.
		int id = R.id.content;
		final ConstraintLayout content = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
		if (content != null) {
			id = R.id.tvExplanation;
			final AppCompatTextView tvExplanation = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
			if (tvExplanation != null) {
				id = R.id.tvTitle;
				final AppCompatTextView tvTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
				if (tvTitle != null) {
					// The root itself must be a ConstraintLayout, or this cast throws
					// ClassCastException.
					return new PermissionUsageExplanationDialogBinding((ConstraintLayout)rootView, content, tvExplanation, tvTitle);
				}
			}
		}
		// getResourceName turns the numeric id into its full resource name for the message.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static PermissionUsageExplanationDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	@NonNull
	public static PermissionUsageExplanationDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// The parent is passed only for layout parameters. Attaching is done by hand below, so
		// attachToParent true needs a non-null parent.
		final View inflate = inflater.inflate(R.layout.permission_usage_explanation_dialog, parent, false);
		if (attachToParent) {
			parent.addView(inflate);
		}
		return bind(inflate);
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return this.rootView;
	}
}
