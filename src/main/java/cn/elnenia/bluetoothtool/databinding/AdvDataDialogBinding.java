/*
 * Binds the adv data dialog layout to typed fields: inflate builds R.layout.adv_data_dialog and
 * hands the root to bind, which resolves ten child views in a fixed order and wraps them with the
 * root ConstraintLayout. Several public fields are renamed from the layout ids, so code that works
 * from the ids must map them. labelParsed becomes parsedLabel, layoutParsedTitle becomes
 * parsedTitleLayout and recyclerView becomes dataRecyclerView. The iv and tv ids become
 * closeButton, addressText, copyText, nameText, rawDataText and titleText. A missing view stops
 * binding with a NullPointerException naming its resource, so no partly bound object is ever
 * returned.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.wandersnail.widget.textview.RoundTextView;
import cn.elnenia.bluetoothtool.R;

public final class AdvDataDialogBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView parsedLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rawLabel;

    @NonNull
    public final android.widget.RelativeLayout parsedTitleLayout;

    /**
     * The adapter and layout manager are not set here, so the dialog code must supply both before
     * this RecyclerView shows any items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dataRecyclerView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addressText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView copyText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    /**
     * RoundTextView comes from the cn.wandersnail widget library, and bind casts its lookup to
     * that type, so the tvRawData element in the layout must be that class or a subclass of it.
     */
    @NonNull
    public final RoundTextView rawDataText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    private AdvDataDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.appcompat.widget.AppCompatImageView ivClose, @NonNull androidx.appcompat.widget.AppCompatTextView labelParsed, @NonNull androidx.appcompat.widget.AppCompatTextView labelRaw,
            @NonNull android.widget.RelativeLayout layoutParsedTitle, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.appcompat.widget.AppCompatTextView tvAddress, @NonNull androidx.appcompat.widget.AppCompatTextView tvCopy,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvName, @NonNull RoundTextView tvRawData, @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.closeButton = ivClose;
        this.parsedLabel = labelParsed;
        this.rawLabel = labelRaw;
        this.parsedTitleLayout = layoutParsedTitle;
        this.dataRecyclerView = recyclerView;
        this.addressText = tvAddress;
        this.copyText = tvCopy;
        this.nameText = tvName;
        this.rawDataText = tvRawData;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvDataDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false so parent only supplies layout params,
        // and the add is done explicitly; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.adv_data_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvDataDialogBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the code after the block can name whichever of the
        // ten views was missing.
        int id;
        missingId: {
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.labelParsed;
            AppCompatTextView labelParsed = ViewBindings.findChildViewById(rootView, id);
            if (labelParsed == null) {
                break missingId;
            }

            id = R.id.labelRaw;
            AppCompatTextView labelRaw = ViewBindings.findChildViewById(rootView, id);
            if (labelRaw == null) {
                break missingId;
            }

            id = R.id.layoutParsedTitle;
            RelativeLayout layoutParsedTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutParsedTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvCopy;
            AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvRawData;
            RoundTextView tvRawData = ViewBindings.findChildViewById(rootView, id);
            if (tvRawData == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This line is reached only when all ten lookups found a view; the ConstraintLayout
            // cast throws ClassCastException if the layout root has another type.
            return new AdvDataDialogBinding((ConstraintLayout) rootView, ivClose, labelParsed, labelRaw, layoutParsedTitle, recyclerView, tvAddress, tvCopy, tvName, tvRawData, tvTitle);
        }
        // getResourceName turns the numeric id into its full package, type and entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
