/*
 * Toggles two separators from the view model's notifications-enabled LiveData. setViewModel stores
 * the model. executeBindings registers an observer on the LiveData in slot 0, unboxes its value,
 * then shows one separator and hides the other. Later value changes come back through
 * onFieldChange, which sets a flag and leads to another pass. mDirtyFlags decides whether a pass
 * does any work.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotificationFragmentBindingImpl extends NotificationFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.very.mobile.R.id.layout_notification_empty, 2);
        sViewsWithIds.put(it.very.mobile.R.id.layout_notification_list, 3);
        sViewsWithIds.put(it.very.mobile.R.id.footer_layout_container, 4);
        sViewsWithIds.put(it.very.mobile.R.id.footer_layout, 5);
        sViewsWithIds.put(it.very.mobile.R.id.text_header, 6);
        sViewsWithIds.put(androidx.media.R.id.text, 7);
        sViewsWithIds.put(it.very.mobile.R.id.switch_notification, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public NotificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NotificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the enabled LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidateAll bit. It lies inside the 0x7 mask, so the next pass
                // recomputes both visibilities.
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
        if (33 == variableId) {
            setViewModel((it.dalvara.dea.view.notification.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.notification.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model reference as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Field id 0 means the LiveData value changed. It sets flag 0x1 and returns true so a
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = null;
        it.dalvara.dea.view.notification.NotificationViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = false;
        int viewModelEnabledViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelEnabledGetValue1 = null;
        int viewModelEnabledViewVISIBLEViewGONE = 0;

        // The mask 0x7 covers the enabled value, the view model and invalidateAll. Any one of them
        // recomputes both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getNotificationsEnabled();
                }
                // Registering on every pass points slot 0 at the current LiveData, or clears it
                // when the model or LiveData is null. Without this, a replaced view model would
                // keep its old observer.
                updateLiveDataRegistration(0, viewModelEnabled);


                // A null model, null LiveData or null value all become false after safeUnbox. For
                // example, a fresh model with no value yet hides the first separator and shows the
                // second.
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledGetValue1 = viewModelEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue1);
            // These bits only mark the local copy with the branch taken; mDirtyFlags is not
            // changed here.
            if ((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue()) ? View.VISIBLE : View.GONE
                viewModelEnabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue()) ? View.GONE : View.VISIBLE
                viewModelEnabledViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With enabled true, the first separator is VISIBLE and the second is GONE. With false or
        // null it is the reverse, so exactly one separator shows.
        if ((dirtyFlags & 0x7L) != 0) {

            this.firstSeparator.setVisibility(viewModelEnabledViewVISIBLEViewGONE);
            this.secondSeparator.setVisibility(viewModelEnabledViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
