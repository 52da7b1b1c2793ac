/*
 * Binds a terms panel whose one dynamic view shows a string resource parsed as HTML, and which
 * declares no variables. The first constructor has mapBindings fill seven slots, with the root
 * NestedScrollView at 0 and the text view at index 1. invalidateAll sets bit 0x1 and requests a
 * rebind, and executeBindings writes the text only when that bit is present. Nothing else sets a
 * bit, so the text is written on the first pass and after each invalidateAll.
 */
package app.databinding;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.very.mobile.R;

public class TermsBinding extends ButtonsPanelBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
    }

    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScroll;

    // update flag
    public long dirtyFlags = -1;

    public TermsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers indices 0 to 6: the root, the bound text at 1 and the five mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the one slot that sViewsWithIds leaves out. It is passed as the
        // AppCompatTextView, and its tag is cleared below as valueText.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses. The initial -1 contains it as well.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set and the value is not stored, since this layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The copy and the clear happen under one lock, so an invalidation after this point is
            // kept for the next pass.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextView valueText = this.valueText;
            // The resource is parsed on each pass, so the text follows the current configuration's
            // resources at that moment.
            TextViewBindingAdapter.setText(valueText, Html.fromHtml(valueText.getResources().getString(R.string.security_category_term_conds)));
        }
    }
}
