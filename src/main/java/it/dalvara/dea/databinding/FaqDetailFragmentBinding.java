/*
 * Base binding for the FAQ detail screen. Only the deeplink button is kept as a field, and
 * setViewModel is declared for the subclass to supply.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.support.faqdetail.FaqDetailViewModel;

public abstract class FaqDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button deeplinkButton;

  public FaqDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deeplinkButton, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deeplinkButton = deeplinkButton;
  }

  public abstract void setViewModel(@Nullable FaqDetailViewModel viewModel);
}
