/*
 * Binds a traffic-details screen and three included child bindings to a DetailsTrafficViewModel.
 * Setters, LiveData observers and child changes set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings then snapshots and clears those bits and reads the model's loading,
 * empty-flag, paid-loading and traffic-value LiveData plus isPaidTraffic. From these it derives a
 * title and visibilities, applies only the updates whose inputs changed, and finally runs the
 * children's pending bindings. The constructor must map views, register the children and
 * invalidate before the first bind, and both lifecycle owner and invalidation are forwarded to
 * every child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

public class TrafficDetailsBinding3 extends DetailsTrafficBinding3 {

    /**
     * The bindings array has 11 slots. The root in slot 0 includes three layouts whose bindings
     * land in slots 6, 7 and 8, and the two ids below are views without expressions, placed in
     * slots 9 and 10.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[] {"traffic_details_no_entries", "traffic_details_error", "traffic_detail_header_layout"},
                new int[] {6, 7, 8},
                new int[] {R.layout.traffic_details_no_entries, R.layout.traffic_details_error, R.layout.traffic_detail_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subHeader, 9);
        sViewsWithIds.put(R.id.rv_traffic_details_category, 10);
    }
    /**
     * The bits are: 0x1 getLoading LiveData, 0x2 headerSection, 0x4 getEmptyFlag LiveData, 0x8
     * footerSection, 0x10 summarySection, 0x20 getPaidLoading LiveData, 0x40 getTrafficValue
     * LiveData, 0x80 view model, 0x100 full invalidation. The constructor's invalidateAll replaces
     * the -1 start value.
     */
    public long mDirtyFlags = -1L;
    /**
     * These bound views have no id and are taken from slots 0 and 5 of the mapped array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;

    /**
     * mapBindings walks the inflated root, using the two tables above to fill the 11-slot array
     * that the other constructor casts apart.
     */
    public TrafficDetailsBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed up is the number of observable local fields, matching ids 0 to 6 in
     * onFieldChange.
     */
    public TrafficDetailsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
                , (TrafficDetailsBinding) bindings[8]
                , (TrafficDetailsErrorBinding) bindings[7]
                , (ConfirmTalbeBexBinding2) bindings[6]
                );
        // Once the views are mapped, the layout's binding tags are cleared from them.
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rootLayout.setTag(null);
        this.toggle.setTag(null);
        // Marks the included bindings as contained in this one, so their rebind requests are
        // routed through this binding.
        setContainedBinding(this.headerSection);
        setContainedBinding(this.summarySection);
        setContainedBinding(this.footerSection);
        setRootTag(root);
        // Schedules the first full bind; without it the views would stay unbound until some setter
        // runs.
        invalidateAll();
    }

    /**
     * Assigns 0x100 instead of OR-ing it in. Every apply mask in executeBindings includes 0x100,
     * so the next pass recomputes everything. The children are invalidated before the rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        footerSection.invalidateAll();
        summarySection.invalidateAll();
        headerSection.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or any child has pending bindings.
     * Own bits are read under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (summarySection.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 49 is the view model; any other id is ignored and reported as not set. An object
     * of another type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x80 and notifies property 49, then requests a rebind. The views
     * change on the next executeBindings, not here.
     */
    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the children observe their LiveData under the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerSection.setLifecycleOwner(lifecycleOwner);
        summarySection.setLifecycleOwner(lifecycleOwner);
        headerSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a change notification's local field id to a dirty bit. Ids 0, 2, 5 and 6 are the
     * LiveData slots registered in executeBindings; 1, 3 and 4 are the included bindings.
     * Returning true makes the runtime request a rebind, and unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderLayoutViewModelCompleteFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHeaderSection((TrafficDetailsBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShowTabViewModelSwitchChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFooterSection((ConfirmTalbeBexBinding2) object, fieldId);
            case 4 :
                return onChangeSummarySection((TrafficDetailsErrorBinding) object, fieldId);
            case 5 :
                return onChangeViewModelHeaderLayoutViewModelIsPaidLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelHeaderLayoutViewModelTrafficValue((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, meaning the whole object changed, and sets its
     * own bit. Any other fieldId leaves the flags alone and returns false.
     */
    public final boolean onChangeViewModelShowTabViewModelSwitchChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowTabViewModelSwitchChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHeaderLayoutViewModelCompleteFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHeaderLayoutViewModelCompleteFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooterSection(ConfirmTalbeBexBinding2 FooterSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHeaderLayoutViewModelTrafficValue(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelHeaderLayoutViewModelTrafficValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHeaderLayoutViewModelIsPaidLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHeaderLayoutViewModelIsPaidLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSummarySection(TrafficDetailsErrorBinding SummarySection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderSection(TrafficDetailsBinding HeaderSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a change arriving while views update
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel viewModel = mViewModel;
        java.lang.Double viewModelTrafficValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelTrafficValue = null;
        boolean viewModelCompleteFlagGetValue;
        int viewModelSwitchCheckedViewVISIBLEViewGONE;
        boolean viewModelIsPaidTraffic;
        int viewModelIsPaidTrafficViewVISIBLEViewGONE;
        int viewModelIsPaidLoadingViewVISIBLEViewGONE;
        boolean viewModelTrafficValueNotZero;
        int viewModelTrafficValueNotZeroViewVISIBLEViewGONE;
        java.lang.String viewModelIsPaidTrafficTitle;

        // 0x1e5 covers every LiveData slot plus the model and invalidation bits. When none is set,
        // every derived value falls back to its default in the else branch.
        if ((dirtyFlags & 0x1e5L) != 0) {
            // The loading LiveData is read when it, the model, the traffic value or invalidation
            // changed. Registering slot 0, possibly with null, keeps the observer on whatever
            // LiveData the current model returns.
            long completeFlagDirtyFlags = dirtyFlags & 0x1c1L;
            if (completeFlagDirtyFlags != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCompleteFlag = null;
                if (viewModel != null) {
                    viewModelCompleteFlag = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelCompleteFlag);
                // safeUnbox turns a missing model or an unset value into false.
                viewModelCompleteFlagGetValue = ViewDataBinding.safeUnbox(viewModelCompleteFlag != null ? viewModelCompleteFlag.getValue() : null);
                if (completeFlagDirtyFlags != 0) {
                    // Bits from 0x200 up to 0x10000000 only record which branch was taken; later
                    // steps read just 0x10000, 0x80000 and 0x200000.
                    if (viewModelCompleteFlagGetValue) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                viewModelCompleteFlagGetValue = false;
            }
            // The empty flag drives the footer section's visibility: true shows it, while false or
            // no value hides it.
            long switchCheckedDirtyFlags = dirtyFlags & 0x184L;
            if (switchCheckedDirtyFlags != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSwitchChecked = null;
                if (viewModel != null) {
                    viewModelSwitchChecked = viewModel.getEmptyFlag();
                }
                updateLiveDataRegistration(2, viewModelSwitchChecked);
                boolean viewModelSwitchCheckedGetValue = ViewDataBinding.safeUnbox(viewModelSwitchChecked != null ? viewModelSwitchChecked.getValue() : null);
                if (switchCheckedDirtyFlags != 0) {
                    dirtyFlags |= viewModelSwitchCheckedGetValue ? 0x400L : 0x200L;
                }
                viewModelSwitchCheckedViewVISIBLEViewGONE = viewModelSwitchCheckedGetValue ? View.VISIBLE : View.GONE;
            } else {
                viewModelSwitchCheckedViewVISIBLEViewGONE = 0;
            }
            // isPaidTraffic is a plain call, not LiveData, so it is reread only when the model is
            // replaced or everything is invalidated (mask 0x180).
            long isPaidTrafficDirtyFlags = dirtyFlags & 0x180L;
            if (isPaidTrafficDirtyFlags != 0) {
                boolean viewModelIsPaidTraffic1;
                if (viewModel != null) {
                    viewModelIsPaidTraffic = viewModel.isPaidTraffic();
                    viewModelIsPaidTraffic1 = viewModel.isPaidTraffic();
                } else {
                    viewModelIsPaidTraffic = false;
                    viewModelIsPaidTraffic1 = false;
                }
                if (isPaidTrafficDirtyFlags != 0) {
                    if (viewModelIsPaidTraffic) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x180L) != 0) {
                    dirtyFlags |= viewModelIsPaidTraffic1 ? 0x40000L : 0x20000L;
                }
                // For example, isPaidTraffic true selects the only-paid title and shows iconView
                // and mboundView5; false selects the switch title and hides both.
                viewModelIsPaidTrafficTitle = viewModelIsPaidTraffic ? titleText.getResources().getString(R.string.traffic_detail_only_paid_traffic_title) : titleText.getResources().getString(R.string.traffic_detail_switch_paid_traffic_title);
                viewModelIsPaidTrafficViewVISIBLEViewGONE = viewModelIsPaidTraffic1 ? View.VISIBLE : View.GONE;
            } else {
                viewModelIsPaidTrafficTitle = null;
                viewModelIsPaidTrafficViewVISIBLEViewGONE = 0;
                viewModelIsPaidTraffic = false;
            }
            // Paid loading drives the summary section root's visibility, again with no value
            // counting as false.
            long isPaidLoadingDirtyFlags = dirtyFlags & 0x1a0L;
            if (isPaidLoadingDirtyFlags != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPaidLoading = null;
                if (viewModel != null) {
                    viewModelIsPaidLoading = viewModel.getPaidLoading();
                }
                updateLiveDataRegistration(5, viewModelIsPaidLoading);
                boolean viewModelIsPaidLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsPaidLoading != null ? viewModelIsPaidLoading.getValue() : null);
                if (isPaidLoadingDirtyFlags != 0) {
                    dirtyFlags |= viewModelIsPaidLoadingGetValue ? 0x1000000L : 0x800000L;
                }
                viewModelIsPaidLoadingViewVISIBLEViewGONE = viewModelIsPaidLoadingGetValue ? View.VISIBLE : View.GONE;
            } else {
                viewModelIsPaidLoadingViewVISIBLEViewGONE = 0;
            }
            // For example, a traffic value of 0.0 or no value makes viewModelTrafficValueNotZero
            // false and hides toggle, while 12.5 shows it.
            long trafficValueDirtyFlags = dirtyFlags & 0x1c0L;
            if (trafficValueDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModelTrafficValue = viewModel.getTrafficValue();
                } else {
                    viewModelTrafficValue = null;
                }
                updateLiveDataRegistration(6, viewModelTrafficValue);
                if (viewModelTrafficValue != null) {
                    viewModelTrafficValueGetValue = viewModelTrafficValue.getValue();
                }
                viewModelTrafficValueNotZero = ViewDataBinding.safeUnbox(viewModelTrafficValueGetValue) != 0.0;
                if (trafficValueDirtyFlags != 0) {
                    if (viewModelTrafficValueNotZero) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x100000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
                    }
                }
                viewModelTrafficValueNotZeroViewVISIBLEViewGONE = viewModelTrafficValueNotZero ? View.VISIBLE : View.GONE;
            } else {
                viewModelTrafficValueGetValue = null;
                viewModelTrafficValueNotZeroViewVISIBLEViewGONE = 0;
                viewModelTrafficValueNotZero = false;
            }
        } else {
            viewModelTrafficValueGetValue = null;
            viewModelIsPaidTrafficTitle = null;
            viewModelCompleteFlagGetValue = false;
            viewModelSwitchCheckedViewVISIBLEViewGONE = 0;
            viewModelIsPaidTrafficViewVISIBLEViewGONE = 0;
            viewModelIsPaidLoadingViewVISIBLEViewGONE = 0;
            viewModelTrafficValueNotZeroViewVISIBLEViewGONE = 0;
            viewModelIsPaidTraffic = false;
            viewModelTrafficValueNotZero = false;
        }
        // with the complete flag set, the traffic value is needed for the root layout too
        if ((dirtyFlags & 0x10000L) != 0) {
            // When only the loading LiveData changed, the traffic block above was skipped and the
            // not-zero flag would still be false. The value is therefore fetched again here, and
            // slot 6 is re-registered so it stays observed.
            androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelTrafficValue1 = viewModel != null ? viewModel.getTrafficValue() : viewModelTrafficValue;
            updateLiveDataRegistration(6, viewModelTrafficValue1);
            viewModelTrafficValueNotZero = ViewDataBinding.safeUnbox(viewModelTrafficValue1 != null ? viewModelTrafficValue1.getValue() : viewModelTrafficValueGetValue) != 0.0;
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModelTrafficValueNotZero) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
                }
            }
        }
        // For example, loading true with traffic 3.0 makes the combination true (bit 0x400000).
        // Loading false or traffic 0.0 makes it false (bit 0x200000), which sends the root layout
        // to the paid-traffic fallback below.
        long rootLayoutDirtyFlags = dirtyFlags & 0x1c1L;
        boolean viewModelCompleteFlagAndTrafficValueNotZero;
        if (rootLayoutDirtyFlags != 0) {
            if (viewModelCompleteFlagGetValue) {
                viewModelCompleteFlagAndTrafficValueNotZero = viewModelTrafficValueNotZero;
            } else {
                viewModelCompleteFlagAndTrafficValueNotZero = false;
            }
            if (rootLayoutDirtyFlags != 0) {
                if (viewModelCompleteFlagAndTrafficValueNotZero) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            viewModelCompleteFlagAndTrafficValueNotZero = false;
        }
        // the paid traffic flag is read again when one of the fallbacks needs it
        boolean rootLayoutShown;
        boolean rootLayoutShownByPaidTraffic;
        // 0x200000 or 0x80000 means a fallback may need isPaidTraffic, so it is reread from a
        // non-null model. With a null model it stays false.
        if ((dirtyFlags & 0x280000L) != 0) {
            if (viewModel != null) {
                viewModelIsPaidTraffic = viewModel.isPaidTraffic();
            }
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModelIsPaidTraffic) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                rootLayoutShown = true;
                rootLayoutShownByPaidTraffic = viewModelIsPaidTraffic;
            } else {
                rootLayoutShown = true;
                rootLayoutShownByPaidTraffic = false;
            }
        } else {
            rootLayoutShown = true;
            rootLayoutShownByPaidTraffic = false;
        }
        // the title is shown when there is traffic or only paid traffic is listed
        long titleTextDirtyFlags = dirtyFlags & 0x1c0L;
        int titleTextVisibility;
        // For example, traffic 0.0 with isPaidTraffic false hides titleText, while any non-zero
        // traffic forces the local flag to true and shows it. The title string and the root
        // fallback were taken before this overwrite, so it only changes this visibility.
        if (titleTextDirtyFlags != 0) {
            if (viewModelTrafficValueNotZero) {
                viewModelIsPaidTraffic = true;
            }
            if (titleTextDirtyFlags != 0) {
                dirtyFlags |= viewModelIsPaidTraffic ? 0x4000L : 0x2000L;
            }
            titleTextVisibility = viewModelIsPaidTraffic ? View.VISIBLE : View.GONE;
        } else {
            titleTextVisibility = 0;
        }
        long rootLayoutVisibilityDirtyFlags = dirtyFlags & 0x1c1L;
        int rootLayoutVisibility;
        // The root layout shows when loading and non-zero traffic hold together, and otherwise
        // only if isPaidTraffic. For example, loading true, traffic 0.0 and paid true give
        // VISIBLE, while paid false gives GONE.
        if (rootLayoutVisibilityDirtyFlags != 0) {
            if (!viewModelCompleteFlagAndTrafficValueNotZero) {
                rootLayoutShown = rootLayoutShownByPaidTraffic;
            }
            if (rootLayoutVisibilityDirtyFlags != 0) {
                dirtyFlags |= rootLayoutShown ? 0x4000000L : 0x2000000L;
            }
            rootLayoutVisibility = rootLayoutShown ? View.VISIBLE : View.GONE;
        } else {
            rootLayoutVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
            // Runs on a new model or full invalidation: sets the title and the paid-traffic
            // visibilities, then hands the same model to the three included bindings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelIsPaidTrafficTitle);
            this.iconView.setVisibility(viewModelIsPaidTrafficViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelIsPaidTrafficViewVISIBLEViewGONE);
            this.headerSection.setDetailsTrafficViewModel(viewModel);
            this.summarySection.setViewModel(viewModel);
            this.footerSection.setViewModel(viewModel);
        }
        // Each remaining update is gated by the mask of its inputs, so one LiveData change touches
        // only the views that depend on it. For example, paid loading (0x20) alone updates just
        // the summary root, and the empty flag (0x4) alone just the footer root.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
            this.toggle.setVisibility(viewModelTrafficValueNotZeroViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.summarySection.getRoot().setVisibility(viewModelIsPaidLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.footerSection.getRoot().setVisibility(viewModelSwitchCheckedViewVISIBLEViewGONE);
        }
        // Children run their pending bindings after this binding's own views are set, so the model
        // passed to them above is already in place.
        executeBindingsOn(footerSection);
        executeBindingsOn(summarySection);
        executeBindingsOn(headerSection);
    }

}
