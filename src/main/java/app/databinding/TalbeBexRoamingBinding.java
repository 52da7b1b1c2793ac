/*
 * Shows seven LiveData values from a TalbeBexViewModel across ten views. It drives header text and
 * container visibility, an unlimited label, roaming-layout and divider visibility, an error text,
 * loading-driven confirm and cancel visibility, and two value texts. A LiveData change or a new
 * view model only sets bits and requests a rebind. executeBindings then reads again only the
 * sources whose group mask shares a set bit, registers their observers again, and updates just the
 * matching views. The constructor ends with invalidateAll so the first pass covers every group.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import it.very.mobile.R;

/**
 * Binds a TalbeBexViewModel to the roaming change-offer layout. Local field n owns bit 1<<n of
 * dirtyFlags (ids 0 to 6). 0x80 marks a new view model and 0x100 a full invalidation.
 * executeBindings only touches views whose mask includes a set bit.
 */
public class TalbeBexRoamingBinding extends TalbeBexBinding8  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // The two views found by id go to slots 10 and 11 of the twelve-slot array. Slots 0 to 9
        // are exactly the ten views whose tags the constructor clears.
        VIEW_ID_MAP.put(R.id.linearLayout2_co, 10);
        VIEW_ID_MAP.put(R.id.roaming_traffic_layout, 11);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat roamingLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.LinearLayout roamingContainer;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerView;

    /**
     * Starts as -1, all bits set, but invalidateAll in the constructor overwrites it with 0x100.
     * Bits above 0x100 are only ever set on the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;
    public TalbeBexRoamingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_ID_MAP));
    }
    public TalbeBexRoamingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven local fields, ids 0 to 6, match the seven updateLiveDataRegistration calls in
        // executeBindings. The seven views go to the superclass by array slot.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.headerText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.headerView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.headerView.setTag(null);
        this.roamingLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.roamingLayout.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.roamingContainer = (android.widget.LinearLayout) bindings[7];
        this.roamingContainer.setTag(null);
        this.strikePriceText.setTag(null);
        this.confirmText.setTag(null);
        this.cancelText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough, because every group mask in executeBindings includes it,
                // so all seven sources are read again.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the only id accepted. Any other id returns false, so the caller can see the value
        // was not applied.
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.offer.change.TalbeBexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.offer.change.TalbeBexViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is also in every group mask. A new view model therefore re-reads all seven
            // LiveData sources and moves the observers off the old model's LiveData.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order in executeBindings: 0 searchText, 1 unlimited, 2
        // contract id, 3 loading, 4 tariffId, 5 addOnSelectable, 6 errorMessage. Each case's
        // handler sets bit 1<<id, whatever its name.
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToggleData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLongData((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 3 :
                return onChangeFlagData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAmountData((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 5 :
                return onChangeBooleanData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeDescriptionData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole value changed, marks the field dirty; any other id returns
     * false. The six handlers below follow the same pattern, each with its own bit.
     */
    public final boolean onChangeSubtitleData(androidx.lifecycle.MutableLiveData<java.lang.String> SubtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToggleData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ToggleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLongData(androidx.lifecycle.MutableLiveData<java.lang.Long> LongData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FlagData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAmountData(androidx.lifecycle.MutableLiveData<java.lang.Long> AmountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBooleanData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDescriptionData(androidx.lifecycle.MutableLiveData<java.lang.String> DescriptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change during the view
            // updates sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        it.dalvara.dea.view.offer.change.TalbeBexViewModel viewModel = this.viewModel;
        // These defaults remain when the view model or a LiveData is null. The Long and Boolean
        // values are then unboxed with safeUnbox, so a null becomes 0 or false, while strings and
        // the unlimited flag can stay null.
        java.lang.Long viewModelGetContractIdGet = 0L;
        java.lang.String viewModelErrorMessageGet = null;
        java.lang.Integer strikePriceTextVISIBILITYGet = 0;
        java.lang.String viewModelSearchTextGet = null;
        java.lang.Integer viewModelGetLoadingBooleanViewVISIBLEVISIBLEGone = 0;
        java.lang.Long viewModelGetTariffIdGet = 0L;
        java.lang.Boolean viewModelUnlimitedGet = null;
        java.lang.Boolean viewModelGetAddOnSelectableGet = false;
        java.lang.Boolean viewModelLoadingGet = null;
        java.lang.Integer viewModelLoadingViewGONEGONEVISIBLE = 0;
        java.lang.Integer viewModelSearchTextNullViewVISIBILITYGone = 0;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelGetContractId = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUnlimited = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAddOnSelectable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelTariffId = null;

        // 0x1ff covers bits 0 to 8, which are the seven field bits plus 0x80 and 0x100. Each
        // nested mask is one or two field bits joined with those two shared bits.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.getSearchText();
                    }
                // Registering on every pass keeps the observer on the LiveData the view model
                // currently returns. A null argument drops the earlier observer for that id, and
                // the same holds for each registration below.
                updateLiveDataRegistration(0, viewModelSearchText);


                if (viewModelSearchText != null) {
                    // read viewModel.searchText.getValue()
                    viewModelSearchTextGet = viewModelSearchText.getValue();
                }


                    // read (viewModel.searchText.getValue()) == (null)
                    boolean viewModelSearchTextGetValueNull = (viewModelSearchTextGet) == (null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelSearchTextGetValueNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read (viewModel.searchText.getValue()) == (null) ? View.GONE : View.VISIBLE
                    viewModelSearchTextNullViewVISIBILITYGone = ((viewModelSearchTextGetValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // unlimited and the contract id are read together, so a change in either one (bit 0x2
            // or 0x4) refreshes both values.
            if ((dirtyFlags & 0x186L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.unlimited
                        viewModelUnlimited = viewModel.getUnlimited();
                        // read viewModel.getContractId
                        viewModelGetContractId = viewModel.getContractId();
                    }
                updateLiveDataRegistration(1, viewModelUnlimited);
                updateLiveDataRegistration(2, viewModelGetContractId);


                if (viewModelUnlimited != null) {
                    // read viewModel.unlimited.getValue()
                    viewModelUnlimitedGet = viewModelUnlimited.getValue();
                }
                if (viewModelGetContractId != null) {
                    // read viewModel.getContractId.getValue()
                    viewModelGetContractIdGet = viewModelGetContractId.getValue();
                }


                    // read safeUnbox(viewModel.getContractId.getValue())
                    viewModelGetContractIdGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetContractIdGet);
            }
            // Example: loading true gives confirmText GONE and cancelText VISIBLE. False, a null
            // value or a null LiveData unboxes to false and gives the reverse.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                updateLiveDataRegistration(3, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGet = viewModelLoading.getValue();
                }


                    // read safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.loading ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGONEGONEVISIBLE = ((viewModelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    viewModelGetLoadingBooleanViewVISIBLEVISIBLEGone = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null tariffId value or LiveData leaves 0, which setValueText then receives.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tariffId
                        viewModelTariffId = viewModel.getTariffId();
                    }
                updateLiveDataRegistration(4, viewModelTariffId);


                if (viewModelTariffId != null) {
                    // read viewModel.tariffId.getValue()
                    viewModelGetTariffIdGet = viewModelTariffId.getValue();
                }


                    // read safeUnbox(viewModel.tariffId.getValue())
                    viewModelGetTariffIdGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetTariffIdGet);
            }
            // A missing addOnSelectable value unboxes to false before it is passed to
            // setGoneOrShow for both roamingLayout and divider.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.addOnSelectable
                        viewModelAddOnSelectable = viewModel.getAddOnSelectable();
                    }
                updateLiveDataRegistration(5, viewModelAddOnSelectable);


                if (viewModelAddOnSelectable != null) {
                    // read viewModel.addOnSelectable.getValue()
                    viewModelGetAddOnSelectableGet = viewModelAddOnSelectable.getValue();
                }


                    // read safeUnbox(viewModel.addOnSelectable.getValue())
                    viewModelGetAddOnSelectableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetAddOnSelectableGet);
            }
            // Only a null error message hides strikePriceText; an empty string still makes it
            // VISIBLE.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                updateLiveDataRegistration(6, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGet = viewModelErrorMessage.getValue();
                }


                    // read (viewModel.errorMessage.getValue()) == (null)
                    boolean viewModelErrorMessageGetValueNull = (viewModelErrorMessageGet) == (null);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelErrorMessageGetValueNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read (viewModel.errorMessage.getValue()) == (null) ? View.GONE : View.VISIBLE
                    strikePriceTextVISIBILITYGet = ((viewModelErrorMessageGetValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Each output mask equals, or is a subset of, the mask of the block that computed its
        // value (0x182 lies within 0x186). So every view is set only from values read in this
        // pass, never from an unread default.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelSearchTextGet);
            // Example: a null searchText value gives roamingContainer GONE and null header text.
            // Any non-null string, even an empty one, makes the container VISIBLE.
            this.roamingContainer.setVisibility(viewModelSearchTextNullViewVISIBILITYGone);
        }
        // headerView depends only on bit 0x2, so a contract id change alone (0x4) skips it but
        // still rebinds messageText below. viewModelUnlimitedGet stays boxed, so the adapter can
        // receive null.
        if ((dirtyFlags & 0x182L) != 0) {

            BindingAdapters.setUnlimitedLabel(this.headerView, viewModelUnlimitedGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            BindingAdapters.setGoneOrShow(this.roamingLayout, viewModelGetAddOnSelectableGet);
            BindingAdapters.setGoneOrShow(this.divider, viewModelGetAddOnSelectableGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strikePriceText, viewModelErrorMessageGet);
            this.strikePriceText.setVisibility(strikePriceTextVISIBILITYGet);
        }
        // Both views get opposite visibilities from the same loading value.
        if ((dirtyFlags & 0x188L) != 0) {

            this.confirmText.setVisibility(viewModelLoadingViewGONEGONEVISIBLE);
            this.cancelText.setVisibility(viewModelGetLoadingBooleanViewVISIBLEVISIBLEGone);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // confirmText also gets its text here from tariffId and the details_total_giga string.
            // This runs apart from the loading visibility set above, because the masks differ.
            BindingAdapters.setValueText(this.confirmText, viewModelGetTariffIdGet, this.confirmText.getResources().getString(R.string.details_total_giga));
        }
        if ((dirtyFlags & 0x186L) != 0) {

            // messageText takes the unboxed contract id, the same resource string and the
            // still-boxed unlimited flag. It is rebound when either the contract id or unlimited
            // changes.
            BindingAdapters.setUnlimitedValue(this.messageText, viewModelGetContractIdGet, this.messageText.getResources().getString(R.string.details_total_giga), viewModelUnlimitedGet);
        }
    }
}
