/*
 * Binds a TopUpViewModel to a layout with a continue button, two text views and an included layout
 * exposed as includedToolbar. The model arrives through setVariable or setViewModel;
 * executeBindings reads two LiveData from it, the selected amount and the accepted-terms flag, and
 * registers them so later changes return through onFieldChange as dirty flags 0x1 and 0x2. Each
 * flag redraws only the views that depend on it, and includedToolbar receives the same model and
 * runs its own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.model4.AmountOption;
import it.ixretro.android.view.speedometer.TimelineView;
import it.very.mobile.R;
import it.dalvara.dea.view.topup.TopUpViewModel;

public class TopUpBinding4 extends TopUpBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 to 4 are tagged views, 5 the layout included in container 1, and 6 to
        // 15 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toopup_current_line"},
            new int[] {5},
            new int[] {R.layout.layout_toopup_current_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_smartActivate, 6);
        sViewsWithIds.put(R.id.img_autorecharge, 7);
        sViewsWithIds.put(R.id.current_line, 8);
        sViewsWithIds.put(R.id.manage_autotopup, 9);
        sViewsWithIds.put(R.id.bar_tagli, 10);
        sViewsWithIds.put(R.id.taglio_minus, 11);
        sViewsWithIds.put(R.id.taglio_plus, 12);
        sViewsWithIds.put(R.id.footer, 13);
        sViewsWithIds.put(R.id.autotopup_button, 14);
        sViewsWithIds.put(R.id.topup_cash_recharge_button, 15);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;

    public TopUpBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public TopUpBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three cases in onFieldChange; the casts follow
        // the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 3
            , (Button) bindings[14]
            , (TimelineView) bindings[10]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[13]
            , (AppCompatImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[12]
            , (AppCompatTextView) bindings[15]
            , (AppCompatButton) bindings[4]
            , (TopUpBindingBase) bindings[5]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask in executeBindings (0x19, 0x1a and 0x18), so both
                // LiveData are read again and every bound view is redrawn.
                mDirtyFlags = 0x10L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((TopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopUpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Property id 49 is the same id setVariable accepts.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so includedToolbar observes with the same lifecycle as this binding.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the selected-amount LiveData and case 1 the accepted-terms LiveData, both
        // registered in executeBindings; case 2 is the included layout.
        switch (localFieldId) {
            case 0 :
                return onChangeRechargeAmount((MutableLiveData<AmountOption>) object, fieldId);
            case 1 :
                return onChangeAutoTopupFlag((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeCurrentLine((TopUpBindingBase) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRechargeAmount(MutableLiveData<AmountOption> RechargeAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAutoTopupFlag(MutableLiveData<Boolean> AutoTopupFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentLine(TopUpBindingBase CurrentLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x4 is in none of the masks in executeBindings, so a change in the
                    // included layout redraws no view here; its own bindings run through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x4L;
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
        double rechargeAmountAmount = 0.0;
        AmountOption rechargeAmount = null;
        LiveData<AmountOption> RechargeAmount = null;
        TopUpViewModel viewModel = this.viewModel;
        boolean acceptedTerms = false;
        int viewModelAcceptedTermsViewGONEViewVISIBLE = 0;
        LiveData<Boolean> AutoTopupFlag = null;

        // 0x1b covers 0x1, 0x2, 0x8 and 0x10, the flags for which either LiveData must be read.
        if ((dirtyFlags & 0x1bL) != 0) {

                // Runs for an amount change (0x1), a new model (0x8) or a full invalidate (0x10),
                // but not for a terms change (0x2) alone.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        RechargeAmount = viewModel.getSelectedAmount();
                    }
                    // Points local field 0 at the current LiveData, so its later value changes
                    // come back as flag 0x1; with no model the argument is null.
                    updateLiveDataRegistration(0, RechargeAmount);

                    if (RechargeAmount != null) {
                        rechargeAmount = RechargeAmount.getValue();
                    }


                    if (rechargeAmount != null) {
                        // With no model or no selected value, the amount stays 0.0 and the button
                        // is still given its text with that amount.
                        rechargeAmountAmount = rechargeAmount.getAmount();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        AutoTopupFlag = viewModel.getAcceptedTerms();
                    }
                    updateLiveDataRegistration(1, AutoTopupFlag);

                    if (AutoTopupFlag != null) {
                        // safeUnbox turns a null Boolean into false, so a missing value counts as
                        // terms not accepted.
                        acceptedTerms = safeUnbox(AutoTopupFlag.getValue());
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(acceptedTerms) {
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                        }
                    }
                    // Accepted terms give View.GONE; otherwise 0, which is View.VISIBLE. Example:
                    // the value becomes true, flag 0x2 is set, and both text views are removed
                    // from the layout.
                    if(acceptedTerms) {
                            viewModelAcceptedTermsViewGONEViewVISIBLE = View.GONE;
                    }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView2.setVisibility(viewModelAcceptedTermsViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelAcceptedTermsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The amount is formatted between two string resources. Example: an amount change sets
            // only 0x1, which passes 0x19 but not 0x1a, so only this button is redrawn.
            BindingAdapters.setButtonFormattedText(this.actionButton, this.actionButton.getResources().getString(R.string.home_top_up_continue_button), rechargeAmountAmount, this.actionButton.getResources().getString(R.string.home_top_up_continue_button_end));
        }
        // Only a new model or a full invalidate passes it on; changes inside the model's LiveData
        // need no new call.
        if ((dirtyFlags & 0x18L) != 0) {
            this.includedToolbar.setViewModel(viewModel);
        }
        // Runs after setViewModel above, so the included layout draws with the current model.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rechargeAmount
        flag 1 (0x2L): viewModel.acceptedTerms
        flag 2 (0x4L): includedToolbar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): viewModel.acceptedTerms is false
        flag 6 (0x40L): viewModel.acceptedTerms is true
    flag mapping end*/
}
