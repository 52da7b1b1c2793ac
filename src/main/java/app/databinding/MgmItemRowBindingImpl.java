/*
 * Maps a layout with a LinearLayout root holding one ImageView, with no variables or observed
 * data. mapBindings fills two slots, the private constructor keeps both views in final fields, and
 * the refresh methods do no work.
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
 * Binding of a static banner row (mgm_item_row), written from its users: the mapper builds it for
 * the layout and BannerAdapter loads the banner's image into imgMgm. Nothing is bound by expression.
 */
public class MgmItemRowBindingImpl extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgMgm, 1);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView imgMgm;

    public MgmItemRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slot 1 is the image found through sViewsWithIds; no included
        // layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MgmItemRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are passed, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.imgMgm = (ImageView) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so the caller learns nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Requests no rebind, and hasPendingBindings stays false.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
