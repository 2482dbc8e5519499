/*
 * Keeps the connection screen's empty-state image and text in step with the view model's list of
 * active connections. A long dirty mask records what changed: 0x1 when the watched LiveData
 * reports a change, 0x2 when a view model is set, 0x4 on full invalidation. Setters and change
 * callbacks only set bits and request a rebind. executeBindings later takes and clears the mask,
 * then reads the list. It shows both views only when the list exists and is empty.
 */
package cn.elnenia.bluetoothtool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.elnenia.bluetoothtool.R;

public class ConnectionFragmentBindingImpl extends ConnectionFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The list has no expression in the layout, so it is found by id and placed in slot 3; the
        // other views are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ConnectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 no-record image, 2 text view, 3 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConnectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one watch slot, index 0, which holds the activeConnections LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tags used to find the bound views, so the views are free for other use after
        // mapping.
        this.ivNoRecord.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so pending bits are dropped; 0x4 is enough because
                // every check in executeBindings tests 0x7.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is applied; any other id returns false so the caller knows it was
        // ignored.
        if (10 == variableId) {
            setViewModel((cn.elnenia.bluetoothtool.ui.connection.ConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.elnenia.bluetoothtool.ui.connection.ConnectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners on this binding that the model changed, then schedules the
        // rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; any other slot reports no
                // change.
                return onChangeViewModelActiveConnections((androidx.lifecycle.MutableLiveData<java.util.List<cn.elnenia.bluetoothtool.ui.connection.ActiveConnection>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActiveConnections(androidx.lifecycle.MutableLiveData<java.util.List<cn.elnenia.bluetoothtool.ui.connection.ActiveConnection>> ViewModelActiveConnections, int fieldId) {
        // A change counts only when fieldId is 0; it sets bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change that arrives mid-bind sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<cn.elnenia.bluetoothtool.ui.connection.ActiveConnection>> activeConnections = null;
        java.util.List<cn.elnenia.bluetoothtool.ui.connection.ActiveConnection> viewModelActiveConnectionsGetValue = null;
        boolean viewModelActiveConnectionsGetValueBoolean = false;
        int viewModelActiveConnectionsGetValueBooleanViewVISIBLEViewGONE = 0;
        cn.elnenia.bluetoothtool.ui.connection.ConnectionViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.activeConnections
                    activeConnections = viewModel.getActiveConnections();
                }
                // Re-registers slot 0 on every pass, so the watched LiveData follows whichever one
                // the current model returns, or null when there is no model.
                updateLiveDataRegistration(0, activeConnections);


                if (activeConnections != null) {
                    // read viewModel.activeConnections.getValue()
                    viewModelActiveConnectionsGetValue = activeConnections.getValue();
                }


                // A null list leaves the flag false. Examples: no model gives GONE, an empty list
                // gives VISIBLE, and a list of two gives GONE.
                if (viewModelActiveConnectionsGetValue != null) {
                    // read viewModel.activeConnections.getValue().isEmpty()
                    viewModelActiveConnectionsGetValueBoolean = viewModelActiveConnectionsGetValue.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelActiveConnectionsGetValueBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.activeConnections.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelActiveConnectionsGetValueBooleanViewVISIBLEViewGONE = ((viewModelActiveConnectionsGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The image and the text always get the same visibility.
            this.ivNoRecord.setVisibility(viewModelActiveConnectionsGetValueBooleanViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelActiveConnectionsGetValueBooleanViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
