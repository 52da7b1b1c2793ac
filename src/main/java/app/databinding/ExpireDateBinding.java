/*
 * Binds six text fields two ways to six MutableLiveData of a StatementViewModel. data() maps local
 * field index i to one of the model's getters. On each pass, executeBindings re-registers the
 * LiveData for each dirty index and copies its value into fields[i]. A full rebind also installs a
 * watcher on each field, and textChanged feeds the typed text back through data() into the same
 * LiveData. An emission from LiveData i reaches onFieldChange, sets bit 1 << i and schedules a
 * pass. The index order of fields, of data() and of the local field ids must therefore stay the
 * same.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.statement.StatementViewModel;
import it.very.mobile.R;

/**
 * Binding of layout_data_cc (the card form included by credit_card_payment_fragment): each of the six
 * fields is bound both ways to one MutableLiveData of the StatementViewModel. Slots: 0 root, 1 expiry
 * (phoneField), 2 e-mail, 3 cvv (addressField), 4 holder name, 5 card number (codeField), 6 surname,
 * 7 to 9 the views found by id. Dirty bits: 0x1..0x20 the six fields, 0x40 view model, 0x80 all.
 */
public class ExpireDateBinding extends EditFormBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 9 are the views found by id. With the root and the six fields, that makes the
        // 10 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_scadenza_cc, 7);
        sViewsWithIds.put(R.id.layout_expire_date, 8);
        sViewsWithIds.put(R.id.edit_expire_date, 9);
    }

    @NonNull
    public final LinearLayout mboundView0;
    /** Fields in local field id order: name, surname, number, cvv, expiry, e-mail. */
    private final MaterialEditText[] fields;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x80.
     */
    public long mDirtyFlags = -1L;

    public ExpireDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    public ExpireDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local fields: one observed LiveData per text field, with ids 0 to 5 matching the
        // indexes in fields.
        super(bindingComponent, root, 6
            , (MaterialEditText) bindings[2]
            , (MaterialEditText) bindings[1]
            , (MaterialEditText) bindings[5]
            , (MaterialEditText) bindings[4]
            , (MaterialEditText) bindings[6]
            , (MaterialEditText) bindings[3]
            , (AppCompatImageView) bindings[9]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[7]
            );
        // Must be built before invalidateAll so the pass it schedules can index it. The order
        // pairs fields[0] with getTitle, fields[1] with getSubtitle, and so on through fields[5]
        // with getNotes.
        fields = new MaterialEditText[] {nameField, surnameField, codeField, addressField, phoneField, emailField};
        for (MaterialEditText field : fields) {
            field.setTag(null);
        }
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The view model's LiveData for local field i (same order as fields). */
    private static MutableLiveData<String> data(@Nullable StatementViewModel viewModel, int i) {
        // A null model yields null, which executeBindings passes on. That drops the old
        // observation and clears the field text.
        if (viewModel == null) {
            return null;
        }
        switch (i) {
            case 0: return viewModel.getTitle();
            case 1: return viewModel.getSubtitle();
            case 2: return viewModel.getAmount();
            case 3: return viewModel.getCurrency();
            case 4: return viewModel.getCategory();
            // Index 5 and any index outside 0 to 4 fall here. Callers only pass 0 to 5.
            default: return viewModel.getNotes();
        }
    }

    /** Writes the typed text back into field i's LiveData. */
    private InverseBindingListener textChanged(final int i) {
        return new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads mViewModel when the text changes, not when the watcher is made. Typed text
                // therefore always goes to the current model.
                MutableLiveData<String> live = data(mViewModel, i);
                if (live != null) {
                    // The write makes the LiveData emit, which sets this field's bit. The next
                    // pass writes back the same text, and the adapter's setText skips that because
                    // the contents match.
                    live.setValue(TextViewBindingAdapter.getTextString(fields[i]));
                }
            }
        };
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 falls inside the 0xc0 mask, so the next pass reads all six fields and also
            // installs the watchers.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 49 is the viewModel variable id. Any other id returns false.
        if (49 == variableId) {
            setViewModel((StatementViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable StatementViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x40 re-reads all six LiveData but does not reinstall the watchers. They need no
            // reinstall because they look up mViewModel on each change.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 counts, and only for local ids 0 to 5. For example, local id 3 sets 0x8.
        // Anything else returns false, so no rebind is requested.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 6) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A change during the pass then sets new
        // bits and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StatementViewModel viewModel = mViewModel;
        for (int i = 0; i < 6; i++) {
            // For i = 2 the mask is 0xc4. An emission from field 2, a new model or a full rebind
            // updates this field. A flag of 0x1 alone skips it.
            if ((dirtyFlags & (0xc0L | (1L << i))) != 0) {
                MutableLiveData<String> live = data(viewModel, i);
                // Moves observation slot i onto the current LiveData. Passing null drops the
                // previous one.
                updateLiveDataRegistration(i, live);
                // A null LiveData or a null value sets null text.
                TextViewBindingAdapter.setText(fields[i], live != null ? live.getValue() : null);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                // Runs only on a full rebind. The adapter swaps out the watcher it added earlier,
                // so watchers do not pile up.
                TextViewBindingAdapter.setTextWatcher(fields[i], null, null, null, textChanged(i));
            }
        }
    }
}
