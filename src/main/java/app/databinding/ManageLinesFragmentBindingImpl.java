/*
 * Binds the manage-lines screen, and the favourite-line row included in it, to one
 * DashboardViewModel. Setting the model, or a change in any of three LiveData on it, sets a bit in
 * mDirtyFlags. executeBindings swaps the flags out under the lock and re-reads and re-registers
 * only the LiveData whose bits are set. It then updates the icon, the two buttons and
 * totalTraffic, passes the model to the include, and runs the include's own pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into the include, keeping both bindings in
 * step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import app.util.TextFormatter;

public class ManageLinesFragmentBindingImpl extends ManageLinesFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots in total. The layout_switch_favorite_line include sits in the view at slot 3
        // and its binding takes slot 6; slots 7 to 9 are found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3
            , new String[] {"layout_switch_favorite_line"}
            , new int[] {6}
            , new int[] { R.layout.layout_switch_favorite_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_header_favorite, 7);
        sViewsWithIds.put(R.id.layout_current_line_favorite, 8);
        sViewsWithIds.put(R.id.footer_favorite, 9);
    }

    /**
     * Bits: 0x1 means pinMatches changed, 0x2 newPin changed, 0x4 include notified, 0x8 canRefresh
     * changed, 0x10 model replaced, 0x20 full invalidation. The constructor narrows -1 to 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public ManageLinesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ManageLinesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observer slots 0 to 3: three LiveData registered in executeBindings, and
        // slot 2, which onFieldChange hands to onChangeIncludeModel.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[9]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (AppCompatButton) bindings[5]
            , (AppCompatButton) bindings[4]
            , (LayoutSwitchFavoriteLineBinding) bindings[6]
            , (AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.donutLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        // Makes this binding the container of the included row, so the row's rebind requests go
        // through this binding.
        setContainedBinding(this.includedCounter);
        this.totalTraffic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated too, so its next pass rebinds everything even when its model
        // is unchanged.
        includedCounter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the row still counts as pending here.
        if (includedCounter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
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
            // 0x10 falls in every mask below (0x31, 0x32, 0x38, 0x30), so a new model re-reads all
            // three LiveData and is handed to the include.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observed by a binding needs a lifecycle owner, so the row gets the same owner
        // as this screen.
        includedCounter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 is pinMatches, 1 newPin, 3
        // canRefresh; slot 2 belongs to the include.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleLiveData((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeIncludeModel((LayoutSwitchFavoriteLineBinding) object, fieldId);
            case 3 :
                return onChangeVisibilityLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * For fieldId 0, sets 0x4 and returns true so a rebind is scheduled. Other ids leave the flags
     * untouched.
     */
    public final boolean onChangeIncludeModel(LayoutSwitchFavoriteLineBinding IncludeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleLiveData(MutableLiveData<String> TitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisibilityLiveData(MutableLiveData<Boolean> VisibilityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingLiveData(MutableLiveData<Boolean> LoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The manage-lines screen's state as the model holds it: the chosen line already being the
        // favourite (pinMatches), the chosen line's number (newPin) and the favourite check
        // (canRefresh).
        DashboardViewModel viewModel = mViewModel;
        int confirmButtonVisibility;
        int cancelButtonVisibility;
        String formattedTitle;
        int iconVisibility;

        // 0x3b is the union of every bit that feeds a computed value, so a pass with only 0x4 set
        // skips all reads.
        if ((dirtyFlags & 0x3bL) != 0) {
            // 0x31 = 0x20|0x10|0x1. Example: pinMatches true gives confirmButton VISIBLE (0) and
            // cancelButton GONE (8); false or null gives the reverse.
            long loadingFlags = dirtyFlags & 0x31L;
            if (loadingFlags != 0) {
                LiveData loadingLiveData;
                if (viewModel != null) {
                    loadingLiveData = viewModel.getPinMatches();
                } else {
                    loadingLiveData = null;
                }
                // With no model this registers null, dropping the old observer in slot 0, so a
                // replaced model's LiveData stops marking this screen.
                updateLiveDataRegistration(0, loadingLiveData);
                boolean loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
                if (loadingFlags != 0) {
                    if (loading) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                    }
                }
                confirmButtonVisibility = loading ? 0 : 8;
                cancelButtonVisibility = loading ? 8 : 0;
            } else {
                // These defaults never reach a view, because the matching setVisibility calls
                // below sit behind the same 0x31 test.
                cancelButtonVisibility = 0;
                confirmButtonVisibility = 0;
            }
            // 0x32 = 0x20|0x10|0x2. newPin is read, registered in slot 1 and passed to
            // formatLineId, possibly as null.
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData titleLiveData;
                if (viewModel != null) {
                    titleLiveData = viewModel.getNewPin();
                } else {
                    titleLiveData = null;
                }
                updateLiveDataRegistration(1, titleLiveData);
                String title = titleLiveData != null ? (String) titleLiveData.getValue() : null;
                formattedTitle = TextFormatter.INSTANCE.formatLineId(title);
            } else {
                formattedTitle = null;
            }
            // 0x38 = 0x20|0x10|0x8. canRefresh is registered in slot 3; true shows the icon (0),
            // and false or null hides it (8).
            long visibilityFlags = dirtyFlags & 0x38L;
            if (visibilityFlags != 0) {
                LiveData visibilityLiveData;
                if (viewModel != null) {
                    visibilityLiveData = viewModel.getCanRefresh();
                } else {
                    visibilityLiveData = null;
                }
                updateLiveDataRegistration(3, visibilityLiveData);
                boolean visible = ViewDataBinding.safeUnbox(visibilityLiveData != null ? (Boolean) visibilityLiveData.getValue() : null);
                if (visibilityFlags != 0) {
                    dirtyFlags |= visible ? 0x800L : 0x400L;
                }
                if (!visible) {
                    iconVisibility = 8;
                } else {
                    iconVisibility = 0;
                }
            } else {
                iconVisibility = 0;
            }
        } else {
            cancelButtonVisibility = 0;
            confirmButtonVisibility = 0;
            formattedTitle = null;
            iconVisibility = 0;
        }
        // Example: if only newPin changed, dirtyFlags is 0x2. Only totalTraffic is updated; the
        // icon and buttons keep their state, and the include is not handed the model again.
        if ((dirtyFlags & 0x38L) != 0) {
            this.icon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.cancelButton.setVisibility(cancelButtonVisibility);
            this.confirmButton.setVisibility(confirmButtonVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // Handed over before executeBindingsOn, so the include's pass below already sees
                // the new model.
                this.includedCounter.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.totalTraffic, formattedTitle);
        }
        // Runs on every pass of this binding, even when none of its own bits were set, so changes
        // pending in the row are applied here.
        executeBindingsOn(includedCounter);
    }
}
