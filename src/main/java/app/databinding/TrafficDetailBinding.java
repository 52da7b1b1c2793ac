/*
 * Binds one LineTrafficGdpItem into an info-row layout. setVariable with id 43, or setTrafficItem
 * directly, stores the item in the inherited mInfoState, sets dirty bit 0x1, notifies observers
 * and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings then reads the cost
 * and called number from the item. It passes these, and the item itself, to binding adapters and a
 * TextViewBindingAdapter that fill the title, body and footer texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.LineTrafficGdpItem;
import it.very.mobile.R;

public class TrafficDetailBinding extends InfoRowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Slots 4 to 6 are found by id; slots 1 to 3 are not listed here.
        viewIds.put(R.id.detailsContainer, 4);
        viewIds.put(R.id.guideline_cost, 5);
        viewIds.put(R.id.duration, 6);
    }

    public TrafficDetailBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 43 is the only accepted id; others return false and leave the item unchanged.
        if (43 == variableId) {
            setTrafficItem((app.detail.LineTrafficGdpItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTrafficItem(@Nullable LineTrafficGdpItem trafficItem) {
        // Kept in the inherited mInfoState, which executeBindings reads back.
        this.mInfoState = trafficItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 43 are notified before the rebind is queued.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the item is null: cost 0.0 and no called number, so the adapters
        // still run and receive those values.
        double costValueCost = 0.0;
        app.detail.LineTrafficGdpItem trafficItem = mInfoState;
        java.lang.String calledNumber = null;

        // Mask 0x3 covers both a new item (0x1) and invalidateAll (0x2). Right after construction
        // the flags are 0x2, and 0x2 & 0x3 is 2, so the item is read and all three texts are set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (trafficItem != null) {
                    // read trafficItem.cost
                    costValueCost = trafficItem.getCost();
                    // read trafficItem.calledNumber
                    calledNumber = trafficItem.getCalledNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The money adapter gets the cost plus a format string from resources; the date
            // adapter gets the whole item and its own format string.
            app.binding.BindingAdapters.setMoneyLabel(this.titleText, costValueCost, this.titleText.getResources().getString(R.string.residual_credit_string), false);
            app.binding.BindingAdapters.setTrafficDetailDate(this.bodyText, trafficItem, this.bodyText.getResources().getString(R.string.detail_traffic_item_info_date));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, calledNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TrafficDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow InfoRowBinding's parameter order, not slot order; a wrong view type in
        // any slot fails the cast with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Queues the first bind, which runs with a null item if none has been set yet.
        invalidateAll();
    }

}
