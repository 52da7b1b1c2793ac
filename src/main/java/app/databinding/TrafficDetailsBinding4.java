/*
 * Binds one traffic detail row from a LineTrafficGdpItem. The cost becomes a money label in the
 * title, and BindingAdapters formats the date and duration into the subtitle and total views. The
 * called number goes into the amount view. setTrafficInfo marks value 1 and invalidateAll sets
 * value 2. executeBindings takes and clears the flags under the lock, then refreshes all four text
 * views when either bit is set. No local fields are observed, so field changes never cause a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.detail.LineTrafficGdpItem;
import it.very.mobile.R;

public class TrafficDetailsBinding4 extends DetailsBinding3 {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // property
    public long dirtyFlags = -1L;

    static {
        // init statics
        sIncludes = null;
        // There are no included layouts. Only the details container has an id entry, at slot 5;
        // the other slots are filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailsContainer, 5);
    }

    public TrafficDetailsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero observed local fields are reserved, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (LinearLayoutCompat) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        // Clears the binding tags on the four bound text views and the root, now that each is held
        // in a field.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.totalView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setup bindings.
     *
     * @param bindingComponent the data binding component
     * @param root the root view
     */
    public TrafficDetailsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6
                        , TrafficDetailsBinding4.sIncludes
                        , TrafficDetailsBinding4.sViewsWithIds));
    }

    // set view model
    public void setTrafficInfo(@Nullable LineTrafficGdpItem viewModel) {
        // The item is stored before dirty value 1 is set and variable id 51 is notified.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    // check dirty flags
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // refresh bindings
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns value 2, which replaces any earlier bits; mask 3 in executeBindings still
            // covers it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    // check field changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields there is nothing to react to, so this always returns
        // false.
        return false;
    }

    // apply bindings
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so an update made during the bind
        // schedules another pass.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LineTrafficGdpItem viewModel = this.mViewModel;
        // These defaults remain when the item is null: the cost stays 0.0 and the called number
        // stays null.
        java.lang.String viewModelCalledNumber = null;
        double viewModelCost = 0.0;
        // Mask 3 covers both value 1 (new item) and value 2 (full refresh). Example: right after
        // construction the flags are 2, and 2 & 3 = 2, so the values are read and the views are
        // filled.
        if ((dirtyFlags & 3L) != 0) {
            if (viewModel != null) {
                viewModelCost = viewModel.getCost();
                viewModelCalledNumber = viewModel.getCalledNumber();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // The residual credit string is looked up on every bind and passed as the label text,
            // together with the cost.
            String animationResource = this.titleView.getResources().getString(R.string.residual_credit_string);
            TextView viewModelView = titleView;
            BindingAdapters.setMoneyLabel(viewModelView, viewModelCost, animationResource, false);
            TextView viewModelView2 = subtitleView;
            // The whole item is passed, null when unset, along with a localized date format
            // string; duration formatting follows the same pattern.
            BindingAdapters.setTrafficDetailDate(viewModelView2, viewModel, subtitleView.getResources().getString(R.string.detail_traffic_item_info_date));
            TextView viewModelView3 = totalView;
            BindingAdapters.setTrafficDetailDuration(viewModelView3, viewModel, totalView.getResources().getString(R.string.detail_traffic_item_info_duration));
            // The amount view shows the called number, which is null when there is no item.
            TextViewBindingAdapter.setText(this.amountView, viewModelCalledNumber);
        }
    }

    // set variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 51 is the only variable id handled; any other id returns false.
        if (51 == variableId) {
            setTrafficInfo((LineTrafficGdpItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
