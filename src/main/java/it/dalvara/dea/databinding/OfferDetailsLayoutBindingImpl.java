/*
 * Binds the offer details layout to a DetailsViewModel through three LiveData values: roaming
 * active, total giga and used giga. They drive the subtitle and used-giga visibility and the two
 * giga labels. Change callbacks and setViewModel each set one bit in mDirtyFlags under the
 * instance lock. executeBindings takes and clears those bits, re-reads and re-registers only the
 * LiveData whose own bit, the model bit or the invalidate-all bit is set, then updates only the
 * dependent views. A missing model or value falls back to false or 0 through safeUnbox.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.binding.AdaptersKt;
import it.dalvara.dea.view.details.DetailsViewModel;

public class OfferDetailsLayoutBindingImpl extends OfferDetailsLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5 hold views found by id. Slots 0 to 3 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.roaming_traffic_layout, 4);
        sViewsWithIds.put(R.id.roaming_traffic_tooltip, 5);
    }

    public OfferDetailsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public OfferDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed LiveData: 0 roaming active, 1 total giga, 2 used
        // giga, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (AppCompatTextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.roamingSubtitle.setTag(null);
        this.offerDetailsLayout.setTag(null);
        this.usedGigaText.setTag(null);
        this.totalGigaText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Every mask in executeBindings (0x19, 0x1a, 0x1c)
                // includes it, so all three values are re-read.
                mDirtyFlags = 0x10L;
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
            setViewModel((DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three masks as well, so replacing the model refreshes every bound
            // view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration. An unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRoamingActive((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalGiga((MutableLiveData<Long>) object, fieldId);
            case 2 :
                return onChangeViewModelUsedGiga((MutableLiveData<Long>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelRoamingActive(MutableLiveData<Boolean> ViewModelRoamingActive, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and counts as a change; the other two handlers follow the
        // same rule for bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTotalGiga(MutableLiveData<Long> ViewModelTotalGiga, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUsedGiga(MutableLiveData<Long> ViewModelUsedGiga, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Snapshot and clear under the lock, so a change arriving mid-bind sets a fresh bit
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailsViewModel viewModel = mViewModel;
        int viewModelRoamingActiveViewVISIBLEViewGONE = 0;
        int viewModelRoamingActiveViewGONEViewVISIBLE = 0;
        LiveData<Boolean> viewModelRoamingActive = null;
        LiveData<Long> viewModelUsedGiga = null;
        Boolean viewModelRoamingActiveGetValue = null;
        Long viewModelTotalGigaGetValue = null;
        LiveData<Long> viewModelTotalGiga = null;
        long viewModelUsedGigaSafeUnbox = 0L;
        long viewModelTotalGigaSafeUnbox = 0L;
        boolean viewModelRoamingActiveSafeUnbox = false;
        Long viewModelUsedGigaGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is roaming 0x1 plus model 0x8 plus invalidate-all 0x10. For example, a
            // total-giga change alone (0x2) skips this block and leaves the roaming registration
            // untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRoamingActive()
                        viewModelRoamingActive = viewModel.getRoamingActive();
                    }
                // Registering a null LiveData still drops the observer previously held in slot 0,
                // which matters when the model is swapped.
                updateLiveDataRegistration(0, viewModelRoamingActive);


                if (viewModelRoamingActive != null) {
                    // read viewModel.getRoamingActive().getValue()
                    viewModelRoamingActiveGetValue = viewModelRoamingActive.getValue();
                }

                // safeUnbox turns a null Boolean into false, so with no model or no value the
                // subtitle is hidden and usedGigaText is shown.
                viewModelRoamingActiveSafeUnbox = ViewDataBinding.safeUnbox(viewModelRoamingActiveGetValue);

                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelRoamingActiveSafeUnbox) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // The two visibilities are complementary: true gives subtitle VISIBLE and
                // usedGigaText GONE, false the reverse.
                viewModelRoamingActiveViewVISIBLEViewGONE = ((viewModelRoamingActiveSafeUnbox) ? (View.VISIBLE) : (View.GONE));
                viewModelRoamingActiveViewGONEViewVISIBLE = ((viewModelRoamingActiveSafeUnbox) ? (View.GONE) : (View.VISIBLE));
            }
            // Mask 0x1a is total giga 0x2 plus 0x8 plus 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTotalGiga()
                        viewModelTotalGiga = viewModel.getTotalGiga();
                    }
                updateLiveDataRegistration(1, viewModelTotalGiga);


                if (viewModelTotalGiga != null) {
                    // read viewModel.getTotalGiga().getValue()
                    viewModelTotalGigaGetValue = viewModelTotalGiga.getValue();
                }

                // A null Long becomes 0L, so the label is given 0 when no value is set.
                viewModelTotalGigaSafeUnbox = ViewDataBinding.safeUnbox(viewModelTotalGigaGetValue);
            }
            // Mask 0x1c is used giga 0x4 plus 0x8 plus 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUsedGiga()
                        viewModelUsedGiga = viewModel.getUsedGiga();
                    }
                updateLiveDataRegistration(2, viewModelUsedGiga);


                if (viewModelUsedGiga != null) {
                    // read viewModel.getUsedGiga().getValue()
                    viewModelUsedGigaGetValue = viewModelUsedGiga.getValue();
                }

                viewModelUsedGigaSafeUnbox = ViewDataBinding.safeUnbox(viewModelUsedGigaGetValue);
            }
        }
        // The visibility locals are only computed under this same mask, which is why the test
        // repeats it. Otherwise they would still hold 0 and would wrongly be applied.
        if ((dirtyFlags & 0x19L) != 0) {

            this.roamingSubtitle.setVisibility(viewModelRoamingActiveViewVISIBLEViewGONE);
            this.usedGigaText.setVisibility(viewModelRoamingActiveViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The label text is fetched from the view's resources each time this branch runs.
            AdaptersKt.setValueLabel(this.usedGigaText, viewModelUsedGigaSafeUnbox, usedGigaText.getResources().getString(R.string.details_total_giga));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            AdaptersKt.setValueLabel(this.totalGigaText, viewModelTotalGigaSafeUnbox, totalGigaText.getResources().getString(R.string.details_total_giga));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getRoamingActive()
        flag 1 (0x2L): viewModel.getTotalGiga()
        flag 2 (0x4L): viewModel.getUsedGiga()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flags 5-8 (0x20L-0x100L): branches taken on the roaming value
    flag mapping end*/
}
