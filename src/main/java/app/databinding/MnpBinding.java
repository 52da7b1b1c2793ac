/*
 * Abstract binding for a layout with one button and two text views, holding an MnpViewModel as its
 * bindable variable for a subclass to set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.mnp.MnpViewModel;

public abstract class MnpBinding extends ViewDataBinding {

  @NonNull public final AppCompatButton button;
  @NonNull public final TextView textView;
  @NonNull public final TextView secondTextView;
  @Bindable public MnpViewModel mViewModel;

  public MnpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, TextView textView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.textView = textView;
    this.secondTextView = secondTextView;
  }

  public abstract void setViewModel(@Nullable MnpViewModel viewModel);

}
