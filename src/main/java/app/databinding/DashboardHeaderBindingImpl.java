/*
 * Binds a dashboard header layout to a DashboardViewModel: the view model's line description goes
 * into the title text view and its line alias into the subtitle, and each view is set to GONE when
 * its text is empty. Setting the view model, or a change in either observed LiveData, sets bits in
 * a shared dirty mask under the object's lock and asks for a rebind. executeBindings later takes
 * and clears that mask, re-reads only the affected values and writes them to the views. The
 * constructor maps the inflated views and calls invalidateAll, so the first pass refreshes both
 * text views.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;

public class DashboardHeaderBindingImpl extends DashboardHeaderBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located only by id, without binding expressions; the avatar is mapped to slot 3 of the
     * bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags: 0x1 title data, 0x2 subtitle data, 0x4 view model, 0x8 full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.avatar, 3);
    }

    /**
     * Inflation entry point: mapBindings walks the root into a 4-slot array, which the second
     * constructor then unpacks.
     */
    public DashboardHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DashboardHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields: id 0 is the title LiveData and id 1 the
        // subtitle LiveData, as used by onFieldChange and updateLiveDataRegistration. Slots 2, 3
        // and 1 are passed positionally to the base constructor.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.title.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // The first pass sees every bit set. With no view model yet, both texts resolve to null,
        // TextUtils.isEmpty is true, and both views end up GONE (8).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the mask rather than ORing into it; 0x8 alone is enough because
                // every test in executeBindings (0xf, 0xd, 0xe) includes that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. The mask is read under the same lock its writers
            // use.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is handled, and it goes to setViewModel. Other ids return false so
        // the caller knows the variable was not taken. A wrong-typed value for id 49 fails the
        // cast.
        if (49 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        // The reference is stored before 0x4 is flagged, so a pass that sees the bit also sees the
        // new view model. notifyPropertyChanged(49) then reports the variable change to observers
        // of this binding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 match the registrations made in executeBindings. A true result tells
        // the runtime that a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleData((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitleData(MutableLiveData<String> ViewModelTitleData, int fieldId) {
        // Only fieldId 0 counts as a change. It sets title bit 0x1 and reports true; any other id
        // leaves the mask as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitleData(MutableLiveData<String> ViewModelSubtitleData, int fieldId) {
        // Same rule for the subtitle LiveData, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared in one locked step. A change that arrives while the views
        // are being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DashboardViewModel viewModel = mViewModel;
        String viewModelTitleDataText = null;
        // 0 is VISIBLE; only an empty text switches a view to 8 (GONE).
        int titleVisibility = 0;
        String viewModelSubtitleDataText = null;
        int subtitleVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers title data, the view model and a full rebind. Example: after setViewModel
            // the mask is 0x4, and 0x4 & 0xd is nonzero, so the title runs; 0x4 & 0xe is also
            // nonzero, so the subtitle runs too. A title-only change of 0x1 gives 0x1 & 0xe = 0,
            // so the subtitle is left alone.
            long titleDirty = dirtyFlags & 0xdL;
            if (titleDirty != 0) {
                LiveData<String> viewModelTitleData;
                if (viewModel != null) {
                    viewModelTitleData = viewModel.getLineDescription();
                } else {
                    viewModelTitleData = null;
                }
                // Registering under local id 0 moves the observer to the current LiveData, or
                // drops it when that LiveData is null. Later value changes then come back through
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelTitleData);
                if (viewModelTitleData != null) {
                    viewModelTitleDataText = viewModelTitleData.getValue();
                }
                // TextUtils.isEmpty treats both null and "" as empty. A missing view model, a
                // missing LiveData or an unset value therefore all hide the title.
                boolean titleEmpty = TextUtils.isEmpty(viewModelTitleDataText);
                if (titleDirty != 0) {
                    dirtyFlags |= titleEmpty ? 0x80L : 0x40L;
                }
                if (titleEmpty) {
                    titleVisibility = 8;
                }
            }
            // 0xe covers subtitle data, the view model and a full rebind; the subtitle LiveData is
            // registered as local id 1.
            long subtitleDirty = dirtyFlags & 0xeL;
            if (subtitleDirty != 0) {
                LiveData<String> viewModelSubtitleData;
                if (viewModel != null) {
                    viewModelSubtitleData = viewModel.getLineAlias();
                } else {
                    viewModelSubtitleData = null;
                }
                updateLiveDataRegistration(1, viewModelSubtitleData);
                if (viewModelSubtitleData != null) {
                    viewModelSubtitleDataText = viewModelSubtitleData.getValue();
                }
                boolean subtitleEmpty = TextUtils.isEmpty(viewModelSubtitleDataText);
                if (subtitleDirty != 0) {
                    dirtyFlags |= subtitleEmpty ? 0x20L : 0x10L;
                }
                if (subtitleEmpty) {
                    subtitleVisibility = 8;
                }
            }
        }
        // Each view is written only when its own inputs were dirty, using the values computed
        // above; visibility is set before the text.
        if ((dirtyFlags & 0xdL) != 0) {
            this.title.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.title, viewModelTitleDataText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.subtitle.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitleDataText);
        }
    }
}
