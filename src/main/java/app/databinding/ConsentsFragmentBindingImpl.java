/*
 * Binds the consent screen's ConsentsViewModel in both directions. Six Boolean LiveData
 * (profiling, marketing, partner, location, analytics, third party) set checkBoxOne to
 * checkBoxSix, six Integer LiveData set the text colors of descriptionOne to descriptionSix, and
 * extraConsent enables all six boxes. Checkbox taps flow back into the same LiveData through six
 * InverseBindingListeners. Each LiveData change sets its own bit in mDirtyFlags via onFieldChange;
 * executeBindings then clears the flags and re-reads and re-applies only what the set bits cover.
 * The listeners are attached only on a full rebind, the one the constructor's invalidateAll
 * starts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.profile.consents.ConsentsViewModel;

public class ConsentsFragmentBindingImpl extends ConsentsFragmentBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 13 to 27 of the bindings array. Slot 0 is the root, and
        // slots 1 to 12 are the six checkboxes and six description texts the binding writes to.
        sViewsWithIds.put(R.id.root_consents, 13);
        sViewsWithIds.put(R.id.guideline_start, 14);
        sViewsWithIds.put(R.id.guideline_end, 15);
        sViewsWithIds.put(R.id.commercial_offers_title, 16);
        sViewsWithIds.put(R.id.divider_1, 17);
        sViewsWithIds.put(R.id.consent_profiling_title, 18);
        sViewsWithIds.put(R.id.divider_3, 19);
        sViewsWithIds.put(R.id.consent_enrichment_title, 20);
        sViewsWithIds.put(R.id.divider_5, 21);
        sViewsWithIds.put(R.id.info_privacy_parent, 22);
        sViewsWithIds.put(R.id.info_privacy_start, 23);
        sViewsWithIds.put(R.id.info_privacy_label, 24);
        sViewsWithIds.put(R.id.info_privacy_dot, 25);
        sViewsWithIds.put(R.id.consent_save_enabled, 26);
        sViewsWithIds.put(R.id.consent_save, 27);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    // Inverse Binding Event Handlers
    public InverseBindingListener checkBoxOneCheckedAttrChanged = new InverseBindingListener() {
        // Runs when checkBoxOne's checked state changes, by a tap or by setChecked, and stores the
        // state in profilingConsent. The new value comes back through onFieldChange and a rebind.
        // There setChecked finds the box already in that state and leaves it alone, so the two
        // directions do not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.profilingConsent.getValue()
            boolean checked = checkBoxOne.isChecked();
            ConsentsViewModel viewModel = mConsentsViewModel;
            // The view model is read at the time of the tap, not when the listener was attached.
            // With no view model or no LiveData the tap is dropped: the box keeps its new state
            // but nothing stores it.
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelProfilingConsent = viewModel.getProfilingConsent();
                if (viewModelProfilingConsent != null) {
                    // LiveData.setValue must run on the main thread, where checkbox callbacks are
                    // delivered.
                    viewModelProfilingConsent.setValue(checked);
                }
            }
        }
    };
    /**
     * Same pattern for checkBoxTwo and marketingConsent. The listeners below pair checkBoxThree
     * with partnerConsent, checkBoxFour with locationConsent, checkBoxFive with analyticsConsent
     * and checkBoxSix with thirdPartyConsent.
     */
    public InverseBindingListener checkBoxTwoCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.marketingConsent.getValue()
            boolean checked = checkBoxTwo.isChecked();
            ConsentsViewModel viewModel = mConsentsViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelMarketingConsent = viewModel.getMarketingConsent();
                if (viewModelMarketingConsent != null) {
                    viewModelMarketingConsent.setValue(checked);
                }
            }
        }
    };
    public InverseBindingListener checkBoxThreeCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.partnerConsent.getValue()
            boolean checked = checkBoxThree.isChecked();
            ConsentsViewModel viewModel = mConsentsViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelPartnerConsent = viewModel.getPartnerConsent();
                if (viewModelPartnerConsent != null) {
                    viewModelPartnerConsent.setValue(checked);
                }
            }
        }
    };
    public InverseBindingListener checkBoxFourCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.locationConsent.getValue()
            boolean checked = checkBoxFour.isChecked();
            ConsentsViewModel viewModel = mConsentsViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelLocationConsent = viewModel.getLocationConsent();
                if (viewModelLocationConsent != null) {
                    viewModelLocationConsent.setValue(checked);
                }
            }
        }
    };
    public InverseBindingListener checkBoxFiveCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.analyticsConsent.getValue()
            boolean checked = checkBoxFive.isChecked();
            ConsentsViewModel viewModel = mConsentsViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelAnalyticsConsent = viewModel.getAnalyticsConsent();
                if (viewModelAnalyticsConsent != null) {
                    viewModelAnalyticsConsent.setValue(checked);
                }
            }
        }
    };
    public InverseBindingListener checkBoxSixCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.thirdPartyConsent.getValue()
            boolean checked = checkBoxSix.isChecked();
            ConsentsViewModel viewModel = mConsentsViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelThirdPartyConsent = viewModel.getThirdPartyConsent();
                if (viewModelThirdPartyConsent != null) {
                    viewModelThirdPartyConsent.setValue(checked);
                }
            }
        }
    };

    public ConsentsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, slots 0 to 27, as the constructor and
        // sViewsWithIds use them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ConsentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of LiveData fields this binding observes. Their local field ids are 0
        // to 12, matching the onFieldChange cases and the updateLiveDataRegistration ids. The
        // arguments follow the ConsentsFragmentBinding constructor's parameter order. Many share a type,
        // so swapping two of them still compiles but wires the wrong view.
        super(bindingComponent, root, 13
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // mapBindings located these twelve views by their tags. Clearing the tags leaves setTag
        // free for other uses.
        this.checkBoxOne.setTag(null);
        this.descriptionOne.setTag(null);
        this.checkBoxTwo.setTag(null);
        this.descriptionTwo.setTag(null);
        this.checkBoxThree.setTag(null);
        this.descriptionThree.setTag(null);
        this.checkBoxFour.setTag(null);
        this.descriptionFour.setTag(null);
        this.checkBoxFive.setTag(null);
        this.descriptionFive.setTag(null);
        this.checkBoxSix.setTag(null);
        this.descriptionSix.setTag(null);
        // Slot 0 is the layout's root. It is distinct from root_consents in slot 13, which the
        // base binding receives.
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(root);
        // Sets 0x4000, the only bit in the listener mask. This first bind therefore both reads all
        // thirteen LiveData and attaches the six inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 replaces the flags instead of being OR-ed in, because it is contained in
                // every read mask and in the listener mask, so the pass needs no other bit. It
                // also overwrites the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including bits that arrived after the last executeBindings
        // began.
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
        // 49 is the variable id of viewModel in this binding. Any other id is refused with false
        // and nothing is stored.
        if (49 == variableId) {
            setViewModel((ConsentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConsentsViewModel ViewModel) {
        // The field is written before the lock is taken. Listeners and the next executeBindings
        // read it when they run.
        this.mConsentsViewModel = ViewModel;
        synchronized(this) {
            // Flag 13 (0x2000) is in every read mask, so a new or null view model re-reads and
            // re-registers all thirteen LiveData. It does not re-attach the listeners. They read
            // mConsentsViewModel when fired, so taps still reach the new model.
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that viewModel changed. The views are updated by the
        // rebind that requestRebind schedules.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n sets bit 1 << n, and n is the id under which executeBindings registered that
        // LiveData. Case 0 is therefore the LiveData from getProfilingColor, whatever its handler
        // is named, and case 12 is marketingConsent, giving 0x1000.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConsentToSaveEnabled((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMarketingColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAnalyticsConsent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelThirdPartyConsent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelThirdPartyColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelConsentExtra((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPartnerColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelLocationConsent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelLocationColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelProfilingConsent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelPartnerConsent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelAnalyticsColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelMarketingConsent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelConsentToSaveEnabled(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelConsentToSaveEnabled, int fieldId) {
        // Only fieldId 0, which LiveData changes report, marks the bit and returns true so that a
        // rebind is scheduled. Other ids return false and change nothing. The twelve handlers
        // below do the same, each with its own bit from 0x2 to 0x1000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMarketingColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMarketingColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAnalyticsConsent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAnalyticsConsent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelThirdPartyConsent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelThirdPartyConsent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelThirdPartyColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelThirdPartyColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelConsentExtra(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConsentExtra, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPartnerColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPartnerColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLocationConsent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLocationConsent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLocationColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLocationColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelProfilingConsent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProfilingConsent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPartnerConsent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPartnerConsent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAnalyticsColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAnalyticsColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMarketingConsent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMarketingConsent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every LiveData local starts at null and every value at 0 or false. These defaults are
        // what the views receive when there is no view model, since a view block runs only under
        // the same mask as its read block.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelConsentToSaveEnabled = null;
        int viewModelConsentToSaveEnabledGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMarketingColor = null;
        int viewModelMarketingColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAnalyticsConsent = null;
        boolean viewModelAnalyticsConsentGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelThirdPartyConsent = null;
        boolean viewModelThirdPartyConsentGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelThirdPartyColor = null;
        int viewModelThirdPartyColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelConsentExtra = null;
        boolean viewModelConsentExtraGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPartnerColor = null;
        int viewModelPartnerColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLocationConsent = null;
        boolean viewModelLocationConsentGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLocationColor = null;
        int viewModelLocationColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProfilingConsent = null;
        boolean viewModelProfilingConsentGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPartnerConsent = null;
        boolean viewModelPartnerConsentGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAnalyticsColor = null;
        int viewModelAnalyticsColorGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMarketingConsent = null;
        boolean viewModelMarketingConsentGetValue = false;
        // The view model is read once for the whole pass. A setViewModel during the pass sets
        // 0x2000 again, so the new model is read on the next pass.
        ConsentsViewModel viewModel = mConsentsViewModel;

        // 0x7fff covers flags 0 to 14. With none of them set, no LiveData is read and every view
        // block below is skipped too.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each read mask is the field's own bit plus 0x2000 (new view model) and 0x4000 (full
            // rebind). Here, 0x6001 = 0x4000 | 0x2000 | 0x1 for profilingColor.
            if ((dirtyFlags & 0x6001L) != 0) {

                    // With no view model, each of the thirteen blocks leaves its LiveData null.
                    // The registration is then dropped and the value unboxes to 0 or false.
                    if (viewModel != null) {
                        // read viewModel.profilingColor
                        viewModelConsentToSaveEnabled = viewModel.getProfilingColor();
                    }
                    // Registering under id 0 observes this LiveData and replaces whatever was
                    // observed under that id before. This is how a new view model's LiveData takes
                    // over from the old one's.
                    updateLiveDataRegistration(0, viewModelConsentToSaveEnabled);


                    // read safeUnbox(viewModel.profilingColor.getValue())
                    viewModelConsentToSaveEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelConsentToSaveEnabled != null) ? viewModelConsentToSaveEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marketingColor
                        viewModelMarketingColor = viewModel.getMarketingColor();
                    }
                    updateLiveDataRegistration(1, viewModelMarketingColor);


                    // read safeUnbox(viewModel.marketingColor.getValue())
                    viewModelMarketingColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelMarketingColor != null) ? viewModelMarketingColor.getValue() : null);
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.analyticsConsent
                        viewModelAnalyticsConsent = viewModel.getAnalyticsConsent();
                    }
                    // A null Boolean unboxes to false, so an analyticsConsent with no value shows
                    // checkBoxFive unchecked.
                    updateLiveDataRegistration(2, viewModelAnalyticsConsent);


                    // read safeUnbox(viewModel.analyticsConsent.getValue())
                    viewModelAnalyticsConsentGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelAnalyticsConsent != null) ? viewModelAnalyticsConsent.getValue() : null);
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdPartyConsent
                        viewModelThirdPartyConsent = viewModel.getThirdPartyConsent();
                    }
                    updateLiveDataRegistration(3, viewModelThirdPartyConsent);


                    // read safeUnbox(viewModel.thirdPartyConsent.getValue())
                    viewModelThirdPartyConsentGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelThirdPartyConsent != null) ? viewModelThirdPartyConsent.getValue() : null);
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdPartyColor
                        viewModelThirdPartyColor = viewModel.getThirdPartyColor();
                    }
                    updateLiveDataRegistration(4, viewModelThirdPartyColor);


                    // read safeUnbox(viewModel.thirdPartyColor.getValue())
                    viewModelThirdPartyColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelThirdPartyColor != null) ? viewModelThirdPartyColor.getValue() : null);
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extraConsent
                        viewModelConsentExtra = viewModel.getExtraConsent();
                    }
                    // extraConsent uses local id 5 and bit 0x20. A change to it alone reruns only
                    // this read and the block that enables all six boxes.
                    updateLiveDataRegistration(5, viewModelConsentExtra);


                    // read safeUnbox(viewModel.extraConsent.getValue())
                    viewModelConsentExtraGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelConsentExtra != null) ? viewModelConsentExtra.getValue() : null);
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.partnerColor
                        viewModelPartnerColor = viewModel.getPartnerColor();
                    }
                    updateLiveDataRegistration(6, viewModelPartnerColor);


                    // read safeUnbox(viewModel.partnerColor.getValue())
                    viewModelPartnerColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelPartnerColor != null) ? viewModelPartnerColor.getValue() : null);
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationConsent
                        viewModelLocationConsent = viewModel.getLocationConsent();
                    }
                    updateLiveDataRegistration(7, viewModelLocationConsent);


                    // read safeUnbox(viewModel.locationConsent.getValue())
                    viewModelLocationConsentGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelLocationConsent != null) ? viewModelLocationConsent.getValue() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationColor
                        viewModelLocationColor = viewModel.getLocationColor();
                    }
                    updateLiveDataRegistration(8, viewModelLocationColor);


                    // read safeUnbox(viewModel.locationColor.getValue())
                    viewModelLocationColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelLocationColor != null) ? viewModelLocationColor.getValue() : null);
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profilingConsent
                        viewModelProfilingConsent = viewModel.getProfilingConsent();
                    }
                    updateLiveDataRegistration(9, viewModelProfilingConsent);


                    // read safeUnbox(viewModel.profilingConsent.getValue())
                    viewModelProfilingConsentGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelProfilingConsent != null) ? viewModelProfilingConsent.getValue() : null);
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.partnerConsent
                        viewModelPartnerConsent = viewModel.getPartnerConsent();
                    }
                    updateLiveDataRegistration(10, viewModelPartnerConsent);


                    // read safeUnbox(viewModel.partnerConsent.getValue())
                    viewModelPartnerConsentGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelPartnerConsent != null) ? viewModelPartnerConsent.getValue() : null);
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.analyticsColor
                        viewModelAnalyticsColor = viewModel.getAnalyticsColor();
                    }
                    updateLiveDataRegistration(11, viewModelAnalyticsColor);


                    // read safeUnbox(viewModel.analyticsColor.getValue())
                    viewModelAnalyticsColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelAnalyticsColor != null) ? viewModelAnalyticsColor.getValue() : null);
            }
            // 0x7000 is 0x4000 | 0x2000 | 0x1000 for marketingConsent. Worked example: a tap on
            // checkBoxTwo stores true in marketingConsent, its change sets 0x1000, and the next
            // pass matches only this read and the checkBoxTwo block below.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marketingConsent
                        viewModelMarketingConsent = viewModel.getMarketingConsent();
                    }
                    updateLiveDataRegistration(12, viewModelMarketingConsent);


                    // read safeUnbox(viewModel.marketingConsent.getValue())
                    viewModelMarketingConsentGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelMarketingConsent != null) ? viewModelMarketingConsent.getValue() : null);
            }
        }
        // The views are written only after every read is done. Each block uses the same mask as
        // the read that fed it, so the value it applies was computed in this pass.
        if ((dirtyFlags & 0x6200L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the box only when its state differs.
            // A value that came from a tap on the same box therefore does not fire the listener
            // again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, viewModelProfilingConsentGetValue);
        }
        // extraConsent enables or disables all six checkboxes together. With no view model it
        // unboxes to false, and all six are disabled.
        if ((dirtyFlags & 0x6020L) != 0) {

            this.checkBoxOne.setEnabled(viewModelConsentExtraGetValue);
            this.checkBoxTwo.setEnabled(viewModelConsentExtraGetValue);
            this.checkBoxThree.setEnabled(viewModelConsentExtraGetValue);
            this.checkBoxFour.setEnabled(viewModelConsentExtraGetValue);
            this.checkBoxFive.setEnabled(viewModelConsentExtraGetValue);
            this.checkBoxSix.setEnabled(viewModelConsentExtraGetValue);
        }
        // 0x4000 alone is set only by invalidateAll, so the listeners are not re-attached when the
        // view model changes. The null first argument means no plain OnCheckedChangeListener is
        // added beside the inverse one.
        if ((dirtyFlags & 0x4000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxOne, null, checkBoxOneCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxTwo, null, checkBoxTwoCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxThree, null, checkBoxThreeCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxFour, null, checkBoxFourCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxFive, null, checkBoxFiveCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxSix, null, checkBoxSixCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // descriptionOne takes its text color from profilingColor, an Integer field that
            // no other view reads.
            this.descriptionOne.setTextColor(viewModelConsentToSaveEnabledGetValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, viewModelMarketingConsentGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // descriptionTwo to descriptionSix take marketingColor, partnerColor, locationColor,
            // analyticsColor and thirdPartyColor in turn, each used as a raw ARGB int.
            this.descriptionTwo.setTextColor(viewModelMarketingColorGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // checkBoxThree shows partnerConsent, local id 10 and bit 0x400. Bits follow the
            // registration ids, not the order of the boxes on screen.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxThree, viewModelPartnerConsentGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            this.descriptionThree.setTextColor(viewModelPartnerColorGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxFour, viewModelLocationConsentGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.descriptionFour.setTextColor(viewModelLocationColorGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxFive, viewModelAnalyticsConsentGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.descriptionFive.setTextColor(viewModelAnalyticsColorGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // checkBoxSix shows thirdPartyConsent, local id 3, so its bit 0x8 is lower than those
            // of the boxes before it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxSix, viewModelThirdPartyConsentGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // thirdPartyColor uses bit 0x10. Like the other colors it becomes 0, fully
            // transparent, when the view model or its value is missing.
            this.descriptionSix.setTextColor(viewModelThirdPartyColorGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profilingColor
        flag 1 (0x2L): viewModel.marketingColor
        flag 2 (0x4L): viewModel.analyticsConsent
        flag 3 (0x8L): viewModel.thirdPartyConsent
        flag 4 (0x10L): viewModel.thirdPartyColor
        flag 5 (0x20L): viewModel.extraConsent
        flag 6 (0x40L): viewModel.partnerColor
        flag 7 (0x80L): viewModel.locationConsent
        flag 8 (0x100L): viewModel.locationColor
        flag 9 (0x200L): viewModel.profilingConsent
        flag 10 (0x400L): viewModel.partnerConsent
        flag 11 (0x800L): viewModel.analyticsColor
        flag 12 (0x1000L): viewModel.marketingConsent
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
