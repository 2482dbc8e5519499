// Replacement for the maker's cn.wandersnail.widget DefaultAlertDialog (not available): a plain
// message dialog with one button, built in code.
package cn.wandersnail.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DefaultAlertDialog extends BaseDialog<DefaultAlertDialog> {
    private final TextView messageView;
    private final TextView positiveButton;

    public DefaultAlertDialog(Activity activity) {
        this(activity, new LinearLayout(activity));
    }

    private DefaultAlertDialog(Activity activity, LinearLayout root) {
        super(activity, root);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        messageView = new TextView(activity);
        messageView.setTextColor(Color.BLACK);
        messageView.setTextSize(15);
        messageView.setPadding(pad, pad, pad, pad);
        messageView.setVisibility(View.GONE);
        root.addView(messageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        positiveButton = new TextView(activity);
        positiveButton.setGravity(Gravity.CENTER);
        positiveButton.setTextSize(15);
        positiveButton.setPadding(pad, pad / 2, pad, pad);
        positiveButton.setVisibility(View.GONE);
        root.addView(positiveButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setSize((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public DefaultAlertDialog setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public DefaultAlertDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }
}
