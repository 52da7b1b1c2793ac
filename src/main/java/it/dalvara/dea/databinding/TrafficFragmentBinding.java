/*
 * Abstract binding for the traffic screen. It holds the buttons, inputs, option containers and
 * radio buttons that a caller uses, plus the bindable TrafficViewModel. The constructor receives
 * the located views and stores thirteen of them. Several fields take a parameter with a different
 * name, so a field's name does not tell you which view it holds. A subclass implements
 * setViewModel.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.dalvara.dea.view.traffic.TrafficViewModel;

public abstract class TrafficFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatButton resetButton;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextInputEditText numberInput;

  @NonNull
  public final AppCompatButton topUpButton;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final LinearLayoutCompat smsOptions;

  @NonNull
  public final LinearLayoutCompat voiceOptions;

  @NonNull
  public final AppCompatRadioButton smsRadio;

  @NonNull
  public final AppCompatRadioButton voiceRadio;

  /**
   * Assigned through the subclass's setViewModel.
   */
  @Bindable
  public TrafficViewModel mViewModel;

  public TrafficFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addButton, AppCompatButton confirmButton, AppCompatButton deleteButton,
      AppCompatButton cancelButton, TextInputEditText dialogCountInput,
      TextInputEditText dialogNumberInput, AppCompatButton enableButton, AppCompatButton noButton,
      AppCompatButton yesButton, LinearLayoutCompat smsOptions, LinearLayoutCompat voiceOptions,
      LinearLayoutCompat vasOptions, AppCompatRadioButton smsRadio, AppCompatRadioButton voiceRadio,
      TextInputLayout dialogCountLayout, AppCompatTextView extraDetailsText,
      TextInputLayout dialogNumberLayout, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    // saveButton holds the addButton argument, and resetButton holds the deleteButton argument.
    this.saveButton = addButton;
    this.resetButton = deleteButton;
    // amountInput holds the dialogCountInput argument, and numberInput holds dialogNumberInput.
    this.amountInput = dialogCountInput;
    this.numberInput = dialogNumberInput;
    // topUpButton holds enableButton, applyButton holds noButton, and clearButton holds yesButton.
    this.topUpButton = enableButton;
    this.applyButton = noButton;
    this.clearButton = yesButton;
    this.smsOptions = smsOptions;
    this.voiceOptions = voiceOptions;
    this.smsRadio = smsRadio;
    this.voiceRadio = voiceRadio;
  }

  public abstract void setViewModel(@Nullable TrafficViewModel viewModel);
}
