// Replacement for AndroidPicker's OnOptionPickedListener: told the picked position and item.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
