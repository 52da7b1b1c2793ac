/*
 * Binds a number-portability status layout. summaryText shows the view model's selected number.
 * subtitleText shows a message parsed as HTML, built by formatting a string resource with the
 * confirmation code from a LiveData. Three dirty bits drive the work: 0x1 when the observed
 * LiveData changes, 0x2 when a new view model is set, and 0x4 from invalidateAll. executeBindings
 * reads the model and registers its LiveData at local field 0, so later value changes return
 * through onFieldChange and onLiveDataChanged. Those set only 0x1 and so refresh only the
 * subtitle.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.mnp.MnpViewModel;

public class MnpStatusBinding2 extends MnpActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_status_mnp, 3);
        sViewsWithIds.put(R.id.mnp_status_title_section, 4);
        sViewsWithIds.put(R.id.layout_mnp_status_first_row, 5);
        sViewsWithIds.put(R.id.img_status_cutoff_1, 6);
        sViewsWithIds.put(R.id.layout_mnp_status_second_row, 7);
        sViewsWithIds.put(R.id.img_status_cutoff_2, 8);
        sViewsWithIds.put(R.id.topIcon, 9);
        sViewsWithIds.put(R.id.layout_mnp_status_third_row, 10);
        sViewsWithIds.put(R.id.img_status_credit, 11);
        sViewsWithIds.put(R.id.mnp_status_credit_description, 12);
        sViewsWithIds.put(R.id.mnp_status_call, 13);
    }

    // views
    @NonNull
    public final android.widget.ScrollView rootScroll;
    @NonNull
    public final android.widget.TextView summaryText;

    // update flag
    public long dirtyFlags = -1;

    public MnpStatusBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 covers indices 0 to 13. Indices 1 and 2 are missing from sViewsWithIds and
        // are the two bound text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public MnpStatusBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed local field, which matches the field id 0 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[9]
        );
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[2];
        this.summaryText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x6 and 0x7 masks, so a full invalidation rewrites both
            // texts.
            dirtyFlags = 0x4L;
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
        if (49 == variableId) {
            setViewModel((MnpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MnpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also passes both masks, because a new model can change both the selected number
            // and the confirmation code.
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding are notified under the same id that setVariable accepts.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered. A change reported for any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmationCode, int fieldId) {
        // Field id 0 marks the subtitle dirty and returns true, which tells the base class to
        // schedule a rebind. Other field ids return false and change nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSelectedNumber = null;
        java.lang.String viewModelConfirmationCodeGetValue = null;
        Spanned summaryMessageHtml = null;
        MnpViewModel viewModel = this.mViewModel;
        LiveData<?> viewModelConfirmationCode = null;

        // Any of the three bits enters this block. For example, a bare LiveData change (0x1)
        // reaches it while skipping the selected-number read below.
        if ((dirtyFlags & 0x7L) != 0) {
            // The selected number is read only for 0x2 or 0x4. For a LiveData-only change it stays
            // null, but the matching 0x6 check below then skips writing it.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedNumber
                        viewModelSelectedNumber = viewModel.getSelectedNumber();
                    }
            }
            // If there is no view model, the LiveData reference stays null and the code value
            // below stays null.
            if (viewModel != null) {
                // read viewModel.confirmationCode
                viewModelConfirmationCode = viewModel.getConfirmationCode();
            }
            // Registering on every pass keeps the observer at local field 0 attached to the
            // current model's LiveData, so switching models moves the observation.
            updateLiveDataRegistration(0, viewModelConfirmationCode);

            // If the LiveData is null the code stays null and is still passed to String.format.
            if (viewModelConfirmationCode != null) {
                // read viewModel.confirmationCode.value
                viewModelConfirmationCodeGetValue = (java.lang.String) viewModelConfirmationCode.getValue();
            }
            java.lang.String.format(subtitleText.getResources().getString(R.string.mnp_summary_msisdn_provv), viewModelConfirmationCodeGetValue, viewModelConfirmationCodeGetValue);
            // The code is supplied as both the first and second format argument, so the resource
            // pattern can use it twice.
            java.lang.String summaryMessage = java.lang.String.format(subtitleText.getResources().getString(R.string.mnp_summary_msisdn_provv), viewModelConfirmationCodeGetValue, viewModelConfirmationCodeGetValue);
            Html.fromHtml(summaryMessage);
            summaryMessageHtml = Html.fromHtml(summaryMessage);
        }
        // The 0x6 mask leaves out the LiveData bit, so a code change alone does not rewrite
        // summaryText.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, viewModelSelectedNumber);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The subtitle is rewritten for every bit, including a bare LiveData change.
            TextViewBindingAdapter.setText(this.subtitleText, summaryMessageHtml);
        }
    }
}
