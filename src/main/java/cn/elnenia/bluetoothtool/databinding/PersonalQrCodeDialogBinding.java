/*
 * Gives typed access to the personal QR code dialog's avatar, QR image, nickname and title, all
 * found by id beneath a ConstraintLayout root. Both inflate paths build the view and run bind.
 * bind either returns a holder with all four views or throws an exception that names the missing
 * one, so callers never receive a partly filled binding.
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

public final class PersonalQrCodeDialogBinding implements ViewBinding {
	@NonNull
	public final RoundImageView ivAvatar;
	@NonNull
	public final AppCompatImageView ivQrCode;
	@NonNull
	public final AppCompatTextView tvNickname;
	@NonNull
	public final AppCompatTextView tvTitle;
	@NonNull
	private final ConstraintLayout rootView;

	private PersonalQrCodeDialogBinding(@NonNull final ConstraintLayout rootView, @NonNull final RoundImageView ivAvatar, @NonNull final AppCompatImageView ivQrCode, @NonNull final AppCompatTextView tvNickname, @NonNull final AppCompatTextView tvTitle) {
		this.rootView = rootView;
		this.ivAvatar = ivAvatar;
		this.ivQrCode = ivQrCode;
		this.tvNickname = tvNickname;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public static PersonalQrCodeDialogBinding bind(@NonNull final View rootView) {
		// Lookups go avatar, QR code, nickname, title. If, say, the nickname is absent, id still
		// holds R.id.tvNickname when the checks fall through, and the message reports that name.
		int id = R.id.ivAvatar;
		final RoundImageView ivAvatar = (RoundImageView)ViewBindings.findChildViewById(rootView, id);
		if (ivAvatar != null) {
			id = R.id.ivQrCode;
			final AppCompatImageView ivQrCode = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
			if (ivQrCode != null) {
				id = R.id.tvNickname;
				final AppCompatTextView tvNickname = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
				if (tvNickname != null) {
					id = R.id.tvTitle;
					final AppCompatTextView tvTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
					if (tvTitle != null) {
						// Casting the root requires the layout's top view to be a
						// ConstraintLayout.
						return new PersonalQrCodeDialogBinding((ConstraintLayout)rootView, ivAvatar, ivQrCode, tvNickname, tvTitle);
					}
				}
			}
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static PersonalQrCodeDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
		// Passes no parent and no attachment, so the root has no parent layout parameters.
		return inflate(layoutInflater, null, false);
	}

	@NonNull
	public static PersonalQrCodeDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// Inflated unattached so bind runs on the new root. With attachToParent true the root is
		// then added to parent, which must not be null.
		final View inflate = inflater.inflate(R.layout.personal_qr_code_dialog, parent, false);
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
