/*
 * Base binding for the recover-username non-existing-email layout. It exposes only the login
 * button, plus a bindable LoginViewModel field that the subclass assigns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.login.LoginViewModel;

public abstract class RecoverUsernameNonExistingEmailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatButton loginButton;
    // variables
    @Bindable
    public LoginViewModel loginViewModel;

    public RecoverUsernameNonExistingEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton loginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
    }
}
