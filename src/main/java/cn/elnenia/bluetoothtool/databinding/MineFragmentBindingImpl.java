package cn.elnenia.bluetoothtool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.ui.mine.MineViewModel;

/**
 * Binding logic for mine_fragment. Every view is found by id (slots 1 to 16, no binding_N tags).
 * Observed LiveData, one local field each: 0 nickname, 1 vipState, 2 payCount, 3 showOpenVip,
 * 4 showSignIn. Dirty bits 0x1 to 0x10 follow them, 0x20 is a new view model and 0x40 a full
 * rebind; any bit re-reads all of them.
 */
public class MineFragmentBindingImpl extends MineFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.ivOpenVipArrow, 3);
        sViewsWithIds.put(R.id.ivSignInArrow, 4);
        sViewsWithIds.put(R.id.layoutGroup1, 5);
        sViewsWithIds.put(R.id.topBg, 6);
        sViewsWithIds.put(R.id.tvCancelAccount, 7);
        sViewsWithIds.put(R.id.tvGift, 8);
        sViewsWithIds.put(R.id.tvLogout, 9);
        sViewsWithIds.put(R.id.tvNickname, 10);
        sViewsWithIds.put(R.id.tvOpenVip, 11);
        sViewsWithIds.put(R.id.tvQrCode, 12);
        sViewsWithIds.put(R.id.tvSignIn, 13);
        sViewsWithIds.put(R.id.tvSignInCount, 14);
        sViewsWithIds.put(R.id.tvVipCount, 15);
        sViewsWithIds.put(R.id.tvVipState, 16);
    }

    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (cn.wandersnail.widget.RoundImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // 10 is the BR id of viewModel.
        if (10 == variableId) {
            setViewModel((MineViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (field id 0) of one of the five LiveData marks it dirty.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 5) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7fL) == 0) {
            return;
        }
        MineViewModel viewModel = mViewModel;
        LiveData<String> nickname = viewModel == null ? null : viewModel.getNickname();
        LiveData<String> vipState = viewModel == null ? null : viewModel.getVipState();
        LiveData<Long> payCount = viewModel == null ? null : viewModel.getPayCount();
        LiveData<Boolean> showOpenVip = viewModel == null ? null : viewModel.getShowOpenVip();
        LiveData<Boolean> showSignIn = viewModel == null ? null : viewModel.getShowSignIn();
        // Re-registered on every pass, so a new view model moves the observers to its LiveData.
        updateLiveDataRegistration(0, nickname);
        updateLiveDataRegistration(1, vipState);
        updateLiveDataRegistration(2, payCount);
        updateLiveDataRegistration(3, showOpenVip);
        updateLiveDataRegistration(4, showSignIn);

        String vipStateValue = vipState == null ? null : vipState.getValue();
        Long payCountValue = payCount == null ? null : payCount.getValue();
        int openVipVisibility = ViewDataBinding.safeUnbox(showOpenVip == null ? null : showOpenVip.getValue())
                ? View.VISIBLE : View.GONE;
        int signInVisibility = ViewDataBinding.safeUnbox(showSignIn == null ? null : showSignIn.getValue())
                ? View.VISIBLE : View.GONE;

        TextViewBindingAdapter.setText(this.tvNickname, nickname == null ? null : nickname.getValue());
        TextViewBindingAdapter.setText(this.tvVipState, vipStateValue);
        this.tvVipState.setVisibility(vipStateValue == null || vipStateValue.isEmpty() ? View.GONE : View.VISIBLE);
        TextViewBindingAdapter.setText(this.tvVipCount, "已开通VIP " + ViewDataBinding.safeUnbox(payCountValue) + " 次");
        this.tvOpenVip.setVisibility(openVipVisibility);
        this.ivOpenVipArrow.setVisibility(openVipVisibility);
        this.tvSignIn.setVisibility(signInVisibility);
        this.ivSignInArrow.setVisibility(signInVisibility);
        this.tvSignInCount.setVisibility(signInVisibility);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
