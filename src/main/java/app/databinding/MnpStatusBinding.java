/*
 * Binds an MnpViewModel to a status screen of rows, texts and buttons inside a ScrollView. Setting
 * the view model, or a change in either of its two observed LiveData values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. The confirmation code is formatted into
 * an HTML status message for valueOne, and the canSubmit flag switches which rows and the
 * secondary button are shown. The bits are 0x1 for the confirmation code, 0x2 for canSubmit, 0x4
 * for the view model and 0x8 for full invalidation.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.mnp.MnpViewModel;

public class MnpStatusBinding extends MnpBinding6  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ScrollView scrollRoot;
    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll narrows it
     * to the full-rebind bit. It is read and written only inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Maps layout ids of views that carry no binding expression to their slots in the bindings
        // array. Slots 0 to 5 are absent here because mapBindings fills them from the views'
        // binding tags.
        sViewsWithIds.put(R.id.mnp_status_title_section, 6);
        sViewsWithIds.put(R.id.img_status_working, 7);
        sViewsWithIds.put(R.id.img_status_cutoff_first_row, 8);
        sViewsWithIds.put(R.id.img_status_cutoff_2, 9);
        sViewsWithIds.put(R.id.mnp_lbl_status_completed, 10);
        sViewsWithIds.put(R.id.mnp_date_status_completed, 11);
        sViewsWithIds.put(R.id.mnp_status_view_separator, 12);
        sViewsWithIds.put(R.id.layout_mnp_status_third_row, 13);
        sViewsWithIds.put(R.id.img_status_credit, 14);
        sViewsWithIds.put(R.id.mnp_status_credit_title, 15);
        sViewsWithIds.put(R.id.mnp_status_credit_title_error, 16);
        sViewsWithIds.put(R.id.mnp_status_credit_date, 17);
        sViewsWithIds.put(R.id.mnp_status_credit_message, 18);
        sViewsWithIds.put(R.id.mnp_status_credit_description, 19);
        sViewsWithIds.put(R.id.mnp_status_call, 20);
    }

    public MnpStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, one slot for each index from 0 to 20 that the
        // constructor below reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21,
                sIncludes, sViewsWithIds));
    }

    public MnpStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local fields, matching the two LiveData registrations (slots 0 and 1)
        // made in executeBindings. Each cast must match the view type at that slot in the layout,
        // or construction fails with a ClassCastException.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[7]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (AppCompatButton) bindings[20]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (AppCompatButton) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (View) bindings[12]
        );
        // Clears the binding tags on the views that executeBindings writes to, and on the root
        // scroll view. setRootTag then ties the root view to this binding.
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowFour.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.secondaryButton.setTag(null);
        this.valueOne.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so that every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 on its own passes every mask test in executeBindings (0xf, 0xd and 0xe), so the
            // next pass rebuilds both the message and the visibilities.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 49 is the only variable id accepted, and it is the same id notifyPropertyChanged uses in
        // setViewModel. Any other id returns false so the caller knows the value was not applied.
        if (49 == variableId) {
            setViewModel((MnpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MnpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 feeds both the 0xd and 0xe masks. A new view model therefore re-reads both
            // LiveData values and moves both observers to its LiveData.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the confirmation-code LiveData and local field 1 is the canSubmit
        // LiveData, as registered in executeBindings. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeStatusText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeCreditFlag((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeStatusText(MutableLiveData<String> statusText, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 0x1. Any other id leaves the flags untouched and returns
            // false, so no rebind follows.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCreditFlag(MutableLiveData<Boolean> creditFlag, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 0x2, which routes the next pass into the 0xe visibility
            // branch.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing the flags under the lock means changes that arrive during
            // this pass set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCanSubmitViewGONEViewVISIBLE = 0;
        int viewModelCanSubmitViewVISIBLEViewGONE = 0;
        Spanned statusMessageFromHtml = null;
        MnpViewModel viewModel = this.viewModel;

        // 0xf matches any of the four bits. When none is set, the pass touches no view.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers a confirmation-code change, a new view model or a full rebind. A
            // canSubmit change alone skips rebuilding the message.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelConfirmationCode = null;
                if (viewModel != null) {
                    // read viewModel.confirmationCode
                    viewModelConfirmationCode = viewModel.getConfirmationCode();
                }
                // Registering slot 0 with the current LiveData, or with null, moves the observer
                // off any earlier view model's LiveData. Later changes then arrive through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelConfirmationCode);

                String viewModelConfirmationCodeGetValue = null;
                if (viewModelConfirmationCode != null) {
                    // read viewModel.confirmationCode.getValue()
                    viewModelConfirmationCodeGetValue = (String) viewModelConfirmationCode.getValue();
                }

                // read String.format(context.getResources().getString(R.string.mnp_status_message), code, code)
                String statusMessage = String.format(valueOne.getResources().getString(R.string.mnp_status_message),
                        viewModelConfirmationCodeGetValue, viewModelConfirmationCodeGetValue);
                // Html.fromHtml turns the markup in the formatted resource string into a Spanned
                // for valueOne. When the view model or its value is missing, both format arguments
                // are null.
                statusMessageFromHtml = Html.fromHtml(statusMessage);
            }
            // 0xe covers a canSubmit change, a new view model or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelCanSubmit = null;
                if (viewModel != null) {
                    // read viewModel.canSubmit
                    viewModelCanSubmit = viewModel.getCanSubmit();
                }
                // Slot 1 tracks canSubmit the same way slot 0 tracks the code. safeUnbox below
                // turns a missing view model, a missing LiveData or a null value into false.
                updateLiveDataRegistration(1, viewModelCanSubmit);

                // read safe_unbox(viewModel.canSubmit.getValue())
                boolean viewModelCanSubmitGetValue = ViewDataBinding.safeUnbox(
                        viewModelCanSubmit != null ? (Boolean) viewModelCanSubmit.getValue() : null);

                if (viewModelCanSubmitGetValue) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }

                // read viewModel.canSubmit.getValue() ? View.GONE : View.VISIBLE
                viewModelCanSubmitViewGONEViewVISIBLE = viewModelCanSubmitGetValue ? View.GONE : View.VISIBLE;

                // read viewModel.canSubmit.getValue() ? View.VISIBLE : View.GONE
                viewModelCanSubmitViewVISIBLEViewGONE = viewModelCanSubmitGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // Example: canSubmit true sets rowOne, rowTwo and valueOne to GONE and rowFour and
        // secondaryButton to VISIBLE. False or null gives the reverse.
        if ((dirtyFlags & 0xeL) != 0) {
            this.rowOne.setVisibility(viewModelCanSubmitViewGONEViewVISIBLE);
            this.rowTwo.setVisibility(viewModelCanSubmitViewGONEViewVISIBLE);
            this.rowFour.setVisibility(viewModelCanSubmitViewVISIBLEViewGONE);
            this.secondaryButton.setVisibility(viewModelCanSubmitViewVISIBLEViewGONE);
            this.valueOne.setVisibility(viewModelCanSubmitViewGONEViewVISIBLE);
        }
        // The text is applied only under 0xd, the same mask that computed it, so a skipped branch
        // never pushes the null default of statusMessageFromHtml into valueOne.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.valueOne, statusMessageFromHtml);
        }
    }
}
