/*
 * Shows banner data from a DashboardViewModel in an expired-card layout. The first text is shown
 * or hidden by the banner's link flag, the second text shows the message, and the third text shows
 * the title and is hidden when the title is empty. Setting the view model, or a change in the
 * observed banner LiveData, only sets a bit in dirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits, reads the current banner value, and updates the three text
 * views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dashboard.UserStatus;
import it.very.mobile.R;

public class BundleExpiredCardBinding extends DashboardBinding14  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // Only the card container is found by view id, and it goes to slot 4 of the five-slot
        // array from mapBindings. Slots 0 to 3 are the views whose tags the constructor clears.
        VIEW_ID_MAP.put(R.id.bundle_expired_card_container, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Bit 0x1 marks a change in the banner LiveData (local field 0), 0x2 marks a new view model,
     * and 0x4 marks a full invalidation. The starting value of -1 is replaced by invalidateAll in
     * the constructor.
     */
    public long dirtyFlags = -1L;
    public BundleExpiredCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }
    public BundleExpiredCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the banner LiveData that executeBindings registers under id 0.
        // The card and the three text views go to the superclass by array slot.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask tested in executeBindings, so a full invalidation
                // rebinds every view, even with no view model.
                dirtyFlags = 0x4L;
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
        // 49 is the only variable id this binding accepts, and setViewModel passes the same id to
        // notifyPropertyChanged. Any other id returns false, so the caller can tell the value was
        // not applied.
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
        this.viewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags. A view model set during a binding pass is therefore picked up by the next
            // pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExpiryData((androidx.lifecycle.MediatorLiveData<UserStatus>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeExpiryData(androidx.lifecycle.MediatorLiveData<UserStatus> ExpiryData, int fieldId) {
        // Only fieldId 0, meaning the whole LiveData value changed, marks the data dirty. Any
        // other id returns false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A change that arrives while the
            // views are being updated sets new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        it.dalvara.dea.view.dashboard.DashboardViewModel viewModel = this.viewModel;
        java.lang.String expiredCardHasLinkBannerDataTitleGet = null;
        java.lang.String viewModelBannerDataGetMessage = null;
        java.lang.Boolean viewModelBannerDataGetHasLinkBannerDataHasLinkGet = false;
        java.lang.Integer thirdTextVISIBILITYGet = 0;
        java.lang.String viewModelBannerDataGetTitle = null;
        UserStatus viewModelBannerDataGet = null;
        java.lang.Boolean bannerDataHasLinkGet = false;
        java.lang.Integer expiredCardHasLinkVISIBILITYGone = 0;
        androidx.lifecycle.LiveData<UserStatus> viewModelBannerData = null;
        java.lang.Boolean bannerDataTitleEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bannerData
                        viewModelBannerData = viewModel.getBannerData();
                    }
                // The LiveData is registered again on each pass, so the observer follows a
                // replaced view model. With a null view model, the null argument drops the earlier
                // observer and the defaults above stay. That leaves firstText GONE, both other
                // texts null, and thirdText VISIBLE, because a null title counts as not empty.
                updateLiveDataRegistration(0, viewModelBannerData);


                if (viewModelBannerData != null) {
                    // read viewModel.bannerData.getValue()
                    viewModelBannerDataGet = viewModelBannerData.getValue();
                }


                if (viewModelBannerDataGet != null) {
                    // read viewModel.bannerData.getValue().getMessage()
                    viewModelBannerDataGetMessage = viewModelBannerDataGet.getMessage();

                    // read viewModel.bannerData.getValue().getHasLink()
                    viewModelBannerDataGetHasLinkBannerDataHasLinkGet = viewModelBannerDataGet.getHasLink();
                    // read viewModel.bannerData.getValue().getTitle()
                    viewModelBannerDataGetTitle = viewModelBannerDataGet.getTitle();
                }


                    // read safeUnbox(viewModel.bannerData.getValue().getHasLink())
                    bannerDataHasLinkGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBannerDataGetHasLinkBannerDataHasLinkGet);
                if((dirtyFlags & 0x7L) != 0) {
                    if(bannerDataHasLinkGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read viewModel.bannerData.getValue().getTitle()
                    expiredCardHasLinkBannerDataTitleGet = viewModelBannerDataGetTitle;


                    // read (viewModel.bannerData.getValue().getTitle()).empty, false when there is no title
                    bannerDataTitleEmpty = (expiredCardHasLinkBannerDataTitleGet) != null ? (expiredCardHasLinkBannerDataTitleGet).isEmpty() : false;
                    // read safeUnbox(viewModel.bannerData.getValue().getHasLink()) ? View.VISIBLE : View.GONE
                    expiredCardHasLinkVISIBILITYGone = ((bannerDataHasLinkGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x7L) != 0) {
                    if(bannerDataTitleEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read safeUnbox((viewModel.bannerData.getValue().getTitle()).empty) ? View.GONE : View.VISIBLE
                    thirdTextVISIBILITYGet = ((bannerDataTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        }
        // Example: a banner with hasLink null, message Expired and an empty title gives firstText
        // GONE (safeUnbox turns null into false), secondText Expired, and thirdText GONE. A title
        // of Renew makes thirdText VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.firstText.setVisibility(expiredCardHasLinkVISIBILITYGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelBannerDataGetMessage);
            this.thirdText.setVisibility(thirdTextVISIBILITYGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, expiredCardHasLinkBannerDataTitleGet);
        }
    }
}
