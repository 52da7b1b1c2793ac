/*
 * Abstract binding for a form that holds six MaterialEditText fields, an icon, and two containers
 * as final fields, plus a bindable StatementViewModel. Callers pass in views they have already
 * located. Setting the model is left to the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;

import app.statement.StatementViewModel;

import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class EditFormBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MaterialEditText emailField;

  @NonNull
  public final MaterialEditText phoneField;

  @NonNull
  public final MaterialEditText codeField;

  @NonNull
  public final MaterialEditText nameField;

  @NonNull
  public final MaterialEditText surnameField;

  @NonNull
  public final MaterialEditText addressField;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout formContainer;

  /**
   * Holds the model for bound expressions, and is null until a subclass's setViewModel stores one.
   */
  @Bindable
  public StatementViewModel mViewModel;

  /**
   * Stores each view as passed, in parameter order, with no lookup or null check. The int is
   * forwarded to ViewDataBinding as the count of observable local fields.
   */
  public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText emailField, MaterialEditText phoneField, MaterialEditText codeField,
      MaterialEditText nameField, MaterialEditText surnameField, MaterialEditText addressField,
      AppCompatImageView iconView, FrameLayout frameContainer, LinearLayout formContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailField = emailField;
    this.phoneField = phoneField;
    this.codeField = codeField;
    this.nameField = nameField;
    this.surnameField = surnameField;
    this.addressField = addressField;
    this.iconView = iconView;
    this.frameContainer = frameContainer;
    this.formContainer = formContainer;
  }

  /**
   * Each concrete subclass decides how the model is stored and whether a rebind follows. A null
   * model is allowed.
   */
  public abstract void setViewModel(@Nullable StatementViewModel viewModel);
}
