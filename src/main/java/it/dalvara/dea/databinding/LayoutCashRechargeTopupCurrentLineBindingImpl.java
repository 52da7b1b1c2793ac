/*
 * Keeps the line's text in step with the view model's amount LiveData. setViewModel, or a change
 * in that LiveData, sets a dirty bit and requests a rebind. executeBindings then reads getAmount
 * from the current view model, moves the observer onto that LiveData and writes its value into
 * lineText.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.dea.view.topup.topupcashrecharge.TopUpCashRechargeViewModel;

public class LayoutCashRechargeTopupCurrentLineBindingImpl extends LayoutCashRechargeTopupCurrentLineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageView2 has no binding expression, so mapBindings finds it by id and puts it in slot
        // 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 2);
    }

    public LayoutCashRechargeTopupCurrentLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutCashRechargeTopupCurrentLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, slot 0, for the amount LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.lineText.setTag(null);
        this.lineLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the next pass re-reads the amount and
                // re-registers its observer.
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
        // 33 is the view model's variable id, and other ids are refused with false.
        if (33 == variableId) {
            setViewModel((TopUpCashRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TopUpCashRechargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * This is reached through the observer registered in slot 0. fieldId 0 means the LiveData's
     * value changed, so bit 0x1 is set, and returning true tells the base class to request a
     * rebind.
     */
    public final boolean onTextDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TextData, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> textData = null;
        java.lang.String textDataGetValue = null;
        it.dalvara.dea.view.topup.topupcashrecharge.TopUpCashRechargeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    textData = viewModel.getAmount();
                }
                // This runs even when textData is null, so with no view model the old LiveData
                // stops being observed. With a new view model the observer moves to that model's
                // LiveData.
                updateLiveDataRegistration(0, textData);


                if (textData != null) {
                    textDataGetValue = textData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model, or a LiveData holding no value, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineText, textDataGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.amount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
