/*
 * Declares the views of an msisdn entry layout, two buttons and the msisdn field, and the bindable
 * login view model whose send-SMS state the subclass binds to the buttons' visibility.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.login.LoginViewModel;

public abstract class InsertMsisdnFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button firstButton;
    @NonNull
    public final android.widget.Button secondButton;
    @NonNull
    public final com.rengwuxian.materialedittext.MaterialEditText msisdnField;
    /**
     * Set by setLoginViewModel. The subclass's executeBindings reads getShowSendSms from it.
     */
    @Bindable
    public LoginViewModel mLoginViewModel;

    public InsertMsisdnFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnContinueReg, android.widget.Button btnInviaSms, android.widget.LinearLayout llCenterMsisdn, android.widget.LinearLayout llHeaderMsisdn, androidx.appcompat.widget.AppCompatTextView messageInsertMsisdn, com.rengwuxian.materialedittext.MaterialEditText msisdnInsert, androidx.appcompat.widget.AppCompatTextView titleInsertMsisdn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = btnContinueReg;
        this.secondButton = btnInviaSms;
        this.msisdnField = msisdnInsert;
    }
    /**
     * Null is accepted; the subclass then hides firstButton and shows secondButton.
     */
    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

}
