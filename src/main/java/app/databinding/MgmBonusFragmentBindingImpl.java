/*
 * Binds a bonus layout whose only dynamic content is a subtitle parsed as HTML from a string
 * resource. The first constructor has mapBindings fill six slots. The root RelativeLayout is at 0,
 * and index 1 is the one slot that sViewsWithIds leaves out. The constructor then clears the tags
 * on the container and the subtitle, and calls invalidateAll, which sets bit 0x2 and requests a
 * rebind. executeBindings takes a snapshot of the flags and clears them under the lock, then
 * writes the subtitle when bit 0x2 is present. The stored view model is never read during a pass.
 */
package app.databinding;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.very.mobile.R;
import it.dalvara.dea.view.mgm.MgmViewModel;

public class MgmBonusFragmentBindingImpl extends MgmBonusFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_logo_mgm, 2);
        sViewsWithIds.put(R.id.img_close_bonus_mgm, 3);
        sViewsWithIds.put(R.id.mgm_welcome_message, 4);
        sViewsWithIds.put(R.id.btn_mgm_bonus_close, 5);
    }

    // update flag
    public long dirtyFlags = -1;

    public MgmBonusFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers indices 0 to 5: the root at 0, the subtitle at 1 and the four mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MgmBonusFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The initial value of -1 also passes the 0x2 test, so the subtitle is written even if
            // a pass runs before this assignment.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 49 is accepted, and any other id returns false.
        if (49 == variableId) {
            setViewModel((MgmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MgmViewModel ViewModel) {
        // No dirty bit is set, so assigning a model does not re-run executeBindings.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared inside one lock. An invalidation that arrives after
            // this point sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x2 is the only bit ever set, so the subtitle is rebuilt on the first pass and after
        // each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            TextView subtitleText = this.subtitleText;
            TextViewBindingAdapter.setText(subtitleText, Html.fromHtml(subtitleText.getResources().getString(R.string.mgm_bonus_title)));
        }
    }
}
