/*
 * Holds the views of a layout with a root ConstraintLayout and one WebView, and accepts a
 * TelleVanViewModel, but binds no expressions to them. mapBindings fills a two-slot array from the
 * root, and the constructor splits that array between this class and its base. invalidateAll
 * schedules a pass whose executeBindings only clears dirtyFlags, and setViewModel and setVariable
 * just store the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import it.very.mobile.R;
import it.dalvara.dea.view.tellevan.TelleVanViewModel;

public class GigaGreenFragmentBindingImpl extends GigaGreenFragmentBinding {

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
        // Maps the WebView's id to slot 1 of the bindings array; slot 0 holds the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview_tellevan, 1);
    }

    public GigaGreenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero local fields means no LiveData or observable field is watched by this binding.
        super(bindingComponent, root, 0
                , (WebView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag so it can later be looked up from the view.
        setRootTag(root);
        // Sets a dirty bit and requests a rebind, so a first executeBindings runs even though
        // nothing is set.
        invalidateAll();
    }

    /**
     * Setup bindings.
     *
     * @param bindingComponent the data binding component
     * @param root the root view
     */
    public GigaGreenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count, one for the root and one for the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2
                        , GigaGreenFragmentBindingImpl.sIncludes
                        , GigaGreenFragmentBindingImpl.sViewsWithIds));
    }

    // set view model
    @Override
    public void setViewModel(@Nullable TelleVanViewModel viewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested, so the views are
        // not refreshed by this call.
        this.mViewModel = viewModel;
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
            // Bit 0x2 is the only flag used here; any nonzero value makes hasPendingBindings
            // report true.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    // check field changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // apply bindings; nothing is bound, only the dirty flags are cleared
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    // set variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 49 is the id this binding accepts for the view model; any other id returns false so the
        // caller knows it was not applied.
        if (49 == variableId) {
            setViewModel((TelleVanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
