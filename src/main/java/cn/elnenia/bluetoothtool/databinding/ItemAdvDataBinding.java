/*
 * Holds typed references to the four child views of the item_adv_data layout, whose root is a
 * RelativeLayout. Instances come only from inflate or bind, and bind resolves each child by id,
 * failing at once if one is absent.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnenia.bluetoothtool.R;

public final class ItemAdvDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final AppCompatTextView tvLen;

    @NonNull
    public final AppCompatTextView tvType;

    @NonNull
    public final AppCompatTextView tvValue;

    private ItemAdvDataBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout layoutContent,
            @NonNull AppCompatTextView tvLen,
            @NonNull AppCompatTextView tvType,
            @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.tvLen = tvLen;
        this.tvType = tvType;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdvDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so any layout params the root would get from
        // a parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdvDataBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view afterwards, so the returned
        // root is the item itself. Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_adv_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdvDataBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // Children are looked up in a fixed order; the first one not found breaks out of the block
        // with id still naming it.
        missingId: {
            id = R.id.layoutContent;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.tvLen;
            AppCompatTextView tvLen = ViewBindings.findChildViewById(rootView, id);
            if (tvLen == null) {
                break missingId;
            }

            id = R.id.tvType;
            AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tvValue;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ItemAdvDataBinding((RelativeLayout) rootView, layoutContent, tvLen, tvType,
                    tvValue);
        }
        // Turns the missing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
