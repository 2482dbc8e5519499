/*
 * Fills a goods item from its AppGoods: the name and current price text, a check icon shown only
 * when checked, and a recommendation badge shown only when recommended. The binding registers no
 * observers on the item, so setItem is the only way a change reaches the views. setItem marks the
 * binding dirty and requests a rebind, and executeBindings then reads all four item values and
 * writes all four views in one pass.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.wandersnail.internal.api.entity.resp.AppGoods;
import cn.elnenia.bluetoothtool.R;

public class VipGoodsItemBindingImpl extends VipGoodsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions take slots 5 to 7 of the 8-slot array; slots 1 to 4
        // hold the tagged views.
        sViewsWithIds.put(R.id.layoutPrice, 5);
        sViewsWithIds.put(R.id.tvMoneySymbol, 6);
        sViewsWithIds.put(R.id.tvBottom, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView recommendBadge;
    @NonNull
    private final AppCompatImageView checkIcon;
    @NonNull
    private final AppCompatTextView nameText;

    public VipGoodsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VipGoodsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recommendBadge = (AppCompatTextView) bindings[1];
        this.recommendBadge.setTag(null);
        this.checkIcon = (AppCompatImageView) bindings[2];
        this.checkIcon.setTag(null);
        this.nameText = (AppCompatTextView) bindings[3];
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. Together with setItem's 0x1 it makes up 0x3, the
                // only mask executeBindings tests.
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
        // 6 is the id of the item variable; any other id returns false and changes nothing.
        if (6 == variableId) {
            setItem((AppGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AppGoods Item) {
        this.item = Item;
        synchronized(this) {
            // Every call, even one with the same or a null item, marks the binding dirty and
            // schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so an setItem during binding leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemNowPriceStr = null;
        AppGoods item = this.item;
        Boolean itemRecommend = null;
        String itemName = null;
        boolean itemChecked = false;
        int itemCheckedViewVisibleViewGone = 0;
        int itemRecommendViewGoneViewVisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every value keeps its default: null texts, checked false and
                // recommend null, so the check icon and the badge both end up hidden.
                if (item != null) {
                    // read item.nowPriceStr
                    itemNowPriceStr = item.getNowPriceStr();
                    // read item.name
                    itemName = item.getName();
                    // read item.checked
                    itemChecked = item.getChecked();
                    // read item.recommend
                    itemRecommend = item.getRecommend();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // checked true maps to 0 (View.VISIBLE) and false to 8 (View.GONE) for the check
                // icon.
                if(itemChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.checked ? View.VISIBLE : View.GONE
                itemCheckedViewVisibleViewGone = itemChecked ? 0 : 8;
            // read safeUnbox(item.recommend)
            boolean itemRecommendUnboxed = ViewDataBinding.safeUnbox(itemRecommend);
            if((dirtyFlags & 0x3L) != 0) {
                // A null recommend unboxes to false. True gives 0 and shows the badge; false or
                // null gives 8 and removes it from layout.
                if(itemRecommendUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read !(safeUnbox(item.recommend)) ? View.GONE : View.VISIBLE
            itemRecommendViewGoneViewVisible = itemRecommendUnboxed ? 0 : 8;
        }
        // All four views are written together whenever the item, or the whole binding, is dirty.
        if ((dirtyFlags & 0x3L) != 0) {

            this.recommendBadge.setVisibility(itemRecommendViewGoneViewVisible);
            this.checkIcon.setVisibility(itemCheckedViewVisibleViewGone);
            TextViewBindingAdapter.setText(this.nameText, itemName);
            TextViewBindingAdapter.setText(this.priceText, itemNowPriceStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
