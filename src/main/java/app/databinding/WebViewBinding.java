/*
 * Abstract binding base for a layout whose single bound view is a WebView, kept in a final field
 * set by the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

}
