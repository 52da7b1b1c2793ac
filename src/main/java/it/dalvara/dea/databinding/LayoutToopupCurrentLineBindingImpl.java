/*
 * Shows a TopUpViewModel's text LiveData in titleText. It re-reads the text when the view model is
 * replaced, when the LiveData changes or when the binding is invalidated. Each trigger sets a bit
 * in mDirtyFlags under the object lock. executeBindings then takes the bits, registers an observer
 * on the current text LiveData under local field id 0, and passes its value to titleText. A null
 * model, null LiveData or null value is passed on as a null text.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.topup.TopUpViewModel;

public class LayoutToopupCurrentLineBindingImpl extends LayoutToopupCurrentLineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only imageView2 is found by id, in slot 2. Slots 0 and 1 are the container and the
        // title, found by tag, and the constructor clears those tags.
        sViewsWithIds.put(R.id.imageView2, 2);
    }

    public LayoutToopupCurrentLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutToopupCurrentLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the text LiveData, under local id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.lineContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies inside the 0x7 mask, so the first pass
                // reads the text.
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
        // 33 is the binding id of the viewModel variable
        if (33 == variableId) {
            setViewModel((TopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new model, so the next pass calls getText on it and moves the observer
            // to its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the text LiveData, is registered; any other id is not handled and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelText(MutableLiveData<String> ViewModelText, int fieldId) {
        // 0 is the id for a change of the whole value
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
            // Taking and clearing the bits in one locked step makes a change that arrives during
            // the pass cause another rebind.
            mDirtyFlags = 0;
        }
        TopUpViewModel viewModel = mViewModel;
        String viewModelTextGetValue1 = null;
        LiveData<String> viewModelText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
                // Registering even with null drops the observer on a previous model's LiveData.
                updateLiveDataRegistration(0, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.text.getValue()
                    viewModelTextGetValue1 = viewModelText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text has the same
            // contents as the old, which keeps the cursor and selection from being reset
            // needlessly.
            TextViewBindingAdapter.setText(this.titleText, viewModelTextGetValue1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
