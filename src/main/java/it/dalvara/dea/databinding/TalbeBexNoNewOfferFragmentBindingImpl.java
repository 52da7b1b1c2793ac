/*
 * Binds the no-new-offer screen, which has no expressions or observed data. Construction maps
 * seven views into slots and casts them to fields. Invalidating only sets a flag that the next
 * pass clears.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

public class TalbeBexNoNewOfferFragmentBindingImpl extends TalbeBexNoNewOfferFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The six views with ids take slots 1 to 6, and the root layout takes slot 0.
        sViewsWithIds.put(R.id.confirm_change_offer_title, 1);
        sViewsWithIds.put(R.id.confirm_change_offer_message, 2);
        sViewsWithIds.put(R.id.close_confirm_co, 3);
        sViewsWithIds.put(R.id.buy_new_sim_co, 4);
        sViewsWithIds.put(R.id.txt_buy_new_sim_co, 5);
        sViewsWithIds.put(R.id.img_buy_new_sim_co, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public TalbeBexNoNewOfferFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TalbeBexNoNewOfferFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, so onFieldChange always returns false. The
        // container argument is slot 4, the buy_new_sim_co view.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (Button) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[6]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 33 is reported as set, but setViewModel keeps no reference and marks nothing dirty.
        if (33 == variableId) {
            setViewModel((TalbeBexViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TalbeBexViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to apply, a pass only clears the flags, and after that
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The field starts with every bit set. The constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
