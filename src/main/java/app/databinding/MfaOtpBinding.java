/*
 * Abstract data binding that holds final references to seven views and a bindable view model field
 * for one layout. The views are fixed at construction. Assigning the view model, and anything that
 * reacts to it, is left to a concrete subclass through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MfaOtpBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton loginButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView codeText;
    @NonNull
    public final it.ixretro.android.view.speedometer.widgets.OtpView otpView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView resendText;
    // variables
    @Bindable
    public it.dalvara.dea.view.mfa.MfaViewModel viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it. Each view argument is stored exactly as passed, so a subclass must supply them in
     * this parameter order.
     */
    public MfaOtpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton loginButton
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatButton confirmButton
        , androidx.appcompat.widget.AppCompatTextView messageText
        , androidx.appcompat.widget.AppCompatTextView codeText
        , it.ixretro.android.view.speedometer.widgets.OtpView otpView
        , androidx.appcompat.widget.AppCompatTextView resendText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.codeText = codeText;
        this.otpView = otpView;
        this.resendText = resendText;
    }
    /**
     * Left abstract so the concrete subclass can set its own dirty bits and schedule a rebind. The
     * annotation allows null.
     */
    public abstract void setViewModel(@Nullable it.dalvara.dea.view.mfa.MfaViewModel viewModel);

}
