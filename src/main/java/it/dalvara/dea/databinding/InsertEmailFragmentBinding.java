/*
 * Declares the two views of an email entry layout, the email field and the continue button, and an
 * abstract setter for a login view model.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.login.LoginViewModel;

public abstract class InsertEmailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.rengwuxian.materialedittext.MaterialEditText emailField;
    @NonNull
    public final android.widget.Button continueButton;

    /**
     * Parameters come button first, matching the subclass casting slot 2 and then slot 1.
     */
    public InsertEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnContinue, com.rengwuxian.materialedittext.MaterialEditText editEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailField = editEmail;
        this.continueButton = btnContinue;
    }
    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

}
