/*
 * Declares the binding for the password-rules panel, which holds three icon-and-text pairs inside
 * a LinearLayout. The view-model setter is left to the subclass, which passes the views in from
 * its binding slots.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.login.LoginViewModel;

public abstract class LayoutInsertPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCapLockChar;

  @NonNull
  public final ImageView imageNumChars;

  @NonNull
  public final ImageView imageNumberChar;

  @NonNull
  public final LinearLayout passwordConstraintsLayout;

  @NonNull
  public final AppCompatTextView textCapLockChar;

  @NonNull
  public final AppCompatTextView textNumChars;

  @NonNull
  public final AppCompatTextView textNumberChar;

  /**
   * The views arrive by position from LayoutInsertPwdBindingImpl, so any change to the parameter
   * order needs the same change in its super call. _localFieldCount is the number of observed
   * fields, and that subclass passes zero.
   */
  public LayoutInsertPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCapLockChar, ImageView imageNumChars, ImageView imageNumberChar,
      LinearLayout passwordConstraintsLayout, TextView passwordConstraintsLabel,
      AppCompatTextView textCapLockChar, AppCompatTextView textNumChars,
      AppCompatTextView textNumberChar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCapLockChar = imageCapLockChar;
    this.imageNumChars = imageNumChars;
    this.imageNumberChar = imageNumberChar;
    this.passwordConstraintsLayout = passwordConstraintsLayout;
    this.textCapLockChar = textCapLockChar;
    this.textNumChars = textNumChars;
    this.textNumberChar = textNumberChar;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
