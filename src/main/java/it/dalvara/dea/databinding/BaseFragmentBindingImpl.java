/*
 * Binds a BaseViewModel to a fragment layout through four LiveData values, which drive the root
 * background colour, a RelativeLayout, the right icon and the title text. Setting the view model,
 * or a change in any of those LiveData, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under a lock, re-reads only the values whose bits
 * are set, and pushes them into the views. Each LiveData is registered in its own slot, 0 to 3,
 * and onFieldChange maps a change in a slot back to that value's bit.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.base.Action;
import it.dalvara.dea.view.base.BaseViewModel;
import it.dalvara.dea.view.binding.AdaptersKt;

public class BaseFragmentBindingImpl extends BaseFragmentBinding  {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views known only by id go to slots 4 and 5; slots 0 to 3 hold the views that
        // binding expressions write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alt_cta, 4);
        sViewsWithIds.put(R.id.content, 5);
    }
    /**
     * Root view from slot 0; executeBindings sets its background from the flag value.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;

    /**
     * mapBindings walks the view tree once into a six-slot array, indices 0 to 5, which the other
     * constructor then casts slot by slot.
     */
    public BaseFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BaseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, one for each LiveData registered in
        // executeBindings as slots 0 to 3.
        super(bindingComponent, root, 4
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout used to mark each bound view, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings sets every view, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the field's all-ones start value; 0x20 is the
                // full-refresh bit and is inside every mask in executeBindings (0x31, 0x32, 0x34,
                // 0x38), so all four values are re-read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the only variable id this binding accepts, the same id it reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (29 == variableId) {
            setBaseViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseViewModel(@Nullable BaseViewModel BaseViewModel) {
        this.mBaseViewModel = BaseViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four masks, so a new view model, or null, re-reads and
            // re-registers every LiveData; with null every value falls back to null or false.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration; an unknown slot
        // returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseViewModelAction((MutableLiveData<Action>) object, fieldId);
            case 1 :
                return onChangeBaseViewModelFlag((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeBaseViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeBaseViewModelTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBaseViewModelAction(MutableLiveData<Action> BaseViewModelAction, int fieldId) {
        // Only fieldId 0 marks the value dirty and returns true; any other id returns false and
        // leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is matched only by mask 0x31, so only the right icon is rebound.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBaseViewModelFlag(MutableLiveData<Boolean> BaseViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is matched by mask 0x32, which recomputes the background colour.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBaseViewModelEnabled(MutableLiveData<Boolean> BaseViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is matched by mask 0x34, the RelativeLayout update.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBaseViewModelTitle(MutableLiveData<String> BaseViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is matched by mask 0x38, so a title change touches only titleText.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step; a change that arrives while the views are
        // being set raises fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel baseViewModel = mBaseViewModel;
        LiveData<Action> baseViewModelAction = null;
        LiveData<Boolean> baseViewModelFlag = null;
        LiveData<Boolean> baseViewModelEnabled = null;
        LiveData<String> baseViewModelTitle = null;
        Action baseViewModelActionGetValue = null;
        boolean baseViewModelFlagGetValueBoolean = false;
        int baseViewModelFlagColor = 0;
        boolean baseViewModelEnabledGetValueBoolean = false;
        String baseViewModelTitleGetValue = null;

        // 0x3f is the union of all six bits; for example, a title change leaves dirtyFlags at 0x8,
        // so only the 0x38 blocks run and the other views are left untouched.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (baseViewModel != null) {
                    baseViewModelAction = baseViewModel.b();
                }
                // Registering on every matching pass moves observation to the current model's
                // LiveData; with a null model, slot 0 observes nothing.
                updateLiveDataRegistration(0, baseViewModelAction);
                if (baseViewModelAction != null) {
                    baseViewModelActionGetValue = baseViewModelAction.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (baseViewModel != null) {
                    baseViewModelFlag = baseViewModel.a();
                }
                updateLiveDataRegistration(1, baseViewModelFlag);
                // safeUnbox turns a null or missing value into false, so with no view model the
                // background is transparent.
                baseViewModelFlagGetValueBoolean = ViewDataBinding.safeUnbox(baseViewModelFlag != null ? baseViewModelFlag.getValue() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(baseViewModelFlagGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // white background when the flag is set, transparent otherwise
                baseViewModelFlagColor = ViewDataBinding.getColorFromResource(mboundView0,
                        baseViewModelFlagGetValueBoolean ? android.R.color.white : R.color.transparent);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (baseViewModel != null) {
                    baseViewModelEnabled = baseViewModel.d();
                }
                updateLiveDataRegistration(2, baseViewModelEnabled);
                // A null or missing value unboxes to false before it reaches the adapter call.
                baseViewModelEnabledGetValueBoolean = ViewDataBinding.safeUnbox(baseViewModelEnabled != null ? baseViewModelEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (baseViewModel != null) {
                    baseViewModelTitle = baseViewModel.c();
                }
                updateLiveDataRegistration(3, baseViewModelTitle);
                if (baseViewModelTitle != null) {
                    baseViewModelTitleGetValue = baseViewModelTitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The colour int is wrapped in a drawable before it is set as the root background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(baseViewModelFlagColor));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Runs only when bit 0x4, 0x10 or 0x20 was set, and passes the unboxed enabled value
            // to the RelativeLayout.
            AdaptersKt.f0(this.mboundView1, baseViewModelEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Receives the Action value, which is null when there is no view model or the LiveData
            // holds no value.
            AdaptersKt.d0(this.rightIcon, baseViewModelActionGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The title may be null here when there is no view model or no value.
            AdaptersKt.e0(this.titleText, baseViewModelTitleGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
