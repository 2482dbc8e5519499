/*
 * Binds one feedback record card. setItem and setChecked each set a dirty bit and request a
 * rebind, and executeBindings then writes only the views those bits cover. The bits are 0x1 for
 * item, 0x4 for checked and 0x8 for a full refresh. Mask 0x9 controls the content text and the
 * visibility of the divider and the list, while mask 0xc shows or hides the input field and the
 * submit button. mDirtyFlags is shared with the binding pass and is touched only under
 * synchronized(this).
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.elnenia.bluetoothtool.R;

public class FeedbackItemBindingImpl extends FeedbackItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvTime and tvContinue are found by id in slots 6 and 7, so the constructor does not
        // clear their tags.
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.tvContinue, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FeedbackItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, tvContent 1, divider 2, recyclerView 3, etContent 4, btnSubmit 5,
        // tvTime 6 and tvContinue 7, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeedbackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.btnSubmit.setTag(null);
        this.divider.setTag(null);
        this.etContent.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Queues a first pass so the card is filled in even if no setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both the 0x9 and the 0xc checks, and assigning it replaces the
                // all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 6 = item, 9 = position, 2 = checked
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 6, 9 and 2 route to the three setters; any other id returns false, meaning this
        // layout has no such variable.
        boolean variableSet = true;
        if (6 == variableId) {
            setItem((cn.wandersnail.internal.api.entity.resp.Feedback) variable);
        }
        else if (9 == variableId) {
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.wandersnail.internal.api.entity.resp.Feedback Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value: it sets no dirty bit and requests no rebind, since
        // executeBindings never reads position.
        this.position = Position;
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers are told at once, and the views change on the following rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during the pass are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.wandersnail.internal.api.entity.resp.Feedback item = this.item;
        java.lang.Boolean checked = this.checked;
        int itemEntriesIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String itemContent = null;
        java.util.List<cn.wandersnail.internal.api.entity.resp.FeedbackEntry> itemEntries = null;
        int checkedInt = 0;
        boolean checkedGetValue = false;
        boolean itemEntriesIsEmpty = false;

        if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item.entries
                    itemEntries = item.getEntries();
                    // read item.content
                    itemContent = item.getContent();
                }

                // read item.entries.isEmpty()
                itemEntriesIsEmpty = itemEntries != null ? itemEntries.isEmpty() : false;
            if((dirtyFlags & 0x9L) != 0) {
                if(itemEntriesIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read item.entries.isEmpty() ? View.GONE : View.VISIBLE
            itemEntriesIsEmptyViewVISIBLEViewGONE = ((itemEntriesIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: checked true shows etContent and btnSubmit; false or null, which safeUnbox
        // turns into false, makes both GONE.
        if ((dirtyFlags & 0xcL) != 0) {

            checkedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0xcL) != 0) {
                if(checkedGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read checked.getValue() ? View.VISIBLE : View.GONE
            checkedInt = ((checkedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            this.btnSubmit.setVisibility(checkedInt);
            this.etContent.setVisibility(checkedInt);
        }
        // The content text is written in the same pass as the entries visibility, so a change to
        // checked alone leaves it untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            this.divider.setVisibility(itemEntriesIsEmptyViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(itemEntriesIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
