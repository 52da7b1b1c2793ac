/*
 * Binds the dashboard header. The included expired-bundle card gets the view model and is shown
 * only while the user status asks for it, and the icon is shown only while the view model's flag
 * is true. Changes from the card, the two LiveData or the view model set bits in mDirtyFlags.
 * executeBindings reads only the affected values, updates the matching views and ends every pass
 * by running the card's own bindings. Invalidation, the lifecycle owner and pending-binding checks
 * are forwarded to the card, so the two bind as one.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.dashboard.UserStatus;

public class DashboardNewHeaderBindingImpl extends DashboardNewHeaderBinding {

    /**
     * Root slot 0 includes dashboard_bundle_expired_card, and that card's binding goes into slot 2
     * of the four-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 card changed, 0x2 user status, 0x4 flag, 0x8 view model, 0x10 full invalidation.
     * Bits 0x20 to 0x100 only record which branch a boolean took.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, 
            new String[] {"dashboard_bundle_expired_card"},
            new int[] {2},
            new int[] {R.layout.dashboard_bundle_expired_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 3);
    }

    public DashboardNewHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DashboardNewHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon comes from slot 1; slot 3, found by its id, holds the other image view.
        super(bindingComponent, root, 3
            , (DashboardBundleExpiredCardBinding) bindings[2]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.container.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Forwarded so the card's views are rebuilt as well as this binding's.
        bundleExpiredCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A card with pending work makes the whole header report pending work.
        if (bundleExpiredCard.hasPendingBindings()) {
            return true;
        }
        return false;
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
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the card the same owner, so its LiveData observers follow this header's lifecycle.
        bundleExpiredCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the card binding itself. Its change sets only 0x1, which no mask below
                // includes, so the pass only reruns the card through executeBindingsOn.
                return onChangeBundleExpiredCard((DashboardBundleExpiredCardBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUserStatus((MediatorLiveData<UserStatus>) object, fieldId);
            case 2 :
                return onChangeViewModelFlag((MediatorLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBundleExpiredCard(DashboardBundleExpiredCardBinding BundleExpiredCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelUserStatus(MediatorLiveData<UserStatus> ViewModelUserStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelFlag(MediatorLiveData<Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        int bundleExpiredCardVisibility;
        int iconVisibility;

        if ((dirtyFlags & 0x1eL) != 0L) {
            // 0x1a is user status, view model and full invalidation.
            long userStatusDirty = dirtyFlags & 0x1aL;
            if (userStatusDirty != 0L) {
                LiveData<UserStatus> viewModelUserStatus;
                if (viewModel != null) {
                    viewModelUserStatus = viewModel.getUserStatus();
                } else {
                    viewModelUserStatus = null;
                }
                updateLiveDataRegistration(1, viewModelUserStatus);
                UserStatus viewModelUserStatusValue;
                if (viewModelUserStatus != null) {
                    viewModelUserStatusValue = viewModelUserStatus.getValue();
                } else {
                    viewModelUserStatusValue = null;
                }
                // A null status, or a null LiveData, counts as false, so the card stays hidden
                // until a status with show set arrives.
                boolean viewModelUserStatusShow = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelUserStatusValue != null ? viewModelUserStatusValue.getShow() : false));
                if (userStatusDirty != 0L) {
                    dirtyFlags |= viewModelUserStatusShow ? 0x40L : 0x20L;
                }
                bundleExpiredCardVisibility = viewModelUserStatusShow ? View.VISIBLE : View.GONE;
            } else {
                bundleExpiredCardVisibility = 0;
            }
            long flagDirty = dirtyFlags & 0x1cL;
            if (flagDirty != 0L) {
                LiveData<Boolean> viewModelFlag;
                if (viewModel != null) {
                    viewModelFlag = viewModel.getFlag();
                } else {
                    viewModelFlag = null;
                }
                updateLiveDataRegistration(2, viewModelFlag);
                // A missing flag value unboxes to false, which hides the icon.
                boolean viewModelFlagValue = ViewDataBinding.safeUnbox(viewModelFlag != null ? viewModelFlag.getValue() : null);
                if (flagDirty != 0L) {
                    dirtyFlags |= viewModelFlagValue ? 0x100L : 0x80L;
                }
                iconVisibility = viewModelFlagValue ? View.VISIBLE : View.GONE;
            } else {
                iconVisibility = 0;
            }
        } else {
            iconVisibility = 0;
            bundleExpiredCardVisibility = 0;
        }
        // 0x18 means the card receives a view model only when the model is replaced or everything
        // is invalidated, not on LiveData changes.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.bundleExpiredCard.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // Visibility is set on the card's root view, because the included binding is not a
            // view itself.
            this.bundleExpiredCard.getRoot().setVisibility(bundleExpiredCardVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.icon.setVisibility(iconVisibility);
        }
        // Runs on every pass, so the card's own pending changes are applied together with the
        // header's.
        ViewDataBinding.executeBindingsOn(bundleExpiredCard);
    }
}
