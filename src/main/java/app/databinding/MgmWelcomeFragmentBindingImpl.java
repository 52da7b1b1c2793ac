/*
 * Binds a welcome screen layout: the view tree is mapped into six view slots, the views are handed
 * to the parent binding, and each rebind fills the title and message text views with
 * HTML-formatted string resources. One dirty bit, 0x2, is set by invalidateAll and drives
 * executeBindings. The view model passed through setVariable or setViewModel is stored, but the
 * texts come only from string resources.
 */
package app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.very.mobile.R;
import it.dalvara.dea.view.mgm.MgmViewModel;

public class MgmWelcomeFragmentBindingImpl extends MgmWelcomeFragmentBinding{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to array slots 3, 4 and 5; mapBindings fills slots 0 to 2 from the
     * layout's tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_logo_mgm, 3);
        sViewsWithIds.put(R.id.img_close_welcome_mgm, 4);
        sViewsWithIds.put(R.id.mgm_scopri, 5);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public MgmWelcomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count, which must cover index 5, the highest used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MgmWelcomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (Button) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags on the three views bound through slots 0 to 2; the id-mapped views in
        // slots 3 to 5 keep theirs.
        this.container.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings sets both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((MgmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MgmViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so changes arriving during binding set fresh bits and
        // cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned titleHtml = null;
        android.text.Spanned messageHtml = null;

        // Both texts are built only when bit 0x2 is set, that is after invalidateAll; with flags
        // at 0 no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {
                messageHtml = Html.fromHtml(messageText.getResources().getString(R.string.mgm_welcome_message));
                titleHtml = Html.fromHtml(titleText.getResources().getString(R.string.mgm_welcome_title));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageHtml);
            TextViewBindingAdapter.setText(this.titleText, titleHtml);
        }
    }
}
