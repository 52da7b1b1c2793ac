/*
 * Binds the expired-code dialog layout, which has no data expressions. The constructor maps five
 * slots, passes four views to the base class, keeps the root and calls invalidateAll. After that,
 * dirtyFlags only tracks whether a pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

public class MfaExpiredOtpDialogBindingImpl extends MfaExpiredOtpDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayout = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Because of the constructor's argument order, the title in slot 2 becomes valueText and
        // the message in slot 3 becomes labelText.
        viewIds.put(R.id.topIcon, 1);
        viewIds.put(R.id.dialogTitle, 2);
        viewIds.put(R.id.dialogMessage, 3);
        viewIds.put(R.id.closeButton, 4);

    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll assigns 0x1.
     */
    public long dirtyFlags = -1;

    public MfaExpiredOtpDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayout, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag value used. Any non-zero value makes hasPendingBindings true.
            dirtyFlags = 0x1;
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
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every local field id falls to the default and returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate. Clearing the flag marks the pass as done.
            dirtyFlags = 0;
        }
    }


    public MfaExpiredOtpDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Local field count 0, matching the empty onFieldChange.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (AppCompatImageView) bindings[1]
        );

        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clearing the root's tag keeps it from being read as a binding marker again.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
