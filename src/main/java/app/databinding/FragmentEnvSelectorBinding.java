/*
 * Declares the environment selector binding. The constructor hands the binding component, root and
 * local field count to ViewDataBinding and fixes the three buttons, while mViewModel stays null
 * until a subclass stores a model through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.MainViewModel;

/**
 * Holds three buttons and a MainViewModel. The buttons are final and fixed at construction;
 * subclasses implement setViewModel.
 */
public abstract class FragmentEnvSelectorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  @Bindable
  public MainViewModel mViewModel;

  public FragmentEnvSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  /**
   * The parameter is nullable, so every implementation must accept null as a model.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
