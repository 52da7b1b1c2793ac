/*
 * Abstract data binding base for the user info screen. It holds a @Bindable UserInfoViewModel and
 * twelve of the screen's views as public final fields. Subclasses supply the views through a
 * constructor that takes twenty-three of them in a fixed order, and they must implement
 * setViewModel.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class UserInfoFragmentBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public it.dalvara.dea.view.profile.userinfo.UserInfoViewModel mViewModel;

    /**
     * Implementations store the model in mViewModel and arrange a rebind, so the layout's
     * expressions pick up the new model.
     */
    public abstract void setViewModel(@Nullable it.dalvara.dea.view.profile.userinfo.UserInfoViewModel viewModel);

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addressLabel;
    @NonNull
    public final it.dalvara.dea.widget.NavigationButton editAddressButton;
    @NonNull
    public final it.dalvara.dea.widget.NavigationButton editEmailButton;
    @NonNull
    public final it.dalvara.dea.widget.NavigationButton editNameButton;
    @NonNull
    public final it.dalvara.dea.widget.NavigationButton editPhoneButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emailLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    @NonNull
    public final it.dalvara.dea.widget.NavigationButton logoutButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView phoneLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView planText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the order of the
     * fields. Each stored field is taken from the parameter with the same name, so a swapped
     * argument lands in the wrong field without any error wherever the types match.
     */
    public UserInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView addressLabel
        , androidx.appcompat.widget.AppCompatTextView emailLabel
        , androidx.appcompat.widget.AppCompatTextView footerText
        , androidx.appcompat.widget.AppCompatTextView nameText
        , androidx.appcompat.widget.AppCompatTextView nameLabel
        , it.dalvara.dea.widget.NavigationButton editAddressButton
        , androidx.appcompat.widget.AppCompatTextView phoneText
        , it.dalvara.dea.widget.NavigationButton editEmailButton
        , androidx.appcompat.widget.AppCompatTextView phoneLabel
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.constraintlayout.widget.Guideline guideline1
        , android.widget.ImageButton imageButton
        , androidx.appcompat.widget.AppCompatTextView planText
        , androidx.constraintlayout.widget.Guideline planRecapGuideline
        , it.dalvara.dea.widget.NavigationButton editNameButton
        , it.dalvara.dea.widget.NavigationButton editPhoneButton
        , android.widget.FrameLayout planStatusIcon
        , android.widget.FrameLayout frameLayout
        , androidx.constraintlayout.widget.ConstraintLayout planStatusLayout
        , androidx.constraintlayout.widget.ConstraintLayout recapLayout
        , androidx.appcompat.widget.AppCompatTextView statusText
        , it.dalvara.dea.widget.NavigationButton logoutButton
        ) {
        // The local field count passed up tells ViewDataBinding how many observable fields the
        // subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLabel = addressLabel;
        this.editAddressButton = editAddressButton;
        this.editEmailButton = editEmailButton;
        this.editNameButton = editNameButton;
        this.editPhoneButton = editPhoneButton;
        this.emailLabel = emailLabel;
        this.footerText = footerText;
        this.logoutButton = logoutButton;
        this.nameLabel = nameLabel;
        this.phoneLabel = phoneLabel;
        this.planText = planText;
        this.statusText = statusText;
    }

}
