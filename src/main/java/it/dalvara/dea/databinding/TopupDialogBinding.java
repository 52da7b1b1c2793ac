/*
 * Abstract data-binding base for the registered payment methods sheet: the constructor keeps the
 * message text, the new-method text and the list it is given, and a generated subclass supplies
 * setViewModel. getViewModel only reads mViewModel, which stays null until something assigns it.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.dalvara.dea.view.topup.TopUpViewModel;

/** Binding of topup_dialog (the registered payment methods sheet): its message, the new-method link and the list. */
public abstract class TopupDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView choosePaymentText;
    @NonNull
    public final RecyclerView registeredPaymentsList;

    @Bindable
    protected TopUpViewModel mViewModel;

    protected TopupDialogBinding(Object bindingComponent, View root, int localFieldCount,
            TextView messageText, TextView choosePaymentText, RecyclerView registeredPaymentsList) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.choosePaymentText = choosePaymentText;
        this.registeredPaymentsList = registeredPaymentsList;
    }

    @Nullable
    public TopUpViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Whatever implements this must assign mViewModel itself, or getViewModel keeps returning
     * null.
     */
    public abstract void setViewModel(@Nullable TopUpViewModel viewModel);
}
