/*
 * Holds the login screen's twenty-one views as public final fields, plus a bindable LoginViewModel
 * reference, for a concrete ViewDataBinding subclass to fill and drive. The subclass passes the
 * views to the constructor, which hands the binding component, root and observer slot count to
 * ViewDataBinding before storing each view. The view model arrives afterwards through
 * setViewModel, so the views exist before any model does.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.dalvara.dea.view.login.LoginViewModel;
import it.dalvara.dea.widget.CustomMaterialEditText;

/**
 * Base class holding the login layout's views. Subclasses supply them through the constructor and
 * implement setViewModel.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonLogin;
    @NonNull
    public final FrameLayout buttonLoginCardview;
    @NonNull
    public final AppCompatButton buttonRegister;
    @NonNull
    public final TextView forgetPassword;
    @NonNull
    public final LinearLayout frMemory;
    @NonNull
    public final FrameLayout imageCardview;
    @NonNull
    public final AppCompatImageView imageUser;
    @NonNull
    public final AppCompatTextView labelEmail;
    @NonNull
    public final AppCompatTextView labelPassword;
    @NonNull
    public final LinearLayoutCompat layoutButtons;
    @NonNull
    public final LinearLayout llEmail;
    @NonNull
    public final LinearLayout llPwd;
    @NonNull
    public final LinearLayoutCompat layoutCardview;
    @NonNull
    public final AppCompatTextView loginTitle;
    @NonNull
    public final AppCompatTextView loginSubtitle;
    @NonNull
    public final LinearLayoutCompat layoutMemory;
    @NonNull
    public final AppCompatButton buttonSecondary;
    @NonNull
    public final AppCompatTextView memoryText;
    @NonNull
    public final MaterialCheckBox memoryCheck;
    @NonNull
    public final CustomMaterialEditText mail;
    @NonNull
    public final CustomMaterialEditText pwd;
    @Bindable
    public LoginViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots a subclass may register. The views are matched
     * by position in this order, not by field order. Several parameters share a type, such as the
     * three AppCompatButtons, so a swapped argument compiles but lands in the wrong field.
     */
    public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton buttonLogin
        , FrameLayout buttonLoginCardview
        , AppCompatButton buttonRegister
        , TextView forgetPassword
        , LinearLayout frMemory
        , FrameLayout imageCardview
        , AppCompatImageView imageUser
        , AppCompatTextView labelEmail
        , AppCompatTextView labelPassword
        , LinearLayoutCompat layoutButtons
        , LinearLayout llEmail
        , LinearLayout llPwd
        , LinearLayoutCompat layoutCardview
        , AppCompatTextView loginTitle
        , AppCompatTextView loginSubtitle
        , LinearLayoutCompat layoutMemory
        , AppCompatButton buttonSecondary
        , AppCompatTextView memoryText
        , MaterialCheckBox memoryCheck
        , CustomMaterialEditText mail
        , CustomMaterialEditText pwd
    ) {
        // Java requires the super call first; it records the component and root and sizes the
        // observer slots from _localFieldCount before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each line copies one parameter into the field of the same name, so reordering these
        // lines changes nothing; only the order of the constructor's parameters decides which view
        // lands in which field.
        this.buttonLogin = buttonLogin;
        this.buttonLoginCardview = buttonLoginCardview;
        this.buttonRegister = buttonRegister;
        this.forgetPassword = forgetPassword;
        this.frMemory = frMemory;
        this.imageCardview = imageCardview;
        this.imageUser = imageUser;
        this.labelEmail = labelEmail;
        this.labelPassword = labelPassword;
        this.layoutButtons = layoutButtons;
        this.llEmail = llEmail;
        this.llPwd = llPwd;
        this.layoutCardview = layoutCardview;
        this.loginTitle = loginTitle;
        this.loginSubtitle = loginSubtitle;
        this.layoutMemory = layoutMemory;
        this.buttonSecondary = buttonSecondary;
        this.memoryText = memoryText;
        this.memoryCheck = memoryCheck;
        this.mail = mail;
        this.pwd = pwd;
    }
    /**
     * Every concrete subclass must store the value and schedule a rebind. Null is allowed.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
