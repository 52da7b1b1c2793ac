/*
 * Fills the new-details layout's two data-amount text views from the offer in the view model's
 * selected option. A new view model or a change in the selected-option LiveData sets a dirty bit
 * and asks for a rebind. executeBindings re-registers that LiveData under local field 0. It then
 * reads the offer, gets the two amounts from OptionHelper and hands each one to the setGigaAmount
 * adapter with a label string.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.helpers.options.OptionHelper;
import it.dalvara.dea.view.binding.AdaptersKt;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;
import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

public class TalbeBexNewDetailsLayoutBindingImpl extends TalbeBexNewDetailsLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The roaming traffic layout has an id but no expression, so it is given slot 3.
        sViewsWithIds.put(R.id.roaming_traffic_layout, 3);
    }

    public TalbeBexNewDetailsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The map has 4 slots: 0 is the container, 1 is the old amount view, 2 is the total amount
        // view and 3 is the roaming layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TalbeBexNewDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the selected-option LiveData at id 0.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.container.setTag(null);
        this.totalGigaView.setTag(null);
        this.oldGigaView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are 0x1 for the selected option, 0x2 for the view model and 0x4 for
            // everything. The pass tests the mask 0x7, so any one of them reruns the whole pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 33 is the view model variable. Any other id returns false.
        if (33 == variableId) {
            setViewModel((TalbeBexViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TalbeBexViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSelectedOptionChanged((MutableLiveData<TalbeBexViewModel.SelectedOption>) object, fieldId);
        }
        return false;
    }

    public final boolean onSelectedOptionChanged(MutableLiveData<TalbeBexViewModel.SelectedOption> MutableLiveDataSelectedOption, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (fieldId 0) marks the selected option dirty.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change during the pass leads
            // to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalbeBexViewModel viewModel = this.viewModel;
        long changed = dirtyFlags & 0x7L;
        long nationalDataAmount;
        long nationalDataAllowance;

        if (changed != 0) {
            ChangeOrderOffer offer = null;
            // With no view model, no LiveData or no value, offer stays null and is still passed to
            // OptionHelper. The helper then decides both amounts.
            LiveData selectedOptionLiveData = (viewModel != null) ? viewModel.getSelectedOption() : null;
            updateLiveDataRegistration(0, selectedOptionLiveData);
            TalbeBexViewModel.SelectedOption selectedOption = selectedOptionLiveData != null ? (TalbeBexViewModel.SelectedOption) selectedOptionLiveData.getValue() : null;
            if (selectedOption != null) {
                offer = selectedOption.getOffer();
            }
            OptionHelper instance = OptionHelper.INSTANCE;
            nationalDataAmount = instance.getNationalDataAmount(offer);
            nationalDataAllowance = instance.getNationalDataAllowance(offer);
        } else {
            nationalDataAllowance = 0L;
            nationalDataAmount = 0L;
        }
        if (changed != 0) {
            TextView totalGigaView = this.totalGigaView;
            // The total view gets the allowance and the old view gets the amount. Both use the
            // same details_total_giga string as their label.
            AdaptersKt.setGigaAmount(totalGigaView, nationalDataAllowance, totalGigaView.getResources().getString(R.string.details_total_giga));
            TextView oldGigaView = this.oldGigaView;
            AdaptersKt.setGigaAmount(oldGigaView, nationalDataAmount, oldGigaView.getResources().getString(R.string.details_total_giga));
        }
    }

    /**
     * The field starts with every bit set. The constructor's invalidateAll replaces this with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
