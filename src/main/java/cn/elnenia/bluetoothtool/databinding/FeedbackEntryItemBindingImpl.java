/*
 * Binds one feedback entry row. Each setter stores its value, sets a dirty bit and requests a
 * rebind, and executeBindings later pushes only the affected values to the views. The bits are 0x1
 * for item, 0x2 for position and 0x4 for a full refresh. Mask 0x5 therefore drives the content
 * text and the role label, and mask 0x6 drives divider and spacer visibility. mDirtyFlags is
 * shared between the setters and the binding pass, and it is read or written only inside
 * synchronized(this).
 */
package cn.elnenia.bluetoothtool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.elnenia.bluetoothtool.R;

public class FeedbackEntryItemBindingImpl extends FeedbackEntryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 5 of the bindings array is reserved for tvTime, which is found by its id; the
        // constructor clears the tags of the other views but not of tvTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTime, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvContent;

    public FeedbackEntryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root layout at 0, then divider, space, tvRole, tvContent and tvTime at 1
        // to 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FeedbackEntryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.Space) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.divider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvContent.setTag(null);
        this.space.setTag(null);
        this.tvRole.setTag(null);
        setRootTag(root);
        // Queues a first pass that covers both the item and the position masks, so the row is
        // filled in even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones starting value, and 0x4 alone
                // passes both the 0x5 and the 0x6 checks.
                mDirtyFlags = 0x4L;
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

    // variable ids: 6 = item, 9 = position
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A false result tells the caller this layout has no variable with that id. A value of the
        // wrong type for id 6 or 9 fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (6 == variableId) {
            setItem((cn.wandersnail.internal.api.entity.resp.FeedbackEntry) variable);
        }
        else if (9 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.wandersnail.internal.api.entity.resp.FeedbackEntry Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once, while the views update only on the later rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.wandersnail.internal.api.entity.resp.FeedbackEntry item = this.item;
        java.lang.Integer position = this.position;
        int spaceVisibility = 0;
        java.lang.Boolean itemIsReply = null;
        int tvRoleTextColor = 0;
        java.lang.String itemContent = null;
        int dividerVisibility = 0;
        java.lang.String tvRoleText = null;
        boolean itemIsReply1 = false;
        boolean positionIsFirst = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves content and isReply null. safeUnbox then turns the null
                // isReply into false, which picks the non-reply label and colour and clears the
                // content text.
                if (item != null) {
                    // read item.isReply
                    itemIsReply = item.isReply();
                    // read item.content
                    itemContent = item.getContent();
                }

                itemIsReply1 = androidx.databinding.ViewDataBinding.safeUnbox(itemIsReply);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsReply1) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
            }

            // replies come from customer service, other entries from the user
            tvRoleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvRole, itemIsReply1 ? R.color.feedbackItemKefuTextColor : R.color.feedbackItemMineTextColor);
            // The label follows the same isReply choice as the colour, so the text and its colour
            // always agree.
            tvRoleText = itemIsReply1 ? "\u5ba2\u670d" : "\u6211";
        }
        // Example: position 0 makes the space GONE and the divider INVISIBLE, so the first row has
        // no gap and no visible line but still keeps the divider's room. Position 3 makes both
        // VISIBLE. A null position unboxes to 0 and is handled as the first row.
        if ((dirtyFlags & 0x6L) != 0) {

                // read position.getValue() == 0
                positionIsFirst = androidx.databinding.ViewDataBinding.safeUnbox(position) == 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(positionIsFirst) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }

            // read position.getValue() == 0 ? View.GONE : View.VISIBLE
            spaceVisibility = ((positionIsFirst) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read position.getValue() == 0 ? View.INVISIBLE : View.VISIBLE
            dividerVisibility = ((positionIsFirst) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.divider.setVisibility(dividerVisibility);
            this.space.setVisibility(spaceVisibility);
        }
        // Text and colour are written only when the item changed or a full refresh is pending, so
        // a change to position alone leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRole, tvRoleText);
            this.tvRole.setTextColor(tvRoleTextColor);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
