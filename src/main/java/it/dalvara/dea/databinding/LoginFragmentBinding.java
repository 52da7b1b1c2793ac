/*
 * Abstract base for the login screen binding. It receives every view of the login layout in a
 * fixed order, keeps eleven of the nineteen as public fields, and holds a LoginViewModel in a
 * bindable field that subclasses fill through setViewModel.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.rengwuxian.materialedittext.MaterialEditText;

import it.dalvara.dea.view.login.LoginViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button loginButton;
    @NonNull
    public final Button registerButton;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView linkText;
    @NonNull
    public final Button forgotButton;
    @NonNull
    public final MaterialCheckBox rememberCheckBox;
    @NonNull
    public final MaterialEditText usernameEdit;
    @NonNull
    public final MaterialEditText passwordEdit;
    @Bindable
    public LoginViewModel mViewModel;

    /**
     * The parameters are positional, so views must be passed in exactly this order. Several of the
     * same type sit side by side (titleText and subtitleText, usernameEdit and passwordEdit), and
     * a swap would still compile.
     */
    public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton
        , FrameLayout loginFormContainer
        , Button registerButton
        , TextView registerText
        , LinearLayout buttonContainer
        , FrameLayout logoContainer
        , ImageView logoImage
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , LinearLayout layout
        , LinearLayout linearLayout
        , AppCompatTextView titleText2
        , AppCompatTextView linkText
        , Button forgotButton
        , AppCompatTextView textPasswordDimenticata
        , MaterialCheckBox rememberCheckBox
        , Space space
        , MaterialEditText usernameEdit
        , MaterialEditText passwordEdit
    ) {
        // _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.buttonContainer = buttonContainer;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.linkText = linkText;
        this.forgotButton = forgotButton;
        this.rememberCheckBox = rememberCheckBox;
        this.usernameEdit = usernameEdit;
        this.passwordEdit = passwordEdit;
    }
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

}
