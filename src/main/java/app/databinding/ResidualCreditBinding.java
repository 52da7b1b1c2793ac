/*
 * Binds one residual-credit row from a single LineTrafficGdpItem: its cost and a format string go
 * to setMoneyLabel for titleText, the item and a date format string go to subtitleText, and its
 * duration is passed to setDurationToGb for valueText. setTrafficDetail marks bit 0x1 and
 * invalidateAll marks bit 0x2. executeBindings clears the mask and rewrites all three views when
 * either bit is set. Nothing is observed, so onFieldChange never reports a change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResidualCreditBinding extends ItemStatusBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(it.very.mobile.R.id.detailsContainer, 4);
        VIEW_IDS.put(it.very.mobile.R.id.guideline_cost, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ResidualCreditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root, 1 to 3 are the bound text views, and 4 and 5 are the two
        // views found through VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    public ResidualCreditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies in the mask 0x3 tested in executeBindings, so a full invalidate rewrites
            // all three views.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 21 is accepted; any other id returns false.
        if (21 == variableId) {
            setTrafficDetail((app.detail.LineTrafficGdpItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrafficDetail(@Nullable app.detail.LineTrafficGdpItem TrafficDetail) {
        // Stores the item, which may be null, in mStatus, marks bit 0x1 and then asks for a
        // rebind.
        this.mStatus = TrafficDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when trafficDetail is null: the money label then gets 0.0 and the
        // duration adapter gets null.
        double residualCreditItemCost = 0.0;
        app.detail.LineTrafficGdpItem trafficDetail = mStatus;
        java.lang.String residualCreditItemDuration = null;
        long itemFlags = dirtyFlags & 0x3L;
        if (itemFlags != 0 && trafficDetail != null) {
            residualCreditItemCost = trafficDetail.getCost();
            residualCreditItemDuration = trafficDetail.getDuration();
        }
        if (itemFlags != 0) {
            // The format strings are loaded from the views' resources on each pass and handed to
            // the adapters.
            java.lang.String titleTextAndroidStringResidualCreditString = titleText.getResources().getString(it.very.mobile.R.string.residual_credit_string);
            app.binding.BindingAdapters.setMoneyLabel(this.titleText, residualCreditItemCost, titleTextAndroidStringResidualCreditString, java.lang.Boolean.valueOf(true));
            java.lang.String subtitleTextDetailTrafficItemInfoDate = subtitleText.getResources().getString(it.very.mobile.R.string.detail_traffic_item_info_date);
            // The date adapter receives the whole item, which may be null, rather than one of its
            // fields.
            app.binding.BindingAdapters.setTrafficDetailDate(this.subtitleText, trafficDetail, subtitleTextDetailTrafficItemInfoDate);
            app.binding.BindingAdapters.setDurationToGb(this.valueText, residualCreditItemDuration);
        }
    }
    // bits of the bindings still to be run; all set before the first pass
    public long mDirtyFlags = 0xffffffffffffffffL;
}
