/*
 * Declares the views of the MFA method-choice screen, including two radio buttons and three plain
 * View lines, plus a nullable MfaViewModel. A subclass supplies setViewModel and the binding
 * itself. The constructor passes the root and the local field count up to ViewDataBinding and then
 * stores each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.mfa.MfaViewModel;

/**
 * Views and variable of mfa_choose_method (written from MfaChooseMethodBindingImpl and
 * MfaChooseMethodFragment); the constructor takes the views in the order of their layout ids.
 */
public abstract class MfaChooseMethodBinding extends ViewDataBinding {
  @NonNull public final AppCompatButton continueButton;
  @NonNull public final AppCompatImageView infoLink;
  @NonNull public final AppCompatTextView bodyText;
  @NonNull public final AppCompatTextView headerText;
  @NonNull public final AppCompatRadioButton emailRadio;
  @NonNull public final AppCompatRadioButton smsRadio;
  @NonNull public final View emailLine;
  @NonNull public final View footerLine;
  @NonNull public final View smsLine;

  /**
   * It starts null, and nothing in this class assigns it.
   */
  @Nullable protected MfaViewModel mViewModel;

  /**
   * Parameters are stored in the same order as the fields are declared. emailLine, footerLine and
   * smsLine are all typed View, so swapping them would still compile and quietly fill the wrong
   * fields.
   */
  protected MfaChooseMethodBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatButton continueButton, AppCompatImageView infoLink, AppCompatTextView bodyText,
      AppCompatTextView headerText, AppCompatRadioButton emailRadio, AppCompatRadioButton smsRadio,
      View emailLine, View footerLine, View smsLine) {
    super(bindingComponent, root, localFieldCount);
    this.continueButton = continueButton;
    this.infoLink = infoLink;
    this.bodyText = bodyText;
    this.headerText = headerText;
    this.emailRadio = emailRadio;
    this.smsRadio = smsRadio;
    this.emailLine = emailLine;
    this.footerLine = footerLine;
    this.smsLine = smsLine;
  }

  public abstract void setViewModel(@Nullable MfaViewModel viewModel);
}
