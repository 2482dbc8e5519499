/*
 * Keeps the main screen's views in step with a MainViewModel and sends four kinds of click back to
 * it. Three things mark the binding dirty: setting the view model, calling invalidateAll, or a
 * change in one of five LiveData values (title, app name, current tab index, open-vip tip flag,
 * unread-message flag). Each sets bits in mDirtyFlags under a lock and asks for a rebind.
 * executeBindings later takes and clears those bits, reads only the values whose bits are set,
 * derives colours, icons and visibilities from them, and writes just the affected views. Clicks
 * arrive through four ClickCallback objects, and the id each one carries selects the view model
 * call in _internalCallbackOnClick.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.wandersnail.widget.RoundImageView;
import cn.elnenia.bluetoothtool.R;
import cn.elnenia.bluetoothtool.generated.callback.ClickCallback;
import cn.elnenia.bluetoothtool.ui.main.MainViewModel;

/**
 * Acts both as the binding and as the ClickCallback listener: each callback holds this object and
 * calls back into _internalCallbackOnClick with its own id.
 */
public class MainActivityBindingImpl extends MainActivityBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings only needs the id table below.
        sIncludes = null;
        // Lists views that have an id but no binding expressions. Each value is that view's slot
        // in the array built by mapBindings, so these four take slots 18 to 21, after slots 0 to
        // 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 18);
        sViewsWithIds.put(R.id.container, 19);
        sViewsWithIds.put(R.id.layoutBottom, 20);
        sViewsWithIds.put(R.id.leftSlideContainer, 21);
    }
    /**
     * The low seven bits mark what must be rebound: 0x1 title, 0x2 app name, 0x4 current tab, 0x8
     * open-vip tip, 0x10 unread flag, 0x20 view model and 0x40 everything. It starts with all bits
     * set, and the constructor's invalidateAll then narrows it to 0x40. Reads and writes are
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tab0Label;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout tab1Container;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView tab1Icon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tab1Label;
    @NonNull
    private final android.view.View unreadBadge;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat tab2Container;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView tab2Icon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tab2Label;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView appNameText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView markAllReadText;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat tab0Container;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView tab0Icon;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener tab0ClickListener;
    /**
     * Created once in the constructor and attached to views only in passes where bit 0x40 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener markAllReadClickListener;
    @Nullable
    private final android.view.View.OnClickListener tab2ClickListener;
    @Nullable
    private final android.view.View.OnClickListener tab1ClickListener;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 22 views at fixed slots, and the private
        // constructor then reads each view by its slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding can observe, matching registration
        // ids 0 to 4 in executeBindings and the cases in onFieldChange. The views that follow are
        // passed to the base class in the order its constructor declares.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (cn.wandersnail.widget.RoundImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            );
        // Clears the tags that were only needed to locate views while mapping, leaving the views'
        // tags free.
        this.drawerLayout.setTag(null);
        this.ivAddDevice.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivOpenVip.setTag(null);
        this.tab0Label = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.tab0Label.setTag(null);
        this.tab1Container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.tab1Container.setTag(null);
        this.tab1Icon = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.tab1Icon.setTag(null);
        this.tab1Label = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.tab1Label.setTag(null);
        this.unreadBadge = (android.view.View) bindings[14];
        this.unreadBadge.setTag(null);
        this.tab2Container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[15];
        this.tab2Container.setTag(null);
        this.tab2Icon = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        this.tab2Icon.setTag(null);
        this.tab2Label = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.tab2Label.setTag(null);
        this.appNameText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.appNameText.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.titleText.setTag(null);
        this.markAllReadText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.markAllReadText.setTag(null);
        this.tab0Container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.tab0Container.setTag(null);
        this.tab0Icon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.tab0Icon.setTag(null);
        this.mineMenuView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        tab0ClickListener = new ClickCallback(this, 2);
        markAllReadClickListener = new ClickCallback(this, 1);
        tab2ClickListener = new ClickCallback(this, 4);
        tab1ClickListener = new ClickCallback(this, 3);
        // Schedules the first full bind. Without it the views keep their layout defaults, and no
        // click listener is attached until some value changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 alone is enough because every mask tested in
                // executeBindings contains it, so all values are re-read and all views written.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id that setViewModel passes to notifyPropertyChanged. Any other id is not
        // handled here and returns false, so the caller can tell the variable was not set.
        if (10 == variableId) {
            setViewModel((cn.elnenia.bluetoothtool.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.elnenia.bluetoothtool.ui.main.MainViewModel ViewModel) {
        // The field is written outside the lock. executeBindings copies it into a local at its
        // start, so one pass sees a single view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every value mask, so a new view model makes executeBindings re-read and
            // re-register all five LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // title, 1 app name, 2 current tab, 3 open-vip tip and 4 unread flag. A true result marks
        // the binding as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onAppNameChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onCurrentTabChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onShowOpenVipTipChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onHasUnreadMsgChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // fieldId 0 means the observed LiveData itself changed value. Any other id leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAppNameChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelAppName, int fieldId) {
        // Sets 0x2, which only the app-name mask 0x62 tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCurrentTabChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentTabIndex, int fieldId) {
        // Sets 0x4, which appears in the masks 0x64, 0x6c and 0x74. The tab index feeds tab
        // styling, the open-vip tip and the mark-all-read text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowOpenVipTipChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowOpenVipTip, int fieldId) {
        // Sets 0x8, which only the 0x6c mask contains. A tip change alone therefore gets the tab
        // index through the extra 0x10000000 bit, not through the tab block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasUnreadMsgChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasUnreadMsg, int fieldId) {
        // Sets 0x10, which mask 0x70 tests for the badge and mask 0x74 tests for mark-all-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model, even if setViewModel runs meanwhile.
        cn.elnenia.bluetoothtool.ui.main.MainViewModel viewModel = this.mViewModel;
        java.lang.Boolean viewModelHasUnreadMsgValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentTabIndex = null;
        java.lang.Integer viewModelCurrentTabIndexValue;
        int tab2LabelColor;
        int tab2IconTint;
        android.graphics.drawable.Drawable tab2IconDrawable;
        int tab0Visibility;
        int tab0LabelColor;
        int titleVisibility;
        int tab1IconTint;
        java.lang.CharSequence viewModelAppName;
        android.graphics.drawable.Drawable tab0IconDrawable;
        int unreadBadgeVisibility;
        int tab1LabelColor;
        boolean isTab0;
        boolean viewModelShowOpenVipTipValue;
        android.graphics.drawable.Drawable tab1IconDrawable;
        java.lang.String viewModelTitleValue;
        boolean isTab1;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasUnreadMsgLiveData;
        boolean hasUnreadMsg;
        int tab0IconTint;

        // 0x7f covers all seven low bits. When none is set, every derived value takes its default
        // and all the masked view writes below skip.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 matches a change to the title, the view model, or a full invalidation.
            if ((dirtyFlags & 0x61L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTitleLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleLiveData = viewModel.getTitle();
                    }
                    // Re-registering on every pass makes slot 0 observe the current view model's
                    // title LiveData. Passing null leaves the slot observing nothing, so no title
                    // updates arrive without a view model.
                    updateLiveDataRegistration(0, viewModelTitleLiveData);

                    if (viewModelTitleLiveData != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleValue = viewModelTitleLiveData.getValue();
                    }
                    else {
                        // A null view model or LiveData gives null text.
                        viewModelTitleValue = null;
                    }
            }
            else {
                viewModelTitleValue = null;
            }
            // 0x62 matches a change to the app name, the view model, or a full invalidation.
            if ((dirtyFlags & 0x62L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelAppNameLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.appName
                        viewModelAppNameLiveData = viewModel.getAppName();
                    }
                    updateLiveDataRegistration(1, viewModelAppNameLiveData);

                    if (viewModelAppNameLiveData != null) {
                        // read viewModel.appName.getValue()
                        viewModelAppName = viewModelAppNameLiveData.getValue();
                    }
                    else {
                        viewModelAppName = null;
                    }
            }
            else {
                viewModelAppName = null;
            }
            // 0x74 matches tab, unread, view model or full invalidation. The tab index is needed
            // both for tab styling and for the mark-all-read rule further down.
            if ((dirtyFlags & 0x74L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentTabIndex
                        viewModelCurrentTabIndex = viewModel.getCurrentTabIndex();
                    }
                    updateLiveDataRegistration(2, viewModelCurrentTabIndex);

                    if (viewModelCurrentTabIndex != null) {
                        // read viewModel.currentTabIndex.getValue()
                        viewModelCurrentTabIndexValue = viewModelCurrentTabIndex.getValue();
                    }
                    else {
                        viewModelCurrentTabIndexValue = null;
                    }
                    // safeUnbox turns a null index into 0, so a missing or unset index styles the
                    // first tab as selected.
                    int currentTab = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentTabIndexValue);
                // 0x64 leaves out the unread bit, so a change to the unread flag alone skips
                // recomputing tab styling.
                if ((dirtyFlags & 0x64L) != 0) {
                    boolean isTab2 = currentTab == 2;
                    isTab0 = currentTab == 0;
                    boolean notTab0 = currentTab != 0;
                    // the extra flag bits mark which conditional results have to be re-evaluated
                    dirtyFlags |= isTab2 ? 279239983104L : 139619991552L;
                    if ((dirtyFlags & 0x64L) != 0) {
                        if (isTab0) {
                                dirtyFlags |= 0x40140400L;
                        }
                        else {
                                dirtyFlags |= 0x200a0200L;
                        }
                    }
                    if ((dirtyFlags & 0x64L) != 0) {
                        dirtyFlags |= notTab0 ? 17179869184L : 8589934592L;
                    }
                    // Example: index 2 gives the third tab colorPrimary and ic_tab_settings_fill,
                    // while the first and second tabs get textColor and their outline icons.
                    tab2LabelColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tab2Label, isTab2 ? R.color.colorPrimary : R.color.textColor);
                    tab2IconTint = androidx.databinding.ViewDataBinding.getColorFromResource(this.tab2Icon, isTab2 ? R.color.colorPrimary : R.color.textColor);
                    tab2IconDrawable = AppCompatResources.getDrawable(this.tab2Icon.getContext(), isTab2 ? R.drawable.ic_tab_settings_fill : R.drawable.ic_tab_settings);
                    // 0 and 8 are View.VISIBLE and View.GONE. The first tab shows the add-device,
                    // avatar, app-name and menu views, and every other tab shows the title
                    // instead.
                    tab0Visibility = isTab0 ? 0 : 8;
                    tab0LabelColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tab0Label, isTab0 ? R.color.colorPrimary : R.color.textColor);
                    tab0IconTint = androidx.databinding.ViewDataBinding.getColorFromResource(this.tab0Icon, isTab0 ? R.color.colorPrimary : R.color.textColor);
                    tab0IconDrawable = AppCompatResources.getDrawable(this.tab0Icon.getContext(), isTab0 ? R.drawable.ic_tab_bluetooth_fill : R.drawable.ic_tab_bluetooth);
                    titleVisibility = notTab0 ? 0 : 8;
                }
                else {
                    // These are defaults only: the view writes that use them run under the same
                    // 0x64 mask, so they are not applied in this case.
                    tab0IconDrawable = null;
                    tab2IconDrawable = null;
                    tab0LabelColor = 0;
                    tab2LabelColor = 0;
                    tab0IconTint = 0;
                    tab2IconTint = 0;
                    tab0Visibility = 0;
                    titleVisibility = 0;
                    isTab0 = false;
                }
                    // isTab1 is computed even when only the unread bit is dirty, because
                    // mark-all-read depends on it.
                    isTab1 = currentTab == 1;
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= isTab1 ? 20736L : 10368L;
                }
                if ((dirtyFlags & 0x74L) != 0) {
                    // On the message tab, bit 0x400000 asks a later block to read the unread flag
                    // in case the unread block below is skipped.
                    if (isTab1) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    // Example: index 1 gives the message tab colorPrimary and ic_tab_msg_fill.
                    tab1LabelColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tab1Label, isTab1 ? R.color.colorPrimary : R.color.textColor);
                    tab1IconDrawable = AppCompatResources.getDrawable(this.tab1Icon.getContext(), isTab1 ? R.drawable.ic_tab_msg_fill : R.drawable.ic_tab_msg);
                    tab1IconTint = androidx.databinding.ViewDataBinding.getColorFromResource(this.tab1Icon, isTab1 ? R.color.colorPrimary : R.color.textColor);
                }
                else {
                    tab1IconDrawable = null;
                    tab1LabelColor = 0;
                    tab1IconTint = 0;
                }
            }
            else {
                tab1IconDrawable = null;
                tab0IconDrawable = null;
                viewModelCurrentTabIndex = null;
                tab2IconDrawable = null;
                viewModelCurrentTabIndexValue = null;
                tab1LabelColor = 0;
                tab1IconTint = 0;
                tab0LabelColor = 0;
                isTab1 = false;
                tab2LabelColor = 0;
                tab0IconTint = 0;
                tab2IconTint = 0;
                tab0Visibility = 0;
                titleVisibility = 0;
                isTab0 = false;
            }
            // 0x6c includes the tab bit because the tip's visibility also depends on whether the
            // first tab is selected.
            if ((dirtyFlags & 0x6cL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowOpenVipTipLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.showOpenVipTip
                        viewModelShowOpenVipTipLiveData = viewModel.getShowOpenVipTip();
                    }
                    updateLiveDataRegistration(3, viewModelShowOpenVipTipLiveData);

                    // A null LiveData or a null value counts as false.
                    viewModelShowOpenVipTipValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowOpenVipTipLiveData != null ? viewModelShowOpenVipTipLiveData.getValue() : null);
                if ((dirtyFlags & 0x6cL) != 0) {
                    // When the tip is on, bit 0x10000000 asks a later block to obtain isTab0 in
                    // case the tab block was skipped.
                    if (viewModelShowOpenVipTipValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            else {
                viewModelShowOpenVipTipValue = false;
            }
            // 0x70 matches a change to the unread flag, the view model, or a full invalidation.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasUnreadMsg
                        viewModelHasUnreadMsgLiveData = viewModel.getHasUnreadMsg();
                    }
                    else {
                        viewModelHasUnreadMsgLiveData = null;
                    }
                    updateLiveDataRegistration(4, viewModelHasUnreadMsgLiveData);

                    if (viewModelHasUnreadMsgLiveData != null) {
                        // read viewModel.hasUnreadMsg.getValue()
                        viewModelHasUnreadMsgValue = viewModelHasUnreadMsgLiveData.getValue();
                    }
                    // A null value becomes false, which hides the badge.
                    hasUnreadMsg = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasUnreadMsgValue);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (hasUnreadMsg) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // This is computed before the mark-all-read step reuses hasUnreadMsg, so the
                    // badge follows the raw flag on every tab.
                    unreadBadgeVisibility = hasUnreadMsg ? 0 : 8;
            }
            else {
                viewModelHasUnreadMsgLiveData = null;
                unreadBadgeVisibility = 0;
                hasUnreadMsg = false;
                viewModelHasUnreadMsgValue = null;
            }
        }
        else {
            viewModelAppName = null;
            viewModelTitleValue = null;
            viewModelHasUnreadMsgValue = null;
            tab1IconDrawable = null;
            tab0IconDrawable = null;
            tab2IconDrawable = null;
            viewModelCurrentTabIndexValue = null;
            viewModelHasUnreadMsgLiveData = null;
            tab1LabelColor = 0;
            tab0LabelColor = 0;
            unreadBadgeVisibility = 0;
            isTab1 = false;
            tab2LabelColor = 0;
            tab0IconTint = 0;
            tab2IconTint = 0;
            tab0Visibility = 0;
            titleVisibility = 0;
            viewModelShowOpenVipTipValue = false;
            hasUnreadMsg = false;
            isTab0 = false;
            tab1IconTint = 0;
        }
        // Reached when the tip is on. If only the tip bit was dirty, isTab0 still holds its false
        // default, so the tab index is read here and slot 2 re-registered to get the real value.
        // Without a view model it falls back to the LiveData and value read earlier.
        if ((dirtyFlags & 0x10000000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> currentTabIndexLiveData = viewModel != null ? viewModel.getCurrentTabIndex() : viewModelCurrentTabIndex;
            updateLiveDataRegistration(2, currentTabIndexLiveData);
            // Example: tip on with index 0 gives isTab0 true, so the tip shows; index 3 gives
            // false.
            isTab0 = androidx.databinding.ViewDataBinding.safeUnbox(currentTabIndexLiveData != null ? currentTabIndexLiveData.getValue() : viewModelCurrentTabIndexValue) == 0;
            if ((dirtyFlags & 0x64L) != 0) {
                if (isTab0) {
                        dirtyFlags |= 0x40140400L;
                }
                else {
                        dirtyFlags |= 0x200a0200L;
                }
            }
        }
        // Reached on the message tab. If only the tab bit was dirty, the unread block did not run
        // and hasUnreadMsg is still false, so the flag is read here.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (viewModel != null) {
                viewModelHasUnreadMsgLiveData = viewModel.getHasUnreadMsg();
            }
            updateLiveDataRegistration(4, viewModelHasUnreadMsgLiveData);
            hasUnreadMsg = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasUnreadMsgLiveData != null ? viewModelHasUnreadMsgLiveData.getValue() : viewModelHasUnreadMsgValue);
            if ((dirtyFlags & 0x70L) != 0) {
                if (hasUnreadMsg) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        int markAllReadVisibility;
        if ((dirtyFlags & 0x74L) != 0) {
            // "mark all read" is shown only on the message tab while there are unread messages
            if (!isTab1) {
                // From here on, hasUnreadMsg means "on tab 1 and unread"; the badge's value was
                // taken earlier. Example: index 1 with unread true gives 0 and the text shows,
                // while index 0 with unread true gives 8.
                hasUnreadMsg = false;
            }
            if ((dirtyFlags & 0x74L) != 0) {
                dirtyFlags |= hasUnreadMsg ? 16777216L : 8388608L;
            }
            markAllReadVisibility = hasUnreadMsg ? 0 : 8;
        }
        else {
            markAllReadVisibility = 0;
        }
        int openVipVisibility;
        if ((dirtyFlags & 0x6cL) != 0) {
            // the open-vip tip is shown only on the first tab
            if (!viewModelShowOpenVipTipValue) {
                // From here on, isTab0 means "first tab and tip on". This comes after
                // tab0Visibility was derived, so the header views are unaffected. Example: index 0
                // with the tip off gives 8, hiding ivOpenVip.
                isTab0 = false;
            }
            if ((dirtyFlags & 0x6cL) != 0) {
                dirtyFlags |= isTab0 ? 68719476736L : 34359738368L;
            }
            openVipVisibility = isTab0 ? 0 : 8;
        }
        else {
            openVipVisibility = 0;
        }
        // Each group of writes is guarded by the mask of the values it uses, so views untouched by
        // a change are not rewritten.
        if ((dirtyFlags & 0x64L) != 0) {
            this.ivAddDevice.setVisibility(tab0Visibility);
            this.ivAvatar.setVisibility(tab0Visibility);
            this.tab0Label.setTextColor(tab0LabelColor);
            ImageViewBindingAdapter.setImageDrawable(this.tab1Icon, tab1IconDrawable);
            this.tab1Label.setTextColor(tab1LabelColor);
            ImageViewBindingAdapter.setImageDrawable(this.tab2Icon, tab2IconDrawable);
            this.tab2Label.setTextColor(tab2LabelColor);
            this.appNameText.setVisibility(tab0Visibility);
            this.titleText.setVisibility(titleVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.tab0Icon, tab0IconDrawable);
            this.mineMenuView.setVisibility(tab0Visibility);
            // setImageTintList exists only from API 21. On older devices the icons keep their
            // untinted drawables, while colours and images still change.
            if (getBuildSdkInt() >= 21) {
                this.tab1Icon.setImageTintList(Converters.convertColorToColorStateList(tab1IconTint));
                this.tab2Icon.setImageTintList(Converters.convertColorToColorStateList(tab2IconTint));
                this.tab0Icon.setImageTintList(Converters.convertColorToColorStateList(tab0IconTint));
            }
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            this.ivOpenVip.setVisibility(openVipVisibility);
        }
        // Bit 0x40 comes only from invalidateAll, so listeners are attached on full binds; the
        // listener objects themselves never change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.tab1Container.setOnClickListener(this.tab1ClickListener);
            this.tab2Container.setOnClickListener(this.tab2ClickListener);
            this.markAllReadText.setOnClickListener(this.markAllReadClickListener);
            this.tab0Container.setOnClickListener(this.tab0ClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.unreadBadge.setVisibility(unreadBadgeVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameText, viewModelAppName);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            this.markAllReadText.setVisibility(markAllReadVisibility);
        }
    }

    /**
     * Called by each ClickCallback with the id it was created with. Ids 2, 3 and 4 select tabs 0,
     * 1 and 2, and id 1 marks all messages read. A click with no view model set does nothing, and
     * unknown ids match no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.elnenia.bluetoothtool.ui.main.MainViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkTab(0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.markAllMessageRead();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkTab(2);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkTab(1);
                }
                break;
            }
        }
    }
}
