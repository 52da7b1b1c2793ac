/*
 * Forwards the outcome of the FAQ request to every registered ApiResponseListener. One lazily
 * created instance owns the listener list. Callers register first, then call getListFaq, which
 * makes a new FaqApi for each call. It reports either the list or an error message, each tagged
 * with the caller's type code, and getError turns a VolleyError into that text.
 */
package it.dea.faq.api;

import android.text.Html;
import android.text.Spanned;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.swagger.client.ApiResponseListener;

import it.dea.faq.model.Faq;

import java.util.ArrayList;
import java.util.List;

public class FaqApiRequestManager {
    private static FaqApiRequestManager instance;
    private List<ApiResponseListener> mListeners = new ArrayList<ApiResponseListener>();

    private FaqApiRequestManager() {

    }

    public static FaqApiRequestManager getInstance() {
        if (instance == null)
            instance = new FaqApiRequestManager();
        return instance;
    }

    /**
     * The list accepts duplicates, so a listener added twice is notified twice; removal drops one
     * occurrence.
     */
    public synchronized void addRequestManagerListener(ApiResponseListener listener) {
        if (mListeners == null)
            mListeners = new ArrayList<ApiResponseListener>();
        mListeners.add(listener);
    }

    public synchronized void removeRequestManagerListener(ApiResponseListener listener) {
        if (mListeners == null)
            return;
        mListeners.remove(listener);
    }

    private String getError(VolleyError e) {
        String msg = e.getMessage();
        // An empty message counts as missing, and the response body is used instead.
        if(msg != null && !msg.equalsIgnoreCase("")) {
            return msg;
        }
        try {
            // Html.fromHtml strips markup from the body, which is decoded with the platform's
            // default charset. If there is no network response or decoding fails, the original
            // message is returned, and it may be null or empty.
            Spanned normalMsg = Html.fromHtml(new String(e.networkResponse.data));
            return normalMsg.toString();
        } catch (Exception ex) {
            return msg;
        }
    }

    /**
     * Requests the FAQ list and notifies the registered listeners of the result.
     */
    public void getListFaq (String lastDownload, final String callIdentifier, final String basicAuth, final int type) {
        FaqApi api = new FaqApi();
        api.getListFaq(lastDownload, callIdentifier, basicAuth,
                new Response.Listener<List<Faq>>() {
                    @Override
                    public void onResponse(List<Faq> response) {
                        if (mListeners != null) {
                            for (ApiResponseListener l : mListeners) {
                                l.onResponseSuccess(response, type, "");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mListeners != null) {
                            for (ApiResponseListener l : mListeners) {
                                if (l != null) {
                                    l.onResponseError(getError(error), type, "");
                                }
                            }
                        }
                    }
                });
    }
}
