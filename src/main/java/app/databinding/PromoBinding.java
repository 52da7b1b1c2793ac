/*
 * Binds a promo item to a ChangeOrderOffer: whether an offer is set decides if the whole item is
 * shown, and the offer is passed to an included SummaryBinding inside the container. setModel
 * records a dirty bit and requests a rebind. executeBindings applies the visibility and the item,
 * then runs the included binding's own pending updates. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the included binding so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.changeorder.ChangeOrderOffer;
import it.very.mobile.R;

@SuppressWarnings("unused")
public class PromoBinding extends ItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsMap;

    static {
        // There are four slots in total. The include inside the view at slot 1 uses layout
        // addon_security_activable and is bound into slot 2, which the constructor casts to
        // SummaryBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1, new String[]{"addon_security_activable"}, new int[]{2}, new int[]{R.layout.addon_security_activable});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.iv_promo, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Bits: 1 when the included binding reports a change, 2 for a new model and 4 for a full
     * invalidation.
     */
    public long dirtyFlags = -1;

    public PromoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }

    public PromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[3], (SummaryBinding) bindings[2]);
        // Registers content as a child of this binding before the first rebind runs.
        setContainedBinding(content);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        container = (ConstraintLayout) bindings[1];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable ChangeOrderOffer model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSecurityBinding((SummaryBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 1 lies outside the mask 6 used in executeBindings. A child change therefore only leads
     * to executeBindingsOn(content), with no new visibility or setItem call.
     */
    public final boolean onChangeSecurityBinding(SummaryBinding securityBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangeOrderOffer model = this.mModel;
        int rootVisibility = 0;
        if ((dirtyFlags & 6) != 0) {
            // Example: after setModel(null) the flags hold 2, and 2 & 6 is nonzero. hasModel is
            // false, so the root gets visibility 4 (INVISIBLE).
            boolean hasModel = androidx.databinding.ViewDataBinding.safeUnbox(null != model);
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasModel
                        ? 16 : 8;
            }
            // the whole item is hidden when no offer is bound
            rootVisibility = hasModel
                    ? 0 : 4;
        }
        if ((dirtyFlags & 6) != 0) {
            content.setItem(model);
            rootLayout.setVisibility(rootVisibility);
        }
        // Runs on every pass, even when none of this binding's bits are set, so pending updates in
        // the included layout are still applied.
        executeBindingsOn(content);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending here, so a rebind is not skipped while
        // only the child is dirty.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (3 == variableId) {
            setModel((ChangeOrderOffer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so that its LiveData observers follow the
        // same lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

}
