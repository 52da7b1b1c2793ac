/*
 * The constructor stores six view references passed in by a subclass: one button, two
 * LinearLayouts and three text views. Alongside them sits a bindable LoginViewModel field that the
 * subclass's setViewModel assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.login.LoginViewModel;

/**
 * Base for the error_fragment binding. It holds the view references and the view model a subclass
 * binds.
 */
public abstract class ErrorFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final LinearLayout emailLayout;
    @NonNull
    public final LinearLayout passwordLayout;
    @NonNull
    public final AppCompatTextView forgotText;
    @NonNull
    public final AppCompatTextView registerText;
    @NonNull
    public final AppCompatTextView helpText;
    /**
     * Stays null until a subclass's setViewModel assigns it; ErrorFragmentBindingImpl reads it on
     * each binding pass.
     */
    @Bindable
    public LoginViewModel mViewModel;

    public ErrorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton loginButton, LinearLayout emailLayout, LinearLayout passwordLayout, AppCompatTextView forgotText, AppCompatTextView registerText, AppCompatTextView helpText) {
        // _localFieldCount is passed on unchanged; ErrorFragmentBindingImpl passes 1 for the
        // single LiveData it observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.forgotText = forgotText;
        this.registerText = registerText;
        this.helpText = helpText;
    }

    public abstract void setViewModel(@Nullable LoginViewModel value);
}
