/*
 * Concrete binding for a barcode top-up screen inside a ScrollView. It maps the layout's views
 * into the base class and accepts a TopUpBarcodeViewModel, but binds no expressions, so
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.dea.view.topup.topupcashrecharge.TopUpBarcodeViewModel;

public class TopUpBarcodeBinding2 extends TopUpBarcodeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ScrollView rootScroll;

    /**
     * Starts with every bit set. invalidateAll reduces it to 0x2, the only bit this class ever
     * sets.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        // The title id is read from the androidx.media R class, not the app's own R, so this slot
        // is filled only if a view in the layout carries that id.
        sViewsWithIds.put(androidx.media.R.id.title, 3);
        sViewsWithIds.put(R.id.num_tel, 4);
        sViewsWithIds.put(R.id.amount, 5);
        sViewsWithIds.put(R.id.expiration, 6);
        sViewsWithIds.put(R.id.sub_title, 7);
        sViewsWithIds.put(R.id.hint, 8);
        sViewsWithIds.put(R.id.barcode, 9);
        sViewsWithIds.put(R.id.go_home_button, 10);
    }

    public TopUpBarcodeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 and the ten mapped views at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    public TopUpBarcodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, since nothing here observes LiveData.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (AppCompatImageView) bindings[9]
                , (AppCompatTextView) bindings[6]
                , (Button) bindings[10]
                , (Guideline) bindings[2]
                , (Guideline) bindings[1]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[3]
        );
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation marks the single bit so that hasPendingBindings reports true
            // until the next pass.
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
        // 49 is the only variable id accepted. Others return false.
        if (49 == variableId) {
            setViewModel((TopUpBarcodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TopUpBarcodeViewModel viewModel) {
        // Only stores the view model, with no dirty bit, property notification or rebind, so
        // setting it changes no view.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to apply, a pass just clears the flags so that hasPendingBindings
        // turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
