/*
 * Wraps one inflated onboarding page so code can reach its root LinearLayout and its image.
 * mapBindings fills a two-slot array, then the constructor keeps both views and tags this binding
 * on the root, and every binding hook does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

/**
 * Binding of tellevan_onboarding_item (one onboarding page of the giga-green slider, OnboardingAdapter):
 * the root and the image found by id; the layout binds no expression and declares no variable.
 */
public class TellevanOnboardingItemBindingImpl extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so putting the image in slot 1 makes the array size 2 that is passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_tellevan, 1);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView imageTellevan;

    public TellevanOnboardingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    public TellevanOnboardingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, before setRootTag stores this binding
        // on it.
        this.mboundView0.setTag(null);
        this.imageTellevan = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There is no dirty flag, so this only schedules a pass whose executeBindings writes
        // nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so no variable is ever reported as set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
