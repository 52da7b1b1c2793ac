/*
 * Declares the abstract binding for an email management screen. It holds final references to a
 * save button, three EditText fields, an error TextView and two guidelines, plus a bindable
 * EmailManagementViewModel. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores the views it is given. A concrete subclass supplies setViewModel.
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

import it.dalvara.dea.view.profile.emailmanagement.EmailManagementViewModel;

public abstract class EmailManagementFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText confirmEmailInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final EditText emailField;

  @Bindable
  public EmailManagementViewModel mViewModel;

  public EmailManagementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton saveButton, EditText emailInput, EditText confirmEmailInput,
      TextView errorText, Guideline guidelineStart, Guideline guidelineEnd, EditText emailField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.emailInput = emailInput;
    this.confirmEmailInput = confirmEmailInput;
    this.errorText = errorText;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.emailField = emailField;
  }

  public abstract void setViewModel(@Nullable EmailManagementViewModel viewModel);
}
