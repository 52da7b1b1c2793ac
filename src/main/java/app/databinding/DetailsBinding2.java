/*
 * Binds the details screen's content layout and its navigation buttons through the Android Data
 * Binding library, with one bound behaviour: fourthNavigationButton is shown or hidden from the
 * view model's getSupportedFlag() LiveData. setViewModel, the LiveData change callback and
 * invalidateAll each set a bit in mDirtyFlags under synchronized(this). setViewModel and
 * invalidateAll also request a rebind themselves. executeBindings then consumes the bits and
 * applies the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.dea.widget.NavigationButton;

public class DetailsBinding2 extends DetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Of the nine slots, slots 2 to 8 are found by id below;
        // slots 0 and 1 have no id entry, and the constructor clears their tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.middle_guide, 2);
        sViewsWithIds.put(R.id.user_offers_button, 3);
        sViewsWithIds.put(R.id.credit_button, 4);
        sViewsWithIds.put(R.id.traffic_button, 5);
        sViewsWithIds.put(R.id.abroad_button, 6);
        sViewsWithIds.put(R.id.sim_puk_button, 7);
        sViewsWithIds.put(R.id.block_button, 8);
    }

    public DetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * A local field count of 1 matches the single LiveData observed in slot 0. Tags on the content
     * layout and fourthNavigationButton are cleared once mapping is done, and invalidateAll queues
     * the first bind.
     */
    public DetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (NavigationButton) bindings[6]
                , (NavigationButton) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (NavigationButton) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (NavigationButton) bindings[1]
                , (NavigationButton) bindings[7]
                , (NavigationButton) bindings[5]
                , (NavigationButton) bindings[3]
        );
        this.contentLayout.setTag(null);
        this.fourthNavigationButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x4, which the 0x7 mask in executeBindings covers, forcing a full
     * re-read on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 49; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.details.DetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 marks the view model as replaced. Notifying property 49 and requesting a rebind lets
     * executeBindings fetch the new LiveData.
     */
    public void setViewModel(@Nullable it.dalvara.dea.view.details.DetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Only local field 0 exists, the supportedFlag LiveData registered in executeBindings; a
     * change event with fieldId 0 sets bit 0x1.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibleData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVisibleData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VisibleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock. Any of the three source bits (mask 0x7)
     * triggers a full re-read. The LiveData is re-registered at slot 0, so a replaced view model's
     * flag is observed instead of the old one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visibleDataGetValue = null;
        int visibleDataViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> visibleData = null;
        it.dalvara.dea.view.details.DetailsViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.getSupportedFlag()
                visibleData = viewModel.getSupportedFlag();
            }
            updateLiveDataRegistration(0, visibleData);


            if (visibleData != null) {
                // read viewModel.getSupportedFlag().getValue()
                visibleDataGetValue = visibleData.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSupportedFlag().getValue())
            boolean visibleDataGetValueJavaLangObjectNullUnboxVisibleDataGetValue = false;
            // safeUnbox turns a null Boolean into false, so a missing view model, a null LiveData
            // or a LiveData with no value set all hide the button. For example, null gives GONE
            // and Boolean.TRUE gives VISIBLE.
            visibleDataGetValueJavaLangObjectNullUnboxVisibleDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(visibleDataGetValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (visibleDataGetValueJavaLangObjectNullUnboxVisibleDataGetValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read visibleData.getValue() ? View.VISIBLE : View.GONE
            visibleDataViewVISIBLEViewGONE = ((visibleDataGetValueJavaLangObjectNullUnboxVisibleDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied whenever the mask matched, so each re-evaluation rewrites the visibility
            // even when the value is unchanged.
            this.fourthNavigationButton.setVisibility(visibleDataViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSupportedFlag()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.getSupportedFlag().getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.getSupportedFlag().getValue() ? View.VISIBLE : View.GONE
        flag mapping end*/
}
