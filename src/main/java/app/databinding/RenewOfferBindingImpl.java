/*
 * Binds a renew-offer layout to a dashboard offer. executeBindings reads the offer's title and its
 * title-visibility value, observes the offer's isDataOnly LiveData to switch between two message
 * views, and observes the plan's price LiveData to build the action label from the
 * renew_offer_title string. Dirty bits, shared under the object lock, record what changed: 0x1 the
 * price LiveData, 0x2 the isDataOnly LiveData, 0x4 a new offer and 0x8 a full invalidation. Each
 * group of outputs is refreshed under its own mask (0xc, 0xe or 0xd), so a LiveData change touches
 * only the views that depend on it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

public class RenewOfferBindingImpl extends ConstraintTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression take slots 6 to 8; slots 0 to 5 hold the root and the
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.renewMessage, 7);
        sViewsWithIds.put(R.id.discoverAutoTopUp, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout offerLayout;
    @NonNull
    public final android.widget.TextView messageText2;
    @NonNull
    public final android.widget.TextView autoTopUpText;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x8.
     */
    public long dirtyFlags = -1L;

    public RenewOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, covering indices 0 to 8 used by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RenewOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed fields, matching onFieldChange: slot 0 for the price LiveData and
        // slot 1 for the isDataOnly LiveData.
        super(bindingComponent, root, 2
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[1]
            ,(android.widget.TextView) bindings[8]
            ,(android.widget.TextView) bindings[2]
            ,(android.widget.FrameLayout) bindings[7]
            ,(android.widget.TextView) bindings[3]
            );
        // The layout tags of the bound views are cleared once the views are captured; titleText,
        // detailText and actionText are inherited fields filled by the super call.
        this.titleText.setTag(null);
        this.offerLayout = (android.widget.LinearLayout) bindings[0];
        this.offerLayout.setTag(null);
        this.messageText2 = (android.widget.TextView) bindings[4];
        this.messageText2.setTag(null);
        this.autoTopUpText = (android.widget.TextView) bindings[5];
        this.autoTopUpText.setTag(null);
        this.detailText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone passes all three group masks and
                // forces every view to refresh.
                dirtyFlags = 0x8L;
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
        // Only variable id 19 is accepted and routed to setOfferViewModel; any other id returns
        // false.
        if (19 == variableId) {
            setOfferViewModel((app.dashboard2.DashboardOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOfferViewModel(@Nullable app.dashboard2.DashboardOffer OfferViewModel) {
        this.viewModel = OfferViewModel;
        synchronized(this) {
            // Bit 0x4 passes all three group masks, so a new offer re-reads the title, isDataOnly
            // and the price.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
        // the price LiveData and 1 is the isDataOnly LiveData.
        switch (localFieldId) {
            case 0 :
                return onTalbeBexLiveData((androidx.lifecycle.MutableLiveData<app.offer.RestartableProduct>) object, fieldId);
            case 1 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a value change of the observed price LiveData. It sets 0x1, which only the
     * 0xd group tests, so only the action label is rebuilt.
     */
    public final boolean onTalbeBexLiveData(androidx.lifecycle.MutableLiveData<app.offer.RestartableProduct> OfferLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, which executeBindings fills with viewModel.isDataOnly(). Bit 0x2 reaches
     * only the 0xe group, which sets the two message visibilities.
     */
    public final boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so changes that arrive during this
            // pass trigger another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.dashboard2.DashboardOffer viewModel = this.viewModel;
        androidx.lifecycle.LiveData<app.offer.RestartableProduct> offerLiveDataGetValue = null;
        String titleGetPriceGetPrice = null;
        app.offer.RestartableProduct offerLiveDataValue = null;
        Double offerLiveDataValueGetPrice = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> isLoadingAutoTopUp = null;
        int viewModelGetPriority = 0;
        app.dashboard2.DashboardOffer.PlanOffer offerViewModelAsPlan = null;
        boolean isLoadingAutoTopUpGetValue = false;
        boolean isLoadingAutoTopUpGetValueInverse;
        java.lang.String viewModelTitle = null;
        int textDetailTextVisibilityIsLoadingAutoTopUpVisibility = 0;
        java.lang.String offerLiveDataValueGetPriceInverse = null;
        boolean offerLiveDataValueGetPriceInverseBoolean = false;
        int textMessageText2VisibilityIsLoadingAutoTopUpVisibi = 0;
        java.lang.String actionLabel = null;
        java.lang.Boolean isLoadingAutoTopUpGetValueBoxed = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // showDashboardTitle and title are plain reads, not observed. They refresh only on a new view
            // model or invalidateAll, never on a LiveData change.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showDashboardTitle (the title's visibility)
                        viewModelGetPriority = viewModel.getShowDashboardTitle();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            // Slot 1 is re-registered on a new offer or an invalidation as well as on its own
            // change, so the observer follows the current offer's LiveData; a null LiveData drops
            // the old observer.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isDataOnly
                        isLoadingAutoTopUp = viewModel.isDataOnly();
                    }
                    updateLiveDataRegistration(1, isLoadingAutoTopUp);

                    // read isLoadingAutoTopUp.getValue()
                    isLoadingAutoTopUpGetValueBoxed = androidx.databinding.ViewDataBinding.safeUnbox((isLoadingAutoTopUp != null) ? isLoadingAutoTopUp.getValue() : null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isLoadingAutoTopUp.getValue())
                    isLoadingAutoTopUpGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingAutoTopUpGetValueBoxed);
                if((dirtyFlags & 0xeL) != 0) {
                    if(isLoadingAutoTopUpGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read (isLoadingAutoTopUp.getValue()) ? (View.VISIBLE) : (View.GONE)
                    textDetailTextVisibilityIsLoadingAutoTopUpVisibility = ((isLoadingAutoTopUpGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !isLoadingAutoTopUp.getValue()
                    isLoadingAutoTopUpGetValueInverse = !isLoadingAutoTopUpGetValue;
                    // read (!isLoadingAutoTopUp.getValue()) ? (View.VISIBLE) : (View.GONE)
                    textMessageText2VisibilityIsLoadingAutoTopUpVisibi = ((isLoadingAutoTopUpGetValueInverse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs on a price change, a new offer or an invalidation; an offer whose asPlan() is
            // null leaves both the LiveData and the price null.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.asPlan()
                        offerViewModelAsPlan = viewModel.asPlan();
                    }
                    if (offerViewModelAsPlan != null) {
                        // read viewModel.asPlan().priceData
                        offerLiveDataGetValue = offerViewModelAsPlan.getPriceData();
                    }


                    // Slot 0 now observes the current plan's price LiveData, or nothing when there
                    // is none.
                    updateLiveDataRegistration(0, offerLiveDataGetValue);


                    if (offerLiveDataGetValue != null) {
                        // read viewModel.asPlan().priceData.value
                        offerLiveDataValue = offerLiveDataGetValue.getValue();
                    }


                    if (offerLiveDataValue != null) {
                        // read viewModel.asPlan().priceData.value.price
                        offerLiveDataValueGetPrice = offerLiveDataValue.getPrice();
                    }

                    // read (price) != (null)
                    offerLiveDataValueGetPriceInverseBoolean = (offerLiveDataValueGetPrice) != (null);
                    // In the local copy of the bits, 0x200 records that a price exists and gates
                    // the formatting below; 0x100 marks the no-price branch.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(offerLiveDataValueGetPriceInverseBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            }
        }
        // For example, a price of 9.99 becomes "9.99€" through Double.toString, and String.format
        // puts it into renew_offer_title read from actionText's resources; a price of 10.0 would
        // give "10.0€".
        if ((dirtyFlags & 0x200L) != 0) {
                // read price.toString() + ("€")
                offerLiveDataValueGetPriceInverse = ((offerLiveDataValueGetPrice != null) ? offerLiveDataValueGetPrice.toString() : null) + ("\u20ac");
                // read String.format(renew_offer_title, price + "€")
                titleGetPriceGetPrice = java.lang.String.format(actionText.getResources().getString(R.string.renew_offer_title), offerLiveDataValueGetPriceInverse);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // read (price != null) ? String.format(renew_offer_title, price + "€") : String.format(renew_offer_title, "")
                actionLabel = ((offerLiveDataValueGetPriceInverseBoolean) ? (titleGetPriceGetPrice) : (java.lang.String.format(actionText.getResources().getString(R.string.renew_offer_title), "")));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // titleText's visibility comes from showDashboardTitle, while the title string itself
            // goes into detailText.
            this.titleText.setVisibility(viewModelGetPriority);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.messageText2.setVisibility(textMessageText2VisibilityIsLoadingAutoTopUpVisibi);
            this.autoTopUpText.setVisibility(textDetailTextVisibilityIsLoadingAutoTopUpVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The action label is set only when the price group ran, so an isDataOnly change
            // leaves it as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, actionLabel);
        }
    }

}
