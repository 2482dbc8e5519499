// Replacement for the maker's cn.wandersnail.widget BaseDialog (not available): wraps an
// android.app.Dialog (no title, transparent window) around a content view; setters return T.
package cn.wandersnail.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDialog<T extends BaseDialog<T>> {
    protected Activity activity;
    private final Dialog dialog;
    private final List<DialogEventObserver> observers = new ArrayList<>();
    private boolean cancelable = true;

    public BaseDialog(Activity activity, View contentView) {
        this.activity = activity;
        dialog = new Dialog(activity) {
            @Override
            public void onBackPressed() {
                BaseDialog.this.onBackPressed();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(d -> {
            for (DialogEventObserver o : new ArrayList<>(observers)) {
                o.onDismiss();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T show() {
        if (!activity.isFinishing() && !activity.isDestroyed()) dialog.show();
        return self();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Width and height in px, or MATCH_PARENT / WRAP_CONTENT. */
    public T setSize(int width, int height) {
        Window window = dialog.getWindow();
        if (window != null) window.setLayout(width, height);
        return self();
    }

    public T setGravity(int gravity) {
        Window window = dialog.getWindow();
        if (window != null) window.setGravity(gravity);
        return self();
    }

    public T setAnimation(int styleRes) {
        Window window = dialog.getWindow();
        if (window != null) window.setWindowAnimations(styleRes);
        return self();
    }

    public T setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return self();
    }

    public Window getWindow() {
        return dialog.getWindow();
    }

    /** Back presses come here even when not cancelable. */
    public void onBackPressed() {
        if (cancelable) dismiss();
    }

    public void registerEventObserver(DialogEventObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void unregisterEventObserver(DialogEventObserver observer) {
        observers.remove(observer);
    }
}
