/*
 * Base binding type for a layout whose only view kept on the binding is the register button.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecoverUsernameNonExistingEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  public RecoverUsernameNonExistingEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
  }
}
