// Replacement for the maker's cn.wandersnail.widget RoundTextView (not available): a TextView with a
// rounded background that reflects the selected / pressed / disabled states.
package cn.wandersnail.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundBackground.apply(this, 4);
    }
}
