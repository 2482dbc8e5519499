/*
 * Binds the policy dialog: a scrolling content area with its text, a title, and positive and
 * negative RoundTextView buttons, all under a ConstraintLayout root. bind looks up the five
 * children by id in turn and builds the holder only when every one is found. Otherwise it throws a
 * NullPointerException that names the first missing id. The inflate overloads create the layout
 * and pass it to bind.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wandersnail.widget.textview.RoundTextView;
import cn.elnenia.bluetoothtool.R;

public final class PolicyDialogBinding implements ViewBinding {
	@NonNull
	public final ScrollView content;
	@NonNull
	public final AppCompatTextView tvContent;
	@NonNull
	public final RoundTextView tvNegative;
	@NonNull
	public final RoundTextView tvPositive;
	@NonNull
	public final AppCompatTextView tvTitle;
	@NonNull
	private final ConstraintLayout rootView;

	private PolicyDialogBinding(@NonNull final ConstraintLayout rootView, @NonNull final ScrollView content, @NonNull final AppCompatTextView tvContent, @NonNull final RoundTextView tvNegative, @NonNull final RoundTextView tvPositive, @NonNull final AppCompatTextView tvTitle) {
		this.rootView = rootView;
		this.content = content;
		this.tvContent = tvContent;
		this.tvNegative = tvNegative;
		this.tvPositive = tvPositive;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public static PolicyDialogBinding bind(@NonNull final View rootView) {
		// Lookups run in the order content, tvContent, tvNegative, tvPositive, tvTitle. id is
		// updated before each search, so the error message reflects the one that failed.
		int id = R.id.content;
		final ScrollView content = (ScrollView)ViewBindings.findChildViewById(rootView, id);
		if (content != null) {
			id = R.id.tvContent;
			final AppCompatTextView tvContent = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
			if (tvContent != null) {
				id = R.id.tvNegative;
				final RoundTextView tvNegative = (RoundTextView)ViewBindings.findChildViewById(rootView, id);
				if (tvNegative != null) {
					id = R.id.tvPositive;
					final RoundTextView tvPositive = (RoundTextView)ViewBindings.findChildViewById(rootView, id);
					if (tvPositive != null) {
						id = R.id.tvTitle;
						final AppCompatTextView tvTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
						if (tvTitle != null) {
							// The root must be a ConstraintLayout for this cast to succeed.
							return new PolicyDialogBinding((ConstraintLayout)rootView, content, tvContent, tvNegative, tvPositive, tvTitle);
						}
					}
				}
			}
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static PolicyDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
		// Same as inflating with no parent and attachToParent false.
		return inflate(layoutInflater, null, false);
	}

	@NonNull
	public static PolicyDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// The parent only guides layout parameters here, and attaching happens below. A true flag
		// with a null parent therefore fails in addView.
		final View inflate = inflater.inflate(R.layout.policy_dialog, parent, false);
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
