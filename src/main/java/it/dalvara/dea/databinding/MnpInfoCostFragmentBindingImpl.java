/*
 * Fills the info-cost screen from an MnpViewModel. It watches two LiveData values, the SMS input
 * text and the enough-SMS-minutes flag, and maps them onto three things: the recharge card's
 * visibility, the giga-number text, and which of the cancel and confirm buttons is shown. Changes
 * arrive through onFieldChange or setViewModel, and each ORs one bit into mDirtyFlags: 0x1 for the
 * SMS input, 0x2 for the minutes flag, 0x4 for a new view model and 0x8 for a full invalidation.
 * executeBindings then snapshots and clears those bits and refreshes only the views whose inputs
 * are dirty.
 */
package it.dalvara.dea.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.mnp.MnpViewModel;

public class MnpInfoCostFragmentBindingImpl extends MnpInfoCostFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id and land in slots 6 to 14. Slots 1 to 5
        // hold the views the constructor clears tags on.
        sViewsWithIds.put(R.id.ll_mnp_info_cost, 6);
        sViewsWithIds.put(R.id.img_operator_arrow, 7);
        sViewsWithIds.put(R.id.mnp_info_cost_title, 8);
        sViewsWithIds.put(R.id.mnp_info_cost_message, 9);
        sViewsWithIds.put(R.id.ll_cardview_mnp_summary_offer, 10);
        sViewsWithIds.put(R.id.ll_cardview_mnp_recharge, 11);
        sViewsWithIds.put(R.id.layout_mnp_recharge_now, 12);
        sViewsWithIds.put(R.id.mnp_info_cost_prev, 13);
        sViewsWithIds.put(R.id.imnp_insert_msisdn_back_btn_inside, 14);
    }
    // views
    @NonNull
    public final ScrollView mboundView0;

    public MnpInfoCostFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: slot 0 is the root ScrollView, slots 1 to 5 are views with bindings, and slots
        // 6 to 14 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public MnpInfoCostFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes the SMS input LiveData and slot 1 the enough-minutes
        // LiveData, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[7]
            , (AppCompatTextView) bindings[14]
            , (LinearLayout) bindings[12]
            , (CardView) bindings[11]
            , (CardView) bindings[1]
            , (CardView) bindings[10]
            , (LinearLayout) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (LinearLayout) bindings[13]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.rechargeCurrentOfferCardView.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelMnpInfoCost.setTag(null);
        this.confirmMnpInfoCost.setTag(null);
        this.gigaNumberText.setTag(null);
        this.smsMinutesText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, and every mask in executeBindings includes it, so the next
                // pass recomputes all views, including the fixed minutes-and-SMS text.
                mDirtyFlags = 0x8L;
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
            setViewModel((MnpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MnpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both masks 0xd and 0xe, so a new model refreshes the card, the
            // giga text and both buttons. It does not refresh smsMinutesText, which only bit 0x8
            // drives.
            mDirtyFlags |= 0x4L;
        }
        // Announces the change under id 33 to any listeners before scheduling the rebind.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings;
        // returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmsInput((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnoughSmsMinutes((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsEnoughSmsMinutes(MutableLiveData<Boolean> viewModelIsEnoughSmsMinutes, int fieldId) {
        // Only fieldId 0 sets bit 0x2; any other id leaves the flags alone and returns false, so
        // no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSmsInput(MutableLiveData<String> viewModelSmsInput, int fieldId) {
        // Same rule for the SMS input slot: only fieldId 0 sets bit 0x1.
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
            // Taking and clearing the flags in one locked step means a change that lands during
            // this pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MnpViewModel viewModel = mViewModel;
        int rechargeCardVisibility = 0;
        int cancelVisibility;
        Spanned gigaNumberHtml;
        int confirmVisibility;

        // 0xf covers every input bit; when none is set, the locals keep their defaults and none of
        // the checks below touches a view.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bits 0x1, 0x4 and 0x8: the SMS input, a new model or a full invalidation.
            // Example: when only the SMS input changed, 0x1 & 0xd = 0x1, so this branch runs,
            // while the minutes branch below is skipped because 0x1 & 0xe = 0.
            long smsInputDirty = dirtyFlags & 0xdL;
            int smsInputVisibility;
            if (smsInputDirty != 0) {
                LiveData<String> viewModelSmsInput = null;
                if (viewModel != null) {
                    viewModelSmsInput = viewModel.getSmsInput();
                }
                // Points slot 0 at the current model's LiveData so its later changes come back
                // through onFieldChange; with a null model, nothing is observed in that slot.
                updateLiveDataRegistration(0, viewModelSmsInput);
                String viewModelSmsInputValue = null;
                if (viewModelSmsInput != null) {
                    viewModelSmsInputValue = viewModelSmsInput.getValue();
                }
                // With no model the answer is false, which hides the recharge card (8 is
                // View.GONE, 0 is View.VISIBLE).
                boolean hasSmsInput = viewModel != null ? viewModel.hasSmsInput(viewModelSmsInputValue) : false;
                // The raw input value, which may be null, is formatted into the giga_number
                // resource string, and the result is then parsed as HTML for the text view.
                String gigaNumber = String.format(this.gigaNumberText.getResources().getString(R.string.giga_number), viewModelSmsInputValue);
                boolean hasSmsInputUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(hasSmsInput));
                gigaNumberHtml = Html.fromHtml(gigaNumber);
                if (smsInputDirty != 0) {
                    dirtyFlags |= hasSmsInputUnboxed ? 0x20L : 0x10L;
                }
                smsInputVisibility = hasSmsInputUnboxed ? 0 : 8;
            } else {
                smsInputVisibility = 0;
                gigaNumberHtml = null;
            }
            // 0xe is bits 0x2, 0x4 and 0x8: the minutes flag, a new model or a full invalidation.
            long enoughSmsMinutesDirty = dirtyFlags & 0xeL;
            if (enoughSmsMinutesDirty != 0) {
                LiveData<Boolean> viewModelIsEnoughSmsMinutes = null;
                if (viewModel != null) {
                    viewModelIsEnoughSmsMinutes = viewModel.isEnoughSmsMinutes();
                }
                updateLiveDataRegistration(1, viewModelIsEnoughSmsMinutes);
                // safeUnbox turns a null LiveData or a null value into false, so a missing model
                // leaves cancel hidden and confirm visible.
                boolean enoughSmsMinutes = ViewDataBinding.safeUnbox(viewModelIsEnoughSmsMinutes != null ? viewModelIsEnoughSmsMinutes.getValue() : null);
                if (enoughSmsMinutesDirty != 0) {
                    if (enoughSmsMinutes) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // Exactly one of the two buttons is visible: enough minutes shows cancel and hides
                // confirm, and otherwise the reverse.
                cancelVisibility = enoughSmsMinutes ? 0 : 8;
                confirmVisibility = enoughSmsMinutes ? 8 : 0;
            } else {
                cancelVisibility = 0;
                confirmVisibility = 0;
            }
            // The card visibility comes from the SMS-input branch. If that branch was skipped it
            // stays 0, but the card is then not written below, because the 0xd bits are also
            // clear.
            rechargeCardVisibility = smsInputVisibility;
        } else {
            confirmVisibility = 0;
            cancelVisibility = 0;
            gigaNumberHtml = null;
        }
        // Recomputed values are pushed only when their own inputs are dirty, so a minutes-only
        // change leaves the card and the giga text as they were.
        if ((dirtyFlags & 0xdL) != 0) {
            this.rechargeCurrentOfferCardView.setVisibility(rechargeCardVisibility);
            TextViewBindingAdapter.setText(this.gigaNumberText, gigaNumberHtml);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.cancelMnpInfoCost.setVisibility(cancelVisibility);
            this.confirmMnpInfoCost.setVisibility(confirmVisibility);
        }
        // The minutes text depends on no model value, so only a full invalidation, such as the one
        // in the constructor, sets it.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.smsMinutesText, Html.fromHtml(this.smsMinutesText.getResources().getString(R.string.minuti_sms)));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
