/*
 * Binds the details section to five LiveData values of the view model (title, subtitle, giga,
 * total giga and an enabled flag) and fills, shows or hides its views from them. Each LiveData has
 * an observer slot 0 to 4 and a dirty bit of the same position. setViewModel raises 0x20 and
 * invalidateAll sets 0x40, and either one makes executeBindings re-read all five values.
 * executeBindings takes and clears the flags under the lock, re-registers and reads only the
 * values whose bits are set, then writes only the views that depend on them.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.binding.AdaptersKt;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

public class TalbeBexDetailsLayoutBindingImpl extends TalbeBexDetailsLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids cover the two views the binding never writes to. They take slots 7 and 8,
        // after the root at 0 and the six updated views at 1 to 6.
        sViewsWithIds.put(R.id.linearLayout2_co, 7);
        sViewsWithIds.put(R.id.roaming_traffic_layout, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * This row has no field in the base class, so the field is held here for its visibility.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView4;

    public TalbeBexDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the six bound views and the two id-only layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public TalbeBexDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observer slots, matching localFieldId 0 to 4 in
        // onFieldChange. The arguments are reordered into base order: slot 5 is the title, 6 the
        // offer view, 2 giga, 3 bonus and 1 total giga.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.offerView.setTag(null);
        this.gigaView.setTag(null);
        this.bonusView.setTag(null);
        this.totalGigaView.setTag(null);
        setRootTag(root);
        // Leaves bit 0x40 set, so the first executeBindings registers and reads all five LiveData
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone triggers a full pass because every mask in executeBindings includes
                // it. The all-ones starting value is replaced, not merged.
                mDirtyFlags = 0x40L;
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
        // Id 33 is the view model. Another type under that id throws ClassCastException at the
        // cast, and any other id returns false.
        if (33 == variableId) {
            setViewModel((it.dalvara.dea.view.offer.change.TalbeBexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.offer.change.TalbeBexViewModel ViewModel) {
        // The field is written before the bit is raised. Bit 0x20 is in all five masks, so the
        // next bind re-reads every LiveData and moves each observer to the new model's instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 title, 1 total giga, 2
        // enabled, 3 giga, 4 subtitle. Returning true signals that a rebind is needed, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onTotalGigaChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onGigaChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 4 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelT, int fieldId) {
        // Only a whole-value change (fieldId 0) is handled. Any other field id leaves the flags as
        // they are and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches only the 0x61 blocks, so a new title rewrites the title text
                    // and row visibility and nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTotalGigaChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelTotalGiga, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 re-reads only the total giga and relabels totalGigaView.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 recomputes only the giga and bonus visibilities.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGigaChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelGiga, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 re-reads only the giga value and relabels gigaView.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 refreshes only the offer view's text and visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means that a change arriving during the
        // bind sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so all five blocks use the same model even if
        // setViewModel runs meanwhile.
        TalbeBexViewModel viewModel = mViewModel;
        // Defaults apply when the model or a value is missing: null text, zero amounts, and 0
        // (View.VISIBLE) for each visibility.
        java.lang.String viewModelTitleValue = null;
        java.lang.String viewModelSubtitleValue = null;
        long viewModelGigaValue = 0;
        long viewModelTotalGigaValue = 0;
        int bonusViewVisibility = 0;
        int gigaViewVisibility = 0;
        int offerViewVisibility = 0;
        int mboundView4Visibility = 0;
        LiveData<java.lang.String> viewModelTitle = null;
        LiveData<java.lang.Long> viewModelTotalGiga = null;
        LiveData<java.lang.Boolean> viewModelEnabled = null;
        LiveData<java.lang.Long> viewModelGiga = null;
        LiveData<java.lang.String> viewModelSubtitle = null;

        // 0x7f covers bits 0 to 6. When none of them is set, no value is read, and every write
        // block below skips as well.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 = title LiveData (0x1) | view model (0x20) | full rebind (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Registers slot 0 on the current title LiveData in place of any earlier one. With
                // a null model it passes null, which drops the observer.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // A LiveData that has not been given a value yet yields null here, the same as
                    // a missing model.
                    viewModelTitleValue = viewModelTitle.getValue();
                }
                boolean viewModelTitleNull = viewModelTitleValue == null;
                if (viewModelTitleNull) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
                // the title row is hidden while there is no title
                mboundView4Visibility = viewModelTitleNull ? View.GONE : View.VISIBLE;
            }
            // 0x62 = total giga (0x2) | 0x20 | 0x40.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelTotalGiga = viewModel.getTotalGiga();
                }
                updateLiveDataRegistration(1, viewModelTotalGiga);
                // safeUnbox turns a null Long into 0, so a missing model or unset value shows a
                // total of 0.
                viewModelTotalGigaValue = ViewDataBinding.safeUnbox(viewModelTotalGiga != null ? viewModelTotalGiga.getValue() : null);
            }
            // 0x64 = enabled (0x4) | 0x20 | 0x40.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.isEnabled();
                }
                updateLiveDataRegistration(2, viewModelEnabled);
                // A null Boolean unboxes to false.
                boolean viewModelEnabledValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
                if (viewModelEnabledValue) {
                    dirtyFlags |= 0x100L | 0x1000L;
                }
                else {
                    dirtyFlags |= 0x80L | 0x800L;
                }
                // gigaView and bonusView are shown one at a time: true shows bonus and hides giga,
                // while false or null does the reverse.
                bonusViewVisibility = viewModelEnabledValue ? View.VISIBLE : View.GONE;
                gigaViewVisibility = viewModelEnabledValue ? View.GONE : View.VISIBLE;
            }
            // 0x68 = giga (0x8) | 0x20 | 0x40.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelGiga = viewModel.getGiga();
                }
                updateLiveDataRegistration(3, viewModelGiga);
                viewModelGigaValue = ViewDataBinding.safeUnbox(viewModelGiga != null ? viewModelGiga.getValue() : null);
            }
            // 0x70 = subtitle (0x10) | 0x20 | 0x40.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(4, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleValue = viewModelSubtitle.getValue();
                }
                boolean viewModelSubtitleNull = viewModelSubtitleValue == null;
                if (viewModelSubtitleNull) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
                // Only a null subtitle hides the offer view.
                offerViewVisibility = viewModelSubtitleNull ? View.GONE : View.VISIBLE;
            }
        }
        // The writes use the same masks as the reads, so a view is touched only when its value was
        // re-read in this pass. For example, flags of 0x8 alone update only gigaView's label.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleValue);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.offerView, viewModelSubtitleValue);
            this.offerView.setVisibility(offerViewVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // gigaView's visibility is set here, while its label is set in the 0x68 block, so the
            // two change independently.
            this.gigaView.setVisibility(gigaViewVisibility);
            this.bonusView.setVisibility(bonusViewVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // setValueLabel receives the amount and a label string read from resources at bind
            // time.
            AdaptersKt.setValueLabel(this.gigaView, viewModelGigaValue, this.gigaView.getResources().getString(R.string.details_total_giga));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            AdaptersKt.setValueLabel(this.totalGigaView, viewModelTotalGigaValue, this.totalGigaView.getResources().getString(R.string.details_total_giga));
        }
    }
    // bits 0-4: observed live data, bit 5: view model, bit 6: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
