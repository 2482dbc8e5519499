/*
 * Pushes a CustomKeyGroup into its row views. The group's name, or a fixed fallback label when the
 * name is empty, goes into the first text view, and the second text view is shown only when the
 * group has no keys. setGroup and invalidateAll set dirty bits and request a rebind.
 * executeBindings then reads and clears those bits under the instance lock and recomputes both
 * values from the current mGroup. Views are resolved once in the constructor by mapBindings, whose
 * array slots come from layout tags and from sViewsWithIds.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.elnenia.bluetoothtool.R;

public class CustomKeyGroupItemBindingImpl extends CustomKeyGroupItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views referenced by id to slots 3 and 4. Slots 0 to 2 are the root and the
        // two text views, which gives the five-slot array requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMore, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    /**
     * Bit 0x1 marks a changed group and 0x2 a full invalidation, and executeBindings acts when
     * either is set. The constructor's invalidateAll replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomKeyGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomKeyGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so that later lookups on the same root return this
        // instance.
        setRootTag(root);
        // Guarantees one binding pass even if setGroup is never called. With mGroup null, the
        // label is set to null and the second text view is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same id that setGroup passes to notifyPropertyChanged. Any other id is reported
        // as unhandled by returning false.
        if (4 == variableId) {
            setGroup((cn.elnenia.bluetoothtool.ui.connection.CustomKeyGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable cn.elnenia.bluetoothtool.ui.connection.CustomKeyGroup Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the group property right away, while the view update below is only
        // scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and clearing them under one lock means a setGroup that runs after this
        // point sets 0x1 again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable group.name.isEmpty() ? "默认分组" : group.name
        java.lang.String groupIsEmptyDefaultGroupGroupName = null;
        // variable group.name
        java.lang.String groupName = null;
        // variable group.name.isEmpty()
        boolean groupNameIsEmpty = false;
        // variable group
        cn.elnenia.bluetoothtool.ui.connection.CustomKeyGroup group = mGroup;
        // variable group.keys.isEmpty()
        boolean groupKeysIsEmpty = false;
        // variable group.keys
        java.util.ArrayList<cn.elnenia.bluetoothtool.data.entity.CmdKey> groupKeys = null;
        // variable group.keys.isEmpty() ? View.VISIBLE : View.GONE
        int viewVISIBLEViewGONE = 0;

        // The group was read once into a local, so one pass works on one consistent value even if
        // setGroup replaces mGroup in the meantime.
        if ((dirtyFlags & 0x3L) != 0) {

                if (group != null) {
                    // read group.name
                    groupName = group.getName();
                    // read group.keys
                    groupKeys = group.getKeys();
                }

                if (groupName != null) {
                    // read group.name.isEmpty()
                    groupNameIsEmpty = groupName.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(groupNameIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: an empty key list makes the second text view VISIBLE, and a list of two
                // keys makes it GONE. A null group or null key list leaves the flag false, which
                // also gives GONE.
                if (groupKeys != null) {
                    // read group.keys.isEmpty()
                    groupKeysIsEmpty = groupKeys.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(groupKeysIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read group.keys.isEmpty() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = groupKeysIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: a name of "" selects the fixed fallback label, while a name of "Lights" is
        // shown as is. A null name leaves the flag false, so the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read group.name.isEmpty() ? "默认分组" : group.name
                groupIsEmptyDefaultGroupGroupName = groupNameIsEmpty ? "默认分组" : groupName;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written together whenever either dirty bit was set, even if only one
            // computed value changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, groupIsEmptyDefaultGroupGroupName);
            this.mboundView2.setVisibility(viewVISIBLEViewGONE);
        }
    }
}
