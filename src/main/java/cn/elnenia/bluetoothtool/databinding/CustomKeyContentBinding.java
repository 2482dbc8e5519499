/*
 * Binds the custom_key_content layout to typed fields with no data-binding expressions: two edit
 * texts, two radio buttons inside a radio group, and three text views. Callers either call
 * inflate, which inflates the layout and then calls bind, or call bind on a view they already
 * hold. bind resolves all eight child views by id before it builds the instance, so anyone holding
 * the binding can use every field without null checks.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.view.NoAutofillEditText;

/**
 * Holds direct references to the layout's views. Every field is final and is set once by the
 * private constructor, which is reached only through bind.
 */
public final class CustomKeyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoAutofillEditText etContent;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatRadioButton rbHex;

  @NonNull
  public final AppCompatRadioButton rbUtf8;

  @NonNull
  public final RadioGroup rgCharset;

  @NonNull
  public final AppCompatTextView tvCharset;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  private CustomKeyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoAutofillEditText etContent, @NonNull AppCompatEditText etName,
      @NonNull AppCompatRadioButton rbHex, @NonNull AppCompatRadioButton rbUtf8,
      @NonNull RadioGroup rgCharset, @NonNull AppCompatTextView tvCharset,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etName = etName;
    this.rbHex = rbHex;
    this.rbUtf8 = rbUtf8;
    this.rgCharset = rgCharset;
    this.tvCharset = tvCharset;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomKeyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params derived from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomKeyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated from it. Attachment is always
    // false here and is done by addView below instead, so root is the layout's own root view
    // rather than the parent.
    View root = inflater.inflate(R.layout.custom_key_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomKeyContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding that
    // view's id, and if all eight views resolve, the return inside the block exits first. Lookups
    // run in a fixed order, so when several views are missing only the first one in this order is
    // reported.
    missingId: {
      id = R.id.etContent;
      NoAutofillEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.rbHex;
      AppCompatRadioButton rbHex = ViewBindings.findChildViewById(rootView, id);
      if (rbHex == null) {
        break missingId;
      }

      id = R.id.rbUtf8;
      AppCompatRadioButton rbUtf8 = ViewBindings.findChildViewById(rootView, id);
      if (rbUtf8 == null) {
        break missingId;
      }

      id = R.id.rgCharset;
      RadioGroup rgCharset = ViewBindings.findChildViewById(rootView, id);
      if (rgCharset == null) {
        break missingId;
      }

      id = R.id.tvCharset;
      AppCompatTextView tvCharset = ViewBindings.findChildViewById(rootView, id);
      if (tvCharset == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CustomKeyContentBinding((ConstraintLayout) rootView, etContent, etName, rbHex,
          rbUtf8, rgCharset, tvCharset, tvContent, tvName);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // cn.elnenia.bluetoothtool:id/etName, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
