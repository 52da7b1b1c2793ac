/*
 * Gives the password screen's binding its typed view handles, with the header held as a nested
 * binding rather than a plain view. A subclass passes every view into the single constructor,
 * which first hands the observable slot count to ViewDataBinding, and it implements the abstract
 * setter through which view model changes arrive.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.dalvara.dea.view.login.LoginViewModel;

/**
 * Abstract binding with eleven final view references and one bindable variable, viewModel. Every
 * view is fixed at construction.
 */
public abstract class InsertPwdFragmentBinding extends ViewDataBinding {
    /**
     * This is a child binding, not a View, so the subclass registers it as contained and forwards
     * invalidation, pending-binding checks and the lifecycle owner to it.
     */
    @NonNull
    public final LayoutInsertPwdBinding header;
    @NonNull
    public final FrameLayout frameEmail;
    @NonNull
    public final FrameLayout framePassword;
    @NonNull
    public final AppCompatImageView imageEmail;
    @NonNull
    public final AppCompatImageView imagePassword;
    @NonNull
    public final AppCompatButton buttonLogin;
    @NonNull
    public final AppCompatButton buttonRegister;
    @NonNull
    public final LinearLayout layoutEmail;
    @NonNull
    public final LinearLayout layoutPassword;
    @NonNull
    public final MaterialEditText editEmail;
    @NonNull
    public final MaterialEditText editPassword;
    /**
     * The subclass copies this into a local at the start of each binding pass, so a change made
     * during a pass takes effect on the next one.
     */
    @Bindable
    public LoginViewModel viewModel;

    public InsertPwdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LayoutInsertPwdBinding header
            , FrameLayout frameEmail
            , FrameLayout framePassword
            , AppCompatImageView imageEmail
            , AppCompatImageView imagePassword
            , AppCompatButton buttonLogin
            , AppCompatButton buttonRegister
            , LinearLayout layoutEmail
            , LinearLayout layoutPassword
            , MaterialEditText editEmail
            , MaterialEditText editPassword
    ) {
        // ViewDataBinding uses _localFieldCount to size its observer slots; the shown subclass
        // passes 4, for the header plus three LiveData values.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.frameEmail = frameEmail;
        this.framePassword = framePassword;
        this.imageEmail = imageEmail;
        this.imagePassword = imagePassword;
        this.buttonLogin = buttonLogin;
        this.buttonRegister = buttonRegister;
        this.layoutEmail = layoutEmail;
        this.layoutPassword = layoutPassword;
        this.editEmail = editEmail;
        this.editPassword = editPassword;
    }

    /**
     * The annotation allows null. Assign through this setter rather than the field, so the
     * subclass can record the change and rebind.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
