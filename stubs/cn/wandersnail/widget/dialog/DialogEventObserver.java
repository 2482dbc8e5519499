// Replacement for the maker's cn.wandersnail.widget DialogEventObserver (not available).
package cn.wandersnail.widget.dialog;

public interface DialogEventObserver {
    /** Called after the dialog is dismissed. */
    void onDismiss();
}
