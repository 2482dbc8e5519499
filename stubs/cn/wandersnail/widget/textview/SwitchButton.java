// Replacement for the maker's cn.wandersnail.widget SwitchButton (not available): the framework Switch.
package cn.wandersnail.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchButton extends Switch {
    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
