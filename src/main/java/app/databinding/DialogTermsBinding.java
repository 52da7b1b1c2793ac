/*
 * Binds a dialog layout rooted in a NestedScrollView whose only data-driven step fills
 * actionButtonText with HTML-styled text from a string resource. The public constructor locates
 * the views through mapBindings, and the array constructor hands them to DialogButtonsBinding and
 * calls invalidateAll. The next executeBindings then sees dirty bit 0x1 and sets the text. No
 * variable is read, so later passes change nothing until invalidateAll runs again.
 */
package app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.very.mobile.R;

public class DialogTermsBinding extends DialogButtonsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x1 before
     * the first bind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView mboundView0;

    static {
        // Maps view ids to slots in the seven-entry bindings array. Slots 0 and 1 are not listed
        // here and are filled by mapBindings from the root and from tagged views.
        viewIds.put(R.id.guideline_start, 2);
        viewIds.put(R.id.guideline_end, 3);
        viewIds.put(R.id.tv_title, 4);
        viewIds.put(R.id.tv_message, 5);
        viewIds.put(R.id.btn_close, 6);
    }

    public DialogTermsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Dirty bits are copied and cleared under the lock, so an invalidateAll from another
        // thread is not lost and is picked up on the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (((dirtyFlags & 0x1L) != 0)) {
            // Html.fromHtml turns the resource's markup into styled text before
            // TextViewBindingAdapter sets it on the view.
            TextViewBindingAdapter.setText(this.actionButtonText, Html.fromHtml(this.actionButtonText.getResources().getString(R.string.security_category_term_conds)));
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public DialogTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Tags are cleared after mapBindings has used them to find the bound views.
        this.mboundView0.setTag(null);
        this.actionButtonText.setTag(null);
        setRootTag(root);
        // Queues the first bind; without it the action text would keep its layout default.
        invalidateAll();
    }

}
