/*
 * Binds the scan_qr_code_activity layout: a ConstraintLayout root with back and flashlight image
 * views, a camera PreviewView and a ViewfinderView overlay. inflate creates the tree and calls
 * bind, which finds the four children by id in a fixed order and either returns a binding holding
 * them or throws a NullPointerException naming the first missing id.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnenia.bluetoothtool.R;

import com.king.view.viewfinderview.ViewfinderView;

/**
 * A view binding for {@link ConstraintLayout} widget.
 */
public final class ScanQrCodeActivityBinding implements ViewBinding {
  /**
   * The root view that this binding represents.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Exposed as back although bind finds it under the ivBack id; flashlight likewise comes from the
   * ivFlashlight id.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView flashlight;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  @NonNull
  public static ScanQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.scan_qr_code_activity, parent, false);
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

  private ScanQrCodeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFlashlight,
      @NonNull PreviewView previewView, @NonNull ViewfinderView viewfinderView) {
    this.root = rootView;
    this.back = ivBack;
    this.flashlight = ivFlashlight;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @NonNull
  public static ScanQrCodeActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the absent view; for
    // example, if previewView is missing after ivBack and ivFlashlight were found, the message
    // names previewView.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      AppCompatImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // fails with ClassCastException.
      return new ScanQrCodeActivityBinding((ConstraintLayout) rootView, ivBack, ivFlashlight,
          previewView, viewfinderView);
    }
    // Reached only through a break, so getResourceName reports the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
