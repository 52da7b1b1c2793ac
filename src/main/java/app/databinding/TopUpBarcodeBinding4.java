/*
 * Concrete binding for a top-up barcode screen rooted in a NestedScrollView. The public
 * constructor maps eleven slots, the root plus ten ids from viewIds. The array constructor casts
 * them to the view types TopUpBarcodeBinding3 expects and then calls invalidateAll. A
 * TopUpBarcodeViewModel can be supplied through setVariable with id 49 or through setViewModel,
 * which only stores it. executeBindings writes nothing to the views and just clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.dea.view.topup.topupcashrecharge.TopUpBarcodeViewModel;

public class TopUpBarcodeBinding4 extends TopUpBarcodeBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView mboundView0;

    static {
        // Every slot from 1 to 10 is listed, so each non-root view is located by its id.
        viewIds.put(R.id.guideline_start, 1);
        viewIds.put(R.id.guideline_end, 2);
        viewIds.put(R.id.cl_barcode, 3);
        viewIds.put(R.id.num_tel, 4);
        viewIds.put(R.id.amount, 5);
        viewIds.put(R.id.expiration, 6);
        viewIds.put(R.id.pan, 7);
        viewIds.put(R.id.barcode, 8);
        viewIds.put(R.id.btn_ok, 9);
        viewIds.put(R.id.go_home_button, 10);
    }

    public TopUpBarcodeBinding4(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 49 is the only id accepted here. Any other id returns false, so the caller knows the
        // variable was not applied.
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.topup.topupcashrecharge.TopUpBarcodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            // Sets bit 0x2; hasPendingBindings only checks for a nonzero value, so any bit is
            // enough to report a pending bind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TopUpBarcodeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow TopUpBarcodeBinding3's parameter order, not slot order: slot 5 comes
        // first and slot 1 is eighth. A cast throws ClassCastException if the layout holds a
        // different view type in that slot.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.Button) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (it.dalvara.dea.widget.VerticalTextView) bindings[7]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable TopUpBarcodeViewModel viewModel) {
        // Only the field is updated; no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

}
