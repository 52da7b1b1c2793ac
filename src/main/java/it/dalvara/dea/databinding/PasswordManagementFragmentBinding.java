/*
 * Holds the handles for the password management screen: the current, new and confirm password
 * fields, the submit button and a PasswordManagementViewModel slot. The constructor receives every
 * view of the layout but keeps only those four. The labels and guidelines are accepted and not
 * stored. Subclasses implement setViewModel.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.profile.passwordmanagement.PasswordManagementViewModel;

public abstract class PasswordManagementFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText passwordField;

  @NonNull
  public final EditText confirmPasswordField;

  @NonNull
  public final EditText newPasswordField;

  @NonNull
  public final Button submitButton;

  @Bindable
  public PasswordManagementViewModel mViewModel;

  public PasswordManagementFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText passwordField, EditText confirmPasswordField,
      TextView currentPasswordLabel, Guideline guidelineEnd, Guideline guidelineStart,
      EditText newPasswordField, TextView passwordConstraintsLabel, Button submitButton) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 3, one
    // per password LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordField = passwordField;
    this.confirmPasswordField = confirmPasswordField;
    this.newPasswordField = newPasswordField;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(@Nullable PasswordManagementViewModel viewModel);
}
