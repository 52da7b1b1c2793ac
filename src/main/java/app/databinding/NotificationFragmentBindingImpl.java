/*
 * Binds the notification screen and drives its included footer list. Inflating maps nine slots,
 * one of which holds the nested LayoutNotificationListBinding. Invalidation, pending checks, the
 * lifecycle owner and each execute pass are forwarded to that nested binding. The view model is
 * only stored and no view reads it, so executeBindings only clears its flags and runs the footer's
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.very.mobile.R;
import it.dalvara.dea.view.notification.NotificationViewModel;

public class NotificationFragmentBindingImpl extends NotificationFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Inside the view in slot 1, the layout_notification_list include is inflated as a nested
        // binding and placed in slot 3.
        sIncludes.setIncludes(1
            , new String[] {"layout_notification_list"}
            , new int[] {3}
            , new int[] { R.layout.layout_notification_list});
        // The other six views are found by id in slots 2 and 4 to 8; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_notification_empty, 2);
        sViewsWithIds.put(R.id.footer_layout_container, 4);
        sViewsWithIds.put(R.id.footer_layout, 5);
        sViewsWithIds.put(R.id.text_header, 6);
        sViewsWithIds.put(androidx.media.R.id.text, 7);
        sViewsWithIds.put(R.id.switch_notification, 8);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootConstraintLayout;
    @NonNull
    public final LinearLayout footerLayout;

    public NotificationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public NotificationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field, index 0, is the footer binding handled in onFieldChange. The
        // header exists only when slot 2 holds a view; RootOnlyBinding.bind then wraps it, and
        // otherwise null is passed.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , bindings[2] != null ? RootOnlyBinding.bind((View) bindings[2]) : null
            , (LayoutNotificationListBinding) bindings[3]
            , (MaterialCheckBox) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            );
        // Registers the footer as a child of this binding, so the footer's rebind requests go
        // through this binding.
        setContainedBinding(this.includedFooter);
        this.rootConstraintLayout = (ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the footer as well lets one full pass refresh both layouts.
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending here, even when this binding's own flags
        // are clear.
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationViewModel ViewModel) {
        // Only the field is updated; no dirty bit, notification or rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((LayoutNotificationListBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeLayout(LayoutNotificationListBinding IncludeLayout, int fieldId) {
        // fieldId 0 marks a change of the footer binding as a whole and sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the footer's pending bindings as part of this pass.
        executeBindingsOn(includedFooter);
    }
}
