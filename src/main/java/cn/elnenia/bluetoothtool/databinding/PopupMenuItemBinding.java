/*
 * Wraps the popup_menu_item layout, whose root is itself a single AppCompatTextView, so root and
 * text always hold the same view. The inflate overloads build the view and hand it to bind, which
 * checks it for null and casts it.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.elnenia.bluetoothtool.R;

/**
 * A view binding for {@link AppCompatTextView} widget.
 */
public final class PopupMenuItemBinding implements ViewBinding {
  /**
   * The root view that this binding represents.
   */
  @NonNull
  private final AppCompatTextView root;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public static PopupMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params but returns the
    // inflated view itself; attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  private PopupMenuItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.root = rootView;
    this.text = text;
  }

  @NonNull
  public static PopupMenuItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view that is not an AppCompatTextView fails here with ClassCastException, before any
    // binding is built.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new PopupMenuItemBinding((AppCompatTextView) rootView, text);
  }
}
