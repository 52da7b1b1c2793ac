/*
 * Declares the PUK screen binding's three typed view handles and a bindable LoginViewModel field;
 * the constructor passes the observable slot count up before storing each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.dalvara.dea.view.login.LoginViewModel;

/**
 * Abstract holder of the PUK screen's views; the concrete subclass decides how the view model is
 * bound.
 */
public abstract class InsertPukFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton loginButton;

    @NonNull
    public final MaterialEditText usernameInput;

    @NonNull
    public final AppCompatImageView logoImage;

    /**
     * Written by the subclass's setViewModel; nothing in this class reads it.
     */
    @Bindable
    public LoginViewModel mViewModel;

    public InsertPukFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton loginButton, MaterialEditText usernameInput,
            AppCompatImageView logoImage) {
        // _localFieldCount is how many observed slots the subclass uses; the shown subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.usernameInput = usernameInput;
        this.logoImage = logoImage;
    }

    /**
     * Accepts null; each implementation decides whether a change schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
