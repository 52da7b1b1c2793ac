package it.dalvara.windmanager.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.model4.SiaRedirect;

/**
 * The payment gateway's page in a WebView (missing from the tree; written from its callers, the
 * card payment and card change screens). It opens the gateway's redirect URL and watches where
 * the gateway sends the browser back: the gateway's done URL, or any address whose status
 * parameter is OK, is a paid payment; its back URL, or status KO, a refused or abandoned one. The
 * listener is told once, with that address and the order id.
 */
public class SiaWebView extends WebView {

    /** Told how the payment on the gateway page ended. */
    public interface OnPaymentLoadListener {
        void onPaymentSuccess(String urlSuccess, String orderId);

        void onPaymentFailure(String urlFailure, String orderId);
    }

    /** What the JavaScript bridge (webview.bridge.SiaWebViewBridge) reports to. */
    public interface Listener {
    }

    private OnPaymentLoadListener listener;
    private SiaRedirect siaRedirect;
    private boolean finished;

    public SiaWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public SiaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!handleUrl(url)) super.onPageStarted(view, url, favicon);
            }
        });
    }

    public void setListener(OnPaymentLoadListener listener) {
        this.listener = listener;
    }

    /** Opens the gateway page; a new page starts a new payment. */
    public void loadPaymentPage(String redirectUrl, SiaRedirect siaRedirect) {
        this.siaRedirect = siaRedirect;
        this.finished = false;
        loadUrl(redirectUrl);
    }

    /**
     * Checks an address the page is going to: true (and the listener told) when it is the end of
     * the payment, false when the page may load it.
     */
    public boolean handleUrl(String url) {
        if (url == null || finished) return finished;
        Boolean paid = outcome(url);
        if (paid == null) return false;
        finished = true;
        if (listener != null) {
            if (paid) listener.onPaymentSuccess(url, orderId(url));
            else listener.onPaymentFailure(url, orderId(url));
        }
        return true;
    }

    /** TRUE for the done address, FALSE for the back address, null for any other page. */
    private Boolean outcome(String url) {
        if (siaRedirect != null) {
            if (startsWith(url, siaRedirect.getUrlDone())) return Boolean.TRUE;
            if (startsWith(url, siaRedirect.getUrlBack())) return Boolean.FALSE;
        }
        Uri uri = Uri.parse(url);
        String status = uri.isHierarchical() ? uri.getQueryParameter("status") : null;
        if ("OK".equalsIgnoreCase(status)) return Boolean.TRUE;
        if ("KO".equalsIgnoreCase(status)) return Boolean.FALSE;
        return null;
    }

    private String orderId(String url) {
        if (siaRedirect != null && siaRedirect.getOrderId() != null && !siaRedirect.getOrderId().isEmpty()) {
            return siaRedirect.getOrderId();
        }
        return Uri.parse(url).getQueryParameter("transactionId");
    }

    private static boolean startsWith(String url, String prefix) {
        return prefix != null && !prefix.isEmpty() && url.startsWith(prefix);
    }
}
