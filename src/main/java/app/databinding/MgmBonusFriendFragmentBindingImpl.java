/*
 * Binds a bonus screen layout whose only dynamic content is an HTML-styled string resource in the
 * description text. No LiveData or observable fields are tracked (local field count 0), so the
 * only thing that sets a dirty bit is invalidateAll, which the constructor calls. The next
 * executeBindings pass then parses the resource and sets the description. setVariable and
 * setViewModel store the MgmViewModel reference but set no dirty bit.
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

public class MgmBonusFriendFragmentBindingImpl extends MgmBonusFriendFragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots 2–5 of the six-slot array that mapBindings fills. Slots 0 and 1
        // are the container and description text, which mapBindings finds through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo_mgm, 2);
        sViewsWithIds.put(R.id.img_close_bonus_mgm, 3);
        sViewsWithIds.put(R.id.mgm_welcome_message, 4);
        sViewsWithIds.put(R.id.btn_mgm_bonus_close, 5);
    }

    public long mDirtyFlags = -1L;

    public MgmBonusFriendFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MgmBonusFriendFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        // Clears the binding tags mapBindings used to find these two views, so they are not read
        // again as binding markers.
        this.container.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests, so a full invalidation is what triggers a
            // refresh of the description text.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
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
        this.mMgmViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation here, so no field change can schedule a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during the pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Html.fromHtml turns markup in the resource into styled spans before it reaches the
            // TextView.
            TextViewBindingAdapter.setText(this.descriptionText, Html.fromHtml(this.descriptionText.getResources().getString(R.string.mgm_bonus_title)));
        }
    }
}
