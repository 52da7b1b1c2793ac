/*
 * Binds a change-order offer to four views by reading the offer's insight list and handing that
 * same list to one adapter per view. setChangeOrderOffer, or setVariable with id 25, stores the
 * offer and marks it dirty. executeBindings then snapshots the flags and, if the offer bit or the
 * 'all' bit is set, runs every adapter.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;
import it.dalvara.dea.view.binding.AdaptersKt;
import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

public class GigaMinutiSmsLayoutBindingImpl extends GigaMinutiSmsLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Slot 4 is the only id mapping here. Slot 0 is the root container, and five slots are
        // requested below.
        viewIds.put(R.id.roaming_traffic_layout, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView roamingTrafficText;

    public GigaMinutiSmsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public GigaMinutiSmsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order: 0 as the container, then 4, then 3 as
        // firstText and 1 as secondText. Slot 2 is kept here as roamingTrafficText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.containerLayout.setTag(null);
        this.roamingTrafficText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.roamingTrafficText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller the variable was not taken.
        if (25 == variableId) {
            setChangeOrderOffer((ChangeOrderOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangeOrderOffer(@Nullable ChangeOrderOffer ChangeOrderOffer) {
        this.mChangeOrderOffer = ChangeOrderOffer;
        synchronized(this) {
            // Setting the same offer again still marks 0x1 and schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs meanwhile sets a new
            // bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<it.dalvara.windmanager.model.offers.InsightOffer> offersList = null;
        it.dalvara.windmanager.model.offers.ChangeOrderOffer changeOrderOffer = mChangeOrderOffer;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null offer, offersList stays null and all four adapters still run with
                // null.
                if (changeOrderOffer != null) {
                    // read changeOrderOffer.getInsightOffers()
                    offersList = changeOrderOffer.getInsightOffers();
                }
        }
        // 0x3 covers both flags. For example, after setChangeOrderOffer the flags are 0x1, and 0x1
        // & 0x3 is 1, so all four views are rebound from one list.
        if ((dirtyFlags & 0x3L) != 0) {

            AdaptersKt.bindInsightsLayout(this.containerLayout, offersList);
            AdaptersKt.bindInsightsRoamingText(this.roamingTrafficText, offersList);
            AdaptersKt.bindInsightsFirstText(this.firstText, offersList);
            AdaptersKt.bindInsightsSecondText(this.secondText, offersList);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changeOrderOffer
        flag 1 (0x2L): null
    flag mapping end*/
}
