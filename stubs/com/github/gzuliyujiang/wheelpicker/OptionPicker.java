// Replacement for AndroidPicker's OptionPicker: a single-choice list dialog of the items' text;
// a tap reports the position and item to the listener and closes it.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker {
    private final Activity activity;
    private final List<Object> data = new ArrayList<>();
    private int defaultPosition = -1;
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<?> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[data.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(data.get(i));
        }
        int checked = defaultPosition >= 0 && defaultPosition < labels.length ? defaultPosition : -1;
        // Unlike AndroidPicker's wheel dialog, which reports the pick when its confirm button is
        // pressed, this stub reports on the first tap in a plain list.
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, checked, (d, which) -> {
                    d.dismiss();
                    if (listener != null) {
                        listener.onOptionPicked(which, data.get(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
