/*
 * Base binding that pairs a WebView, set once through the constructor, with a bindable view model
 * field. The field starts null and changes only through a subclass's setViewModel, which in the
 * subclass shown stores it without requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.tellevan.TelleVanViewModel;

/**
 * Holds a WebView and a TelleVanViewModel. Subclasses must implement setViewModel.
 */
public abstract class GigaGreenFragmentBinding extends ViewDataBinding {
  @Bindable
  public TelleVanViewModel mViewModel;

  @NonNull
  public final WebView webView;

  public GigaGreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once, after the base constructor, so the WebView reference never changes.
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable TelleVanViewModel viewModel);
}
