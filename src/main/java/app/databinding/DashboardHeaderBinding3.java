/*
 * Binds a dashboard header's views to a DashboardViewModel: the profile icon's visibility follows
 * the e-SIM flag, the current-line icon's visibility follows the promo and refreshing flags, and
 * the title shows the line alias passed through TextFormatter.formatLineId. Changes arrive through
 * setViewModel or through four observed LiveData slots, and each one sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock and
 * recomputes only the views whose masks match them. The constructor calls invalidateAll so that
 * the first pass sets every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.TextFormatter;
import it.very.mobile.R;

public class DashboardHeaderBinding3 extends DashboardNewOverlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps two layout ids to slots 4 and 5 of the array built by mapBindings; the constructor
     * later casts those slots to the LinearLayout and ImageButton handed to the superclass.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.layout_current_line, 4);
        viewIdMap.put(R.id.btn_user_profile, 5);
    }
    /**
     * Holds one bit per pending change, as listed in the flag mapping at the end of the class; it
     * starts with every bit set, and the constructor's invalidateAll replaces it with 0x20, the
     * full-refresh bit.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView profileIcon;
    @NonNull
    public final AppCompatImageView currentIcon;

    /**
     * mapBindings collects the root's views into a six-slot array, indexes 0 to 5, which the other
     * constructor unpacks.
     */
    public DashboardHeaderBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    public DashboardHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable fields and matches LiveData slots 0 to 3 used in
        // onFieldChange and executeBindings; slots 5, 4 and 2 become the superclass's button, line
        // container and title text.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.profileIcon.setTag(null);
        this.currentIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.currentIcon.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing: 0x20 alone matches all three masks, 0x35, 0x32 and
                // 0x38, so every view is rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit waits for executeBindings, which resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the only variable id this binding accepts; any other id returns false so the
        // caller knows it was not set here.
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.dashboard.DashboardViewModel ViewModel) {
        // The 0x10 bit is in every mask, so a new view model makes the next pass re-read all four
        // LiveData values and repoint their observer slots.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of property 49, then schedules executeBindings.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration: 0 promo, 1 e-SIM, 2
        // refreshing, 3 line alias; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onValueChanged0((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onValueChanged1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onValueChanged2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onValueChanged3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onValueChanged0(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPromoVisible, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the LiveData value, sets the promo bit 0x1; other field
            // ids report no change.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as onValueChanged0, setting the e-SIM bit 0x2.
     */
    public final boolean onValueChanged1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsESim, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, setting the refreshing bit 0x4, which is part of mask 0x35.
     */
    public final boolean onValueChanged2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, setting the line-alias bit 0x8, which is part of mask 0x38.
     */
    public final boolean onValueChanged3(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLineAlias, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null or false, which is what the views receive when mViewModel or a
        // LiveData is null.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshing = null;
        boolean viewModelRefreshingGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPromoVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsESim = null;
        it.dalvara.dea.view.dashboard.DashboardViewModel viewModel = mViewModel;
        boolean viewModelIsESimGetValue = false;
        boolean viewModelRefreshingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLineAlias = null;
        java.lang.String viewModelLineAliasGetValue = null;
        int viewModelIsESimViewVISIBLEViewGONE = 0;
        boolean viewModelPromoVisibleGetValue0 = false;
        int viewModelRefreshingViewGONEViewVISIBLE2 = 0;
        java.lang.String viewModelLineAliasFormatLineIdViewModelDashboardLineAliasText = null;

        // 0x35 covers the promo LiveData, the refreshing LiveData, the view model and full
        // refresh, since the current-line icon depends on both flags.
        if ((dirtyFlags & 0x35L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getPromoVisible()
                    viewModelPromoVisible = viewModel.getPromoVisible();
                }
            // Points observer slot 0 at the promo LiveData so its changes reach onValueChanged0.
            updateLiveDataRegistration(0, viewModelPromoVisible);


                // safeUnbox turns a null Boolean into false.
                if (viewModelPromoVisible != null) {
                    // read viewModel.getPromoVisible().getValue()
                    viewModelPromoVisibleGetValue0 = ViewDataBinding.safeUnbox(viewModelPromoVisible.getValue());
                }
            if((dirtyFlags & 0x35L) != 0) {
                // Records the branch in the local copy only: 0x200 when promo is true, which gates
                // the refreshing read below, otherwise 0x100.
                if(viewModelPromoVisibleGetValue0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

                // Reached only when promo is true, so while promo is false the refreshing LiveData
                // is neither read nor re-registered here.
                if (viewModel != null) {
                    // read viewModel.getRefreshing()
                    viewModelRefreshing = viewModel.getRefreshing();
                }
            updateLiveDataRegistration(2, viewModelRefreshing);


                if (viewModelRefreshing != null) {
                    // read viewModel.getRefreshing().getValue()
                    viewModelRefreshingGetValue = ViewDataBinding.safeUnbox(viewModelRefreshing.getValue());
                }


                // read !viewModel.getRefreshing().getValue()
                viewModelRefreshingGetValue1 = !viewModelRefreshingGetValue;
        }

        // Worked example: promo true and refreshing false gives true, so the icon is GONE; promo
        // true with refreshing true, or promo false, gives false, so it is VISIBLE.
        if ((dirtyFlags & 0x35L) != 0) {

                // read viewModel.getPromoVisible().getValue() ? !viewModel.getRefreshing().getValue() : false
                viewModelRefreshingGetValue1= viewModelPromoVisibleGetValue0 ? viewModelRefreshingGetValue1 : false;
            if((dirtyFlags & 0x35L) != 0) {
                if(viewModelRefreshingGetValue1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.getPromoVisible().getValue() ? !viewModel.getRefreshing().getValue() : false ? View.GONE : View.VISIBLE
                viewModelRefreshingViewGONEViewVISIBLE2 = ((viewModelRefreshingGetValue1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // 0x32 covers the e-SIM LiveData, the view model and full refresh; the profile icon is
        // VISIBLE for true and GONE for false or null.
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getIsESim()
                    viewModelIsESim = viewModel.getIsESim();
                }
            updateLiveDataRegistration(1, viewModelIsESim);


                if (viewModelIsESim != null) {
                    // read viewModel.getIsESim().getValue()
                    viewModelIsESimGetValue = ViewDataBinding.safeUnbox(viewModelIsESim.getValue());
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelIsESimGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.getIsESim().getValue() ? View.VISIBLE : View.GONE
                viewModelIsESimViewVISIBLEViewGONE = ((viewModelIsESimGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x38 covers the line-alias LiveData, the view model and full refresh; a null view model
        // or value passes null to formatLineId.
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getLineAlias()
                    viewModelLineAlias = viewModel.getLineAlias();
                }
            updateLiveDataRegistration(3, viewModelLineAlias);


                if (viewModelLineAlias != null) {
                    // read viewModel.getLineAlias().getValue()
                    viewModelLineAliasGetValue = viewModelLineAlias.getValue();
                }


                // read TextFormatter.INSTANCE.formatLineId(viewModel.getLineAlias().getValue())
                viewModelLineAliasFormatLineIdViewModelDashboardLineAliasText = TextFormatter.INSTANCE.formatLineId(viewModelLineAliasGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Views are written only after all values are computed, each guarded by the same mask
            // as its value block, so unaffected views keep their state.
            this.profileIcon.setVisibility(viewModelIsESimViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            this.currentIcon.setVisibility(viewModelRefreshingViewGONEViewVISIBLE2);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // TextViewBindingAdapter.setText leaves the text alone when the new value equals the
            // one shown.
            TextViewBindingAdapter.setText(this.titleText, viewModelLineAliasFormatLineIdViewModelDashboardLineAliasText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getPromoVisible()
        flag 1 (0x2L): viewModel.getIsESim()
        flag 2 (0x4L): viewModel.getRefreshing()
        flag 3 (0x8L): viewModel.getLineAlias()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.getPromoVisible().getValue() ? !viewModel.getRefreshing().getValue() : false ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.getPromoVisible().getValue() ? !viewModel.getRefreshing().getValue() : false ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.getPromoVisible().getValue() ? !viewModel.getRefreshing().getValue() : false
        flag 9 (0x200L): viewModel.getPromoVisible().getValue() ? !viewModel.getRefreshing().getValue() : false
        flag 10 (0x400L): viewModel.getIsESim().getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.getIsESim().getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
