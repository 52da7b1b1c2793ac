/*
 * Abstract binding base whose only view reference is the WebView; the constructor passes the
 * binding component, root and local field count to ViewDataBinding.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CashRechargeWebViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  public CashRechargeWebViewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
