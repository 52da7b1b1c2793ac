/*
 * Groups three static send operations that take a web view listener plus JSON or argument strings.
 * As written, each returns without using its inputs.
 */
package webview.bridge;

import it.dalvara.windmanager.webview.SiaWebView;

public final class SiaWebViewBridge {

    static public void sendMessage(SiaWebView.Listener listener, String jsonParams) {

    }

    static public void sendWithArgs(SiaWebView.Listener listener, int versioneBridge, String _class, String method, String params) {

    }

    static public void sendAlert(SiaWebView.Listener listener, String jsonParams) {

    }
}
