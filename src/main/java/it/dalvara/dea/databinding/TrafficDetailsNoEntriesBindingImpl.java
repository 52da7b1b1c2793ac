/*
 * Shows the view model's message LiveData in messageText and redraws it when that LiveData or the
 * model changes. Per the flag mapping, a message change observed in slot 0 sets 0x1, setViewModel
 * sets 0x2 and invalidateAll sets 0x4, and each path requests a rebind. executeBindings takes and
 * clears the mask under the lock, re-registers slot 0 on the current model's message and writes
 * its value, so any of the three bits leads to one setText.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel;

public class TrafficDetailsNoEntriesBindingImpl extends TrafficDetailsNoEntriesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the title has an id and no binding expression, and it lands in slot 2. The message
        // is in slot 1 and the root in slot 0.
        sViewsWithIds.put(R.id.confirm_change_offer_title, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public TrafficDetailsNoEntriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TrafficDetailsNoEntriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the message LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate the message view.
        this.messageText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 33 is the only variable id handled; any other id returns false.
        if (33 == variableId) {
            setViewModel((DetailsTrafficViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailsTrafficViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is the view-model bit. It falls within the 0x7 mask, so the next pass re-reads
            // the message from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData, matching updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onMessageChanged(MutableLiveData<String> LiveDataMessage, int fieldId) {
        // Only field id 0 sets 0x1 and returns true, and true makes the base class schedule the
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step keeps a message that arrives mid-pass
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailsTrafficViewModel viewModel = mViewModel;
        String liveDataMessageValue = null;

        // 0x7 covers every bit, so any pending change re-reads the message.
        if ((dirtyFlags & 0x7L) != 0) {
                // read LiveDataMessage.getValue()
                LiveData LiveDataMessage = null;
                if (viewModel != null) {
                    // read ViewModelMessage
                    LiveDataMessage = viewModel.getMessage();
                }
                // Ties slot 0 to the current model's LiveData, so after setViewModel the observer
                // moves to the new model's message.
                updateLiveDataRegistration(0, LiveDataMessage);

                // With a null model or LiveData, the value stays null and null is passed to
                // setText.
                if (LiveDataMessage != null) {
                    // read ViewModelMessage.getValue()
                    liveDataMessageValue = (String) LiveDataMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, liveDataMessageValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
