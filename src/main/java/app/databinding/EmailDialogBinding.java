/*
 * Declares the abstract binding base for an e-mail dialog layout. It holds ten view references and
 * a bindable TopUpViewModel. The constructor assigns each view once, in its fixed parameter order,
 * after the ViewDataBinding setup. A subclass supplies setViewModel and must store the model in
 * mViewModel, because getViewModel only returns that field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.dalvara.dea.view.topup.TopUpViewModel;

/**
 * Base binding of psd2_email_dialog (missing from the tree; written from its subclass
 * Psd2EmailPopupBindingImpl, which passes the views in this order) with the top-up view model.
 */
public abstract class EmailDialogBinding extends ViewDataBinding {
    @NonNull public final AppCompatButton btnDisabled;
    @NonNull public final AppCompatButton btnOk;
    @NonNull public final MaterialEditText editText;
    @NonNull public final Guideline guidelineEnd;
    @NonNull public final Guideline guidelineStart;
    @NonNull public final AppCompatImageView imageInfoIcon;
    @NonNull public final TextView psd2EmailPopupEmailLabel;
    @NonNull public final TextView psd2EmailPopupMessage;
    @NonNull public final TextView psd2EmailPopupTitle;
    @NonNull public final View view2;

    /**
     * Protected so the subclass's setViewModel can write it. It stays null until a model is set.
     */
    @Bindable
    protected TopUpViewModel mViewModel;

    /**
     * Each view parameter goes into the matching final field, so a subclass must pass the views in
     * exactly this order. localFieldCount is the number of observable fields the subclass tracks.
     */
    protected EmailDialogBinding(Object component, View root, int localFieldCount,
            AppCompatButton btnDisabled, AppCompatButton btnOk, MaterialEditText editText,
            Guideline guidelineEnd, Guideline guidelineStart, AppCompatImageView imageInfoIcon,
            TextView psd2EmailPopupEmailLabel, TextView psd2EmailPopupMessage, TextView psd2EmailPopupTitle,
            View view2) {
        super(component, root, localFieldCount);
        this.btnDisabled = btnDisabled;
        this.btnOk = btnOk;
        this.editText = editText;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.imageInfoIcon = imageInfoIcon;
        this.psd2EmailPopupEmailLabel = psd2EmailPopupEmailLabel;
        this.psd2EmailPopupMessage = psd2EmailPopupMessage;
        this.psd2EmailPopupTitle = psd2EmailPopupTitle;
        this.view2 = view2;
    }

    /**
     * The subclass must assign mViewModel here, or getViewModel keeps returning the old value.
     */
    public abstract void setViewModel(@Nullable TopUpViewModel viewModel);

    @Nullable
    public TopUpViewModel getViewModel() {
        // Returns null before any setViewModel call, or after one with null.
        return mViewModel;
    }
}
