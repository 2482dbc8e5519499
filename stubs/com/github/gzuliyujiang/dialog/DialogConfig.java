// Replacement for AndroidPicker's DialogConfig: keeps the dialog style the app chooses.
package com.github.gzuliyujiang.dialog;

public final class DialogConfig {
    private static int dialogStyle;

    private DialogConfig() {
    }

    public static void setDialogStyle(int style) {
        dialogStyle = style;
    }
}
