/*
 * Fills a scrolling layout of seven included info rows, two separators and a warning text from a
 * JalsaLiaViewModel's LiveData values. Setting the view model, or a change in an observed LiveData
 * or row, ORs a bit into mDirtyFlags and leads to a rebind. executeBindings then snapshots and
 * clears the flags. It re-reads and re-registers only the LiveData whose bit, the view-model bit
 * or the full-refresh bit is set, and pushes subtitles, visibility and warning text into the
 * views. Each included row is a child binding, and invalidation, pending-work checks, the
 * lifecycle owner and execution are all forwarded to the seven rows. Row titles come from string
 * resources and are written only on a full refresh.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.profile.jalsalia.JalsaLiaViewModel;

public class JalsaLiaBindingImpl extends AbstractJalsaLiaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in all. Inside the ConstraintLayout at slot 1, the included layouts take
        // slots 5 to 11: six plain info rows at 5 to 10 and one hideable row at 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"generic_info_row", "generic_info_row", "generic_info_row", "generic_info_row", "generic_info_row", "generic_info_row", "generic_hideable_info_row"},
            new int[] {5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.generic_info_row, R.layout.generic_info_row, R.layout.generic_info_row, R.layout.generic_info_row, R.layout.generic_info_row, R.layout.generic_info_row, R.layout.generic_hideable_info_row});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 12 to 15. Slots 2 to 4 are found through binding tags, which
        // is why the constructor clears those views' tags afterwards.
        sViewsWithIds.put(R.id.guideline_start, 12);
        sViewsWithIds.put(R.id.guideline_end, 13);
        sViewsWithIds.put(R.id.img_type_from, 14);
        sViewsWithIds.put(R.id.sim_esim_scrivici, 15);
    }
    @NonNull
    public final ScrollView mboundView0;
    /**
     * The slot 1 ConstraintLayout is the parent that the seven included rows are inflated into.
     */
    @NonNull
    public final ConstraintLayout mboundView1;

    public JalsaLiaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public JalsaLiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the count of observed local fields, matching ids 0 to 14 in onFieldChange. The row
        // bindings arrive in the array already built and are handed to the base class with the
        // other views.
        super(bindingComponent, root, 15
            , (View) bindings[3]
            , (Guideline) bindings[13]
            , (Guideline) bindings[12]
            , (AppCompatImageView) bindings[14]
            , (GenericInfoRowBinding) bindings[10]
            , (GenericHideableInfoRowBinding) bindings[11]
            , (GenericInfoRowBinding) bindings[9]
            , (Button) bindings[15]
            , (AppCompatTextView) bindings[4]
            , (GenericInfoRowBinding) bindings[8]
            , (GenericInfoRowBinding) bindings[6]
            , (GenericInfoRowBinding) bindings[7]
            , (View) bindings[2]
            , (GenericInfoRowBinding) bindings[5]
            );
        this.topSeparator.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setContainedBinding makes each row forward its rebind requests to this binding.
        // executeBindings then runs every row through executeBindingsOn at the end of each pass.
        setContainedBinding(this.offerRow);
        setContainedBinding(this.pukRow);
        setContainedBinding(this.deadlineRow);
        this.outErrorTextView.setTag(null);
        setContainedBinding(this.iccidRow);
        setContainedBinding(this.statusRow);
        setContainedBinding(this.typeRow);
        this.topSeparator2.setTag(null);
        setContainedBinding(this.lineRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 is the full-refresh bit, and every mask tested in executeBindings
                // contains it, so the next pass rewrites all values and the row titles. The flags
                // are replaced rather than ORed, so bits set earlier are dropped, since this bit
                // covers them.
                mDirtyFlags = 0x10000L;
        }
        // Each row is invalidated too, so its own views are rebound when executeBindingsOn runs
        // it.
        lineRow.invalidateAll();
        statusRow.invalidateAll();
        typeRow.invalidateAll();
        iccidRow.invalidateAll();
        deadlineRow.invalidateAll();
        offerRow.invalidateAll();
        pukRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first. After that, pending work in any single row
        // counts as pending for the whole binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lineRow.hasPendingBindings()) {
            return true;
        }
        if (statusRow.hasPendingBindings()) {
            return true;
        }
        if (typeRow.hasPendingBindings()) {
            return true;
        }
        if (iccidRow.hasPendingBindings()) {
            return true;
        }
        if (deadlineRow.hasPendingBindings()) {
            return true;
        }
        if (offerRow.hasPendingBindings()) {
            return true;
        }
        if (pukRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 49 is the view model. Any other id is not handled and returns false.
        if (49 == variableId) {
            setViewModel((JalsaLiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable JalsaLiaViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8000 is in every value mask but not in the title mask 0x10000, so a new view model
            // makes the next pass re-read every LiveData while leaving titles as they are.
            mDirtyFlags |= 0x8000L;
        }
        // Observers of this binding are told that property 49 changed, and then the base class
        // schedules the rebind.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every row so that their LiveData observers follow the same
        // lifecycle. LiveData registered through updateLiveDataRegistration only delivers updates
        // once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        lineRow.setLifecycleOwner(lifecycleOwner);
        statusRow.setLifecycleOwner(lifecycleOwner);
        typeRow.setLifecycleOwner(lifecycleOwner);
        iccidRow.setLifecycleOwner(lifecycleOwner);
        deadlineRow.setLifecycleOwner(lifecycleOwner);
        offerRow.setLifecycleOwner(lifecycleOwner);
        pukRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that an observed object was registered under, and each handler
        // ORs one bit into mDirtyFlags. Ids 0, 1, 4, 7, 8, 9, 12 and 14 carry view-model LiveData,
        // while ids 2, 3, 5, 6, 10, 11 and 13 carry row bindings. An id outside 0 to 14 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpiryDate((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelActivationDate((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeStatusRow((GenericInfoRowBinding) object, fieldId);
            case 3 :
                return onTalbeBexRow((GenericInfoRowBinding) object, fieldId);
            case 4 :
                return onChangeViewModelShowWarning((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeLineRow((GenericInfoRowBinding) object, fieldId);
            case 6 :
                return onChangePukRow((GenericHideableInfoRowBinding) object, fieldId);
            case 7 :
                return onChangeViewModelSimType((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelLineNumber((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsEsim((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeTypeRow((GenericInfoRowBinding) object, fieldId);
            case 11 :
                return onChangeDeadlineRow((GenericInfoRowBinding) object, fieldId);
            case 12 :
                return onChangeViewModelIccid((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeIccidRow((GenericInfoRowBinding) object, fieldId);
            case 14 :
                return onChangeViewModelPuk((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the change of the whole object, and returns true so
     * the library requests a rebind. Other field ids are ignored and return false.
     */
    public final boolean onChangeViewModelExpiryDate(MutableLiveData<String> viewModelExpiryDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelActivationDate(MutableLiveData<String> viewModelActivationDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bits 0x4, 0x8, 0x20, 0x40, 0x400, 0x800 and 0x2000 are absent from every mask in
     * executeBindings. A row change therefore re-reads no LiveData and only leads to a pass that
     * reruns the rows.
     */
    public final boolean onChangeStatusRow(GenericInfoRowBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTalbeBexRow(GenericInfoRowBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowWarning(MutableLiveData<Boolean> viewModelShowWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLineRow(GenericInfoRowBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePukRow(GenericHideableInfoRowBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSimType(MutableLiveData<String> viewModelSimType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLineNumber(MutableLiveData<String> viewModelLineNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsEsim(MutableLiveData<Boolean> viewModelIsEsim, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTypeRow(GenericInfoRowBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDeadlineRow(GenericInfoRowBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIccid(MutableLiveData<String> viewModelIccid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIccidRow(GenericInfoRowBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPuk(MutableLiveData<String> viewModelPuk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every getter below uses the same instance for the whole pass.
        JalsaLiaViewModel viewModel = this.viewModel;
        String viewModelExpiryDateValue;
        String viewModelSimTypeValue;
        String viewModelFormattedLineNumber;
        int iccidRowVisibility;
        String viewModelIccidValue;
        String warningText;
        String viewModelPukValue;
        String viewModelActivationDateValue;
        int pukRowVisibility;

        // 0x1d393 is the union of the eight LiveData bits, 0x8000 and 0x10000. Every later mask is
        // contained in it, so when it is clear no view setter below runs and the fallback values
        // are never written.
        if ((dirtyFlags & 0x1d393L) != 0) {
            // Each value block runs when its own LiveData bit, 0x8000 or 0x10000 is set. For
            // example, a changed expiry date sets 0x1, and 0x1 & 0x18001 is non-zero, so only the
            // expiry value and the deadline subtitle are refreshed.
            if ((dirtyFlags & 0x18001L) != 0) {
                LiveData<String> viewModelExpiryDate = viewModel != null ? viewModel.getExpiryDate() : null;
                // Re-registering moves the observer to the current LiveData. A new view model's
                // LiveData replaces the old one under id 0, and a null view model passes null,
                // which drops the registration.
                updateLiveDataRegistration(0, viewModelExpiryDate);
                viewModelExpiryDateValue = viewModelExpiryDate != null ? viewModelExpiryDate.getValue() : null;
            } else {
                viewModelExpiryDateValue = null;
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                LiveData<String> viewModelActivationDate = viewModel != null ? viewModel.getActivationDate() : null;
                updateLiveDataRegistration(1, viewModelActivationDate);
                viewModelActivationDateValue = viewModelActivationDate != null ? viewModelActivationDate.getValue() : null;
            } else {
                viewModelActivationDateValue = null;
            }
            // The masked value is kept so that the branch-record bit below is only set when this
            // block ran.
            long showWarningDirty = dirtyFlags & 0x18010L;
            if (showWarningDirty != 0) {
                LiveData<Boolean> viewModelShowWarning = viewModel != null ? viewModel.getShowWarning() : null;
                updateLiveDataRegistration(4, viewModelShowWarning);
                // safeUnbox turns a null Boolean into false, so a missing flag or view model hides
                // the warning and warningText stays null.
                boolean hideWarning = !ViewDataBinding.safeUnbox(viewModelShowWarning != null ? viewModelShowWarning.getValue() : null);
                if (showWarningDirty != 0) {
                    // Records the branch taken in the local copy only. These bits never reach
                    // mDirtyFlags, and no later mask tests them.
                    dirtyFlags |= hideWarning ? 0x40000L : 0x20000L;
                }
                // The warning string is looked up through the error text view's own resources.
                warningText = hideWarning ? null : this.outErrorTextView.getResources().getString(R.string.vuoi_sostituire_sim_esim);
            } else {
                warningText = null;
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                LiveData<String> viewModelSimType = viewModel != null ? viewModel.getSimType() : null;
                updateLiveDataRegistration(7, viewModelSimType);
                viewModelSimTypeValue = viewModelSimType != null ? viewModelSimType.getValue() : null;
            } else {
                viewModelSimTypeValue = null;
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                LiveData<String> viewModelLineNumber = viewModel != null ? viewModel.getLineNumber() : null;
                updateLiveDataRegistration(8, viewModelLineNumber);
                String viewModelLineNumberValue = viewModelLineNumber != null ? viewModelLineNumber.getValue() : null;
                // The shown line is the raw LiveData value passed through the view model's
                // formatLineId. With no view model the subtitle becomes null.
                viewModelFormattedLineNumber = viewModel != null ? viewModel.formatLineId(viewModelLineNumberValue) : null;
            } else {
                viewModelFormattedLineNumber = null;
            }
            long isEsimDirty = dirtyFlags & 0x18200L;
            if (isEsimDirty != 0) {
                LiveData<Boolean> viewModelIsEsim = viewModel != null ? viewModel.isEsim() : null;
                updateLiveDataRegistration(9, viewModelIsEsim);
                // A null isEsim value unboxes to false, so the ICCID row is GONE unless the value
                // is true.
                boolean viewModelIsEsimValue = ViewDataBinding.safeUnbox(viewModelIsEsim != null ? viewModelIsEsim.getValue() : null);
                if (isEsimDirty != 0) {
                    dirtyFlags |= viewModelIsEsimValue ? 0x400000L : 0x200000L;
                }
                iccidRowVisibility = viewModelIsEsimValue ? View.VISIBLE : View.GONE;
            } else {
                iccidRowVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                LiveData<String> viewModelIccid = viewModel != null ? viewModel.getIccid() : null;
                updateLiveDataRegistration(12, viewModelIccid);
                viewModelIccidValue = viewModelIccid != null ? viewModelIccid.getValue() : null;
            } else {
                viewModelIccidValue = null;
            }
            // 0x1c000 is the PUK bit plus 0x8000 and 0x10000. The same mask gates the visibility
            // writes further down.
            long pukDirty = dirtyFlags & 0x1c000L;
            if (pukDirty != 0) {
                LiveData<String> viewModelPuk = viewModel != null ? viewModel.getPuk() : null;
                updateLiveDataRegistration(14, viewModelPuk);
                viewModelPukValue = viewModelPuk != null ? viewModelPuk.getValue() : null;
                // TextUtils.isEmpty treats null and an empty string alike, so both hide the PUK
                // row and both separators. Any non-empty string shows them.
                boolean hasPuk = !TextUtils.isEmpty(viewModelPukValue);
                if (pukDirty != 0) {
                    dirtyFlags |= hasPuk ? 0x100000L : 0x80000L;
                }
                pukRowVisibility = hasPuk ? View.VISIBLE : View.GONE;
            } else {
                pukRowVisibility = View.VISIBLE;
                viewModelPukValue = null;
            }
        } else {
            viewModelActivationDateValue = null;
            viewModelExpiryDateValue = null;
            warningText = null;
            pukRowVisibility = View.VISIBLE;
            viewModelPukValue = null;
            viewModelSimTypeValue = null;
            iccidRowVisibility = View.VISIBLE;
            viewModelFormattedLineNumber = null;
            viewModelIccidValue = null;
        }
        // One visibility value drives the row and both separators, so they appear or vanish
        // together. The PUK text is set even when the row is hidden.
        if ((dirtyFlags & 0x1c000L) != 0) {
            this.topSeparator.setVisibility(pukRowVisibility);
            this.pukRow.getRoot().setVisibility(pukRowVisibility);
            this.pukRow.setSecondText(viewModelPukValue);
            this.topSeparator2.setVisibility(pukRowVisibility);
        }
        // Row titles and the PUK label are written only when 0x10000 is set, that is, on a pass
        // after invalidateAll, including the one the constructor triggers.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.offerRow.setTitle(getRoot().getResources().getString(R.string.offer_renewal_label));
            this.pukRow.setFirstText(getRoot().getResources().getString(R.string.puk_code));
            this.deadlineRow.setTitle(getRoot().getResources().getString(R.string.sim_deadline_label));
            this.iccidRow.setTitle(getRoot().getResources().getString(R.string.sim_iccid_label));
            this.statusRow.setTitle(getRoot().getResources().getString(R.string.sim_status_label));
            this.typeRow.setTitle(getRoot().getResources().getString(R.string.sim_type_label));
            this.lineRow.setTitle(getRoot().getResources().getString(R.string.your_line_label));
        }
        // The activation date feeds the offer row's subtitle, and the expiry date feeds the
        // deadline row below.
        if ((dirtyFlags & 0x18002L) != 0) {
            this.offerRow.setSubtitle(viewModelActivationDateValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.deadlineRow.setSubtitle(viewModelExpiryDateValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            // A null warningText leaves the error text view empty.
            TextViewBindingAdapter.setText(this.outErrorTextView, warningText);
        }
        // The visibility is applied only when the eSIM bit, 0x8000 or 0x10000 is set. Otherwise
        // the row keeps its last visibility.
        if ((dirtyFlags & 0x18200L) != 0) {
            this.iccidRow.getRoot().setVisibility(iccidRowVisibility);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            this.iccidRow.setSubtitle(viewModelIccidValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            this.typeRow.setSubtitle(viewModelSimTypeValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            this.lineRow.setSubtitle(viewModelFormattedLineNumber);
        }
        // Rows run last, so the titles and subtitles just set on them are applied in this same
        // pass. executeBindingsOn does work only for a row that has pending bindings.
        ViewDataBinding.executeBindingsOn(lineRow);
        ViewDataBinding.executeBindingsOn(statusRow);
        ViewDataBinding.executeBindingsOn(typeRow);
        ViewDataBinding.executeBindingsOn(iccidRow);
        ViewDataBinding.executeBindingsOn(deadlineRow);
        ViewDataBinding.executeBindingsOn(offerRow);
        ViewDataBinding.executeBindingsOn(pukRow);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10000
     * before the first pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
