// Replacement for the maker's cn.wandersnail.widget RoundButton (not available): a clickable,
// centred text view with a rounded background, grey when disabled.
package cn.wandersnail.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class RoundButton extends TextView {
    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
        setGravity(Gravity.CENTER);
        RoundBackground.apply(this, 4);
    }
}
