/*
 * Binds the dashboard overlay views to four LiveData of a DashboardViewModel, observed in slots 0
 * to 3. Each change sets one bit of mDirtyFlags. executeBindings copies and clears the bits,
 * re-reads only the affected values and updates only the views that depend on them. The right icon
 * is decided in two stages: the main flag decides whether the right-icon LiveData is read at all,
 * and only then can that value hide the icon.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import app.util.TextFormatter;
import it.dalvara.dea.view.dashboard.DashboardViewModel;

/**
 * Binds the dashboard overlay. The left icon follows leftIcon; the right icon follows mainFlag
 * together with rightIcon. The title is passed through TextFormatter.formatLineId.
 */
public class DashboardNewOverlayBindingImpl extends DashboardNewOverlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 main flag, 0x2 left icon, 0x4 right icon, 0x8 title, 0x10 view model, 0x20 full
     * invalidation. Higher bits record branch outcomes; 0x200 (main flag true) is read to decide
     * whether the right icon is consulted.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final ImageView mboundView3;

    static {
        // Slot 4, the current-line container, is the only view located by id.
        sViewsWithIds.put(R.id.layout_current_line, 4);
    }

    public DashboardNewOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DashboardNewOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, one for each onFieldChange case.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask below, so a full invalidation recomputes every value and
                // sets every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 also lies in every mask, so every value is recomputed from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMainFlagValue((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLeftIconValue((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRightIconValue((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleValue((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelMainFlagValue(MutableLiveData<Boolean> ViewModelMainFlagValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelLeftIconValue(MutableLiveData<Boolean> ViewModelLeftIconValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelRightIconValue(MutableLiveData<Boolean> ViewModelRightIconValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelTitleValue(MutableLiveData<String> ViewModelTitleValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DashboardViewModel viewModel = mViewModel;
        int rightIconVisibility = 0;
        boolean viewModelMainFlagValue;
        int leftIconVisibility;
        String viewModelTitleFormatted;

        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x35 is main flag, right icon, model and full invalidation. The right icon depends
            // on the main flag, so a change to the right icon alone also re-reads the main flag.
            long mainFlagDirty = dirtyFlags & 0x35L;
            if (mainFlagDirty != 0L) {
                LiveData<Boolean> viewModelMainFlag;
                if (viewModel != null) {
                    viewModelMainFlag = viewModel.getMainFlag();
                } else {
                    viewModelMainFlag = null;
                }
                updateLiveDataRegistration(0, viewModelMainFlag);
                viewModelMainFlagValue = ViewDataBinding.safeUnbox(viewModelMainFlag != null ? viewModelMainFlag.getValue() : null);
                if (mainFlagDirty != 0L) {
                    // 0x200 is set only when the main flag is true, and the right-icon step below
                    // tests it.
                    if (viewModelMainFlagValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                viewModelMainFlagValue = false;
            }
            long leftIconDirty = dirtyFlags & 0x32L;
            if (leftIconDirty != 0L) {
                LiveData<Boolean> viewModelLeftIcon;
                if (viewModel != null) {
                    viewModelLeftIcon = viewModel.getLeftIcon();
                } else {
                    viewModelLeftIcon = null;
                }
                updateLiveDataRegistration(1, viewModelLeftIcon);
                boolean viewModelLeftIconValue = ViewDataBinding.safeUnbox(viewModelLeftIcon != null ? viewModelLeftIcon.getValue() : null);
                if (leftIconDirty != 0L) {
                    dirtyFlags |= viewModelLeftIconValue ? 0x800L : 0x400L;
                }
                leftIconVisibility = viewModelLeftIconValue ? View.VISIBLE : View.GONE;
            } else {
                leftIconVisibility = 0;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(3, viewModelTitle);
                String viewModelTitleValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
                // The formatter is called on every title pass, including when the value is null.
                viewModelTitleFormatted = TextFormatter.INSTANCE.formatLineId(viewModelTitleValue);
            } else {
                viewModelTitleFormatted = null;
            }
        } else {
            viewModelTitleFormatted = null;
            leftIconVisibility = 0;
            viewModelMainFlagValue = false;
        }
        // the right icon is read only while the main flag is set
        boolean hideRightIcon;
        // Runs only when the main flag was read as true in this pass; otherwise slot 2 keeps
        // whatever registration it already had.
        if ((dirtyFlags & 0x200L) != 0L) {
            LiveData<Boolean> viewModelRightIcon;
            if (viewModel != null) {
                viewModelRightIcon = viewModel.getRightIcon();
            } else {
                viewModelRightIcon = null;
            }
            updateLiveDataRegistration(2, viewModelRightIcon);
            // A missing right-icon value unboxes to false, so while the main flag is set the icon
            // is hidden.
            hideRightIcon = !ViewDataBinding.safeUnbox(viewModelRightIcon != null ? viewModelRightIcon.getValue() : null);
        } else {
            hideRightIcon = false;
        }
        long rightIconDirty = dirtyFlags & 0x35L;
        if (rightIconDirty != 0L) {
            // With the main flag false, the icon stays visible whatever the right-icon value is.
            // Main true with right false gives GONE; main true with right true gives VISIBLE.
            if (!viewModelMainFlagValue) {
                hideRightIcon = false;
            }
            if (rightIconDirty != 0L) {
                dirtyFlags |= hideRightIcon ? 0x80L : 0x40L;
            }
            if (hideRightIcon) {
                rightIconVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.mboundView1.setVisibility(leftIconVisibility);
        }
        if ((dirtyFlags & 0x35L) != 0L) {
            // rightIconVisibility starts at VISIBLE (0) and can only become GONE above, so this
            // call always sets a definite value.
            this.mboundView3.setVisibility(rightIconVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // The title text is updated only for the title, model or full-invalidation bits.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleFormatted);
        }
    }
}
