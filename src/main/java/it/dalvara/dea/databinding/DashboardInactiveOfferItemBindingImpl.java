/*
 * Binds one inactive offer card. It shows or hides the title view and fills the subtitle from the
 * offer item. It also writes a renewal line into the status view, with the product price when the
 * item's price LiveData holds one. setOfferItem and the LiveData callback only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, and it updates only the views whose inputs changed. The price LiveData is
 * registered again on every pass, so the binding observes the option item that is currently set.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.pager.OfferItem;
import it.dalvara.windmanager.model.dashboard.RestartableProduct;

public class DashboardInactiveOfferItemBindingImpl extends DashboardInactiveOfferItemBinding  {

    /**
     * With no included layouts, mapBindings receives null for includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id go into slots 4–6. Slots 1–3 hold tagged views and slot 0 holds the
        // root, which is why mapBindings is asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.renewMessage, 5);
        sViewsWithIds.put(R.id.discoverAutoTopUp, 6);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DashboardInactiveOfferItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views by slot; the other
        // constructor then casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DashboardInactiveOfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot used for the price LiveData.
        // The casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The tags that located these views are cleared once the views are held.
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // The constructor starts with the full-refresh bit, so the first executeBindings fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both the 0x6 and 0x7 masks, so it refreshes the title and
                // the status text. Assigning the flags, rather than OR-ing them, drops any earlier
                // bits, which 0x4 already covers.
                mDirtyFlags = 0x4L;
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
        // Only id 24, the id that setOfferItem also reports to notifyPropertyChanged, is accepted.
        // Any other id returns false and leaves the binding unchanged.
        if (24 == variableId) {
            setOfferItem((it.dalvara.dea.view.dashboard.pager.OfferItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOfferItem(@Nullable it.dalvara.dea.view.dashboard.pager.OfferItem OfferItem) {
        this.offerItem = OfferItem;
        synchronized(this) {
            // Bit 0x2 marks the item as changed, which refreshes the title views and the status
            // text. requestRebind defers the view work to executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the price LiveData that executeBindings registers; every other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct> Data, int fieldId) {
        // A fieldId of 0 is a change of the LiveData's value. Bit 0x1 then refreshes only the
        // status text, not the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // The status text carries the renewal price when one is known, otherwise the title is formatted with an empty price.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleViewTitle = null;
        Double dataPrice = null;
        int titleViewVisibilityShowDashboardTitle = 0;
        boolean dataPriceNotNull = false;
        OfferItem offerItem = this.offerItem;
        String renewTitleWithPrice = null;
        String statusViewText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Title and visibility are read only on bits 0x2 or 0x4. A null item leaves visibility
            // at 0, which is View.VISIBLE, and the title at null.
            if ((dirtyFlags & 0x6L) != 0 && offerItem != null) {
                titleViewVisibilityShowDashboardTitle = offerItem.getShowDashboardTitle();
                titleViewTitle = offerItem.getTitle();
            }
            // A null anywhere along item, option item, LiveData or value gives a null price, which
            // takes the no-price branch.
            OfferItem.OptionItem offerItemAsOptionItem = offerItem != null ? offerItem.asOptionItem() : null;
            LiveData<RestartableProduct> data = offerItemAsOptionItem != null ? offerItemAsOptionItem.getPriceData() : null;
            // Registering with null removes the observer of a previous item, so price changes from
            // an old option item no longer mark this binding dirty.
            updateLiveDataRegistration(0, data);
            RestartableProduct dataValue = data != null ? data.getValue() : null;
            dataPrice = dataValue != null ? dataValue.getPrice() : null;
            dataPriceNotNull = dataPrice != null;
            // Bits 0x10 and 0x8 record which price branch was taken. They exist only in this local
            // copy and are never written back to mDirtyFlags.
            if ((dirtyFlags & 0x7L) != 0) {
                if (dataPriceNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // This runs only with a non-null price. For example, 9.99 becomes "9.99€" and 5.0
            // becomes "5.0€" through Double.toString, and that text fills the renew_offer_title
            // format.
            String dataPriceToString = (dataPrice != null ? dataPrice.toString() : null) + "\u20ac";
            renewTitleWithPrice = String.format(statusView.getResources().getString(R.string.renew_offer_title), dataPriceToString);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            statusViewText = dataPriceNotNull ? renewTitleWithPrice
                    : String.format(statusView.getResources().getString(R.string.renew_offer_title), "");
        }
        // Title visibility and subtitle text depend only on the offer item, so a price-only change
        // (bit 0x1) skips them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleView.setVisibility(titleViewVisibilityShowDashboardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, titleViewTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusViewText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
