/*
 * Abstract binding for an account deletion fragment layout. It exposes the back and delete buttons
 * as final fields set by a subclass, which must also implement setViewModel.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DeleteAccountFragmentBinding extends ViewDataBinding {
  // variableSetters
  public abstract void setViewModel(@Nullable it.dalvara.dea.view.profile.deleteaccount.DeleteAccountViewModel viewModel);
  // variables
  @NonNull
  public final android.widget.Button backButton;
  @NonNull
  public final android.widget.Button deleteAccountButton;
  public DeleteAccountFragmentBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Button backButton, Button deleteAccountButton,
    TextView descriptionText) {
    // The base class receives the root view and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.deleteAccountButton = deleteAccountButton;
  }
}
