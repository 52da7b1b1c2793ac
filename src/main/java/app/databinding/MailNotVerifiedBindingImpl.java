/*
 * Wires the mail-not-verified screen's views without binding any data to them. mapBindings fills a
 * twelve-slot array, with the ScrollView root in slot 0 and each id in the table at its slot. The
 * second constructor hands slots 1 to 11 to the base class in that class's own parameter order.
 * With no variables or observed fields, setVariable, onFieldChange and executeBindings do nothing
 * beyond answering and clearing mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class MailNotVerifiedBindingImpl extends app.databinding.MailNotVerifiedBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.mail_not_verified, 3);
        sViewsWithIds.put(R.id.mail_not_verified_title, 4);
        sViewsWithIds.put(R.id.mail_not_verified_mail, 5);
        sViewsWithIds.put(R.id.wrong, 6);
        sViewsWithIds.put(R.id.repeat, 7);
        sViewsWithIds.put(R.id.mail_verify, 8);
        sViewsWithIds.put(R.id.mail_lost, 9);
        sViewsWithIds.put(R.id.mail_lost_send, 10);
        // Every slot from 1 to 11 is found by id, so only the root has a binding tag, and the
        // constructor clears it.
        sViewsWithIds.put(R.id.mail_not_verified_close, 11);
    }
    @NonNull
    public final android.widget.ScrollView scrollView;

    public MailNotVerifiedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public MailNotVerifiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameters do not follow slot order: the first gets guideline_end (slot 2), the
        // second guideline_start (slot 1), then mail_lost (9) and mail_lost_send (10).
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and it stays set until executeBindings runs.
                mDirtyFlags = 0x1L;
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
            // Returns true for any id and stores nothing.
            return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Although declared last, it is set to all bits before the constructor body runs, and that
     * body's invalidateAll then sets it to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
