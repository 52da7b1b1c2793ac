/*
 * Base binding for the recover-username existing-email layout. It holds two buttons, a message
 * text view and a bindable LoginViewModel, and leaves setViewModel to the generated subclass so
 * that setting the view model can mark flags and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.login.LoginViewModel;

public abstract class RecoverUsernameExistingEmailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatTextView messageText;
    /**
     * Read by the subclass in executeBindings. Setting it through setViewModel rather than
     * directly is what schedules the rebind.
     */
    @Bindable
    public LoginViewModel viewModel;

    public RecoverUsernameExistingEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
    }

    public abstract void setViewModel(@Nullable LoginViewModel vm);
}
