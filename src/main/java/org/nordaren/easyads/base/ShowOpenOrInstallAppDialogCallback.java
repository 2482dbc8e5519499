package org.nordaren.easyads.base;

public interface ShowOpenOrInstallAppDialogCallback {
    /**
     * clicked is false when the user left the dialog without choosing, or no dialog could show.
     */
    void onClick(boolean clicked);
}
