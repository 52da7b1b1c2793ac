/*
 * Abstract base for the password management screen. It holds three password fields, a hint text,
 * an error text, two layout guidelines and a save button as final fields, plus the current view
 * model, whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.profile.passwordmanagement.PasswordManagementViewModel;

public abstract class PasswordManagementFragmentBinding extends ViewDataBinding {
    @NonNull
    public final EditText oldPasswordField;
    @NonNull
    public final EditText newPasswordField;
    @NonNull
    public final TextView passwordHintText;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final EditText confirmPasswordField;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final AppCompatButton saveButton;
    @Bindable
    public PasswordManagementViewModel viewModel;

    /**
     * The three EditTexts share one type, so passing the old, new and confirm fields out of order
     * still compiles but stores them in the wrong fields. Note that the confirm field comes after
     * the two guidelines.
     */
    public PasswordManagementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText oldPasswordField, EditText newPasswordField, TextView passwordHintText, Guideline startGuideline, Guideline endGuideline, EditText confirmPasswordField, TextView errorText, AppCompatButton saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
        this.passwordHintText = passwordHintText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.confirmPasswordField = confirmPasswordField;
        this.errorText = errorText;
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(@Nullable PasswordManagementViewModel vm);
}
