package io.swagger.client;

/**
 * Listener that FaqApiRequestManager notifies with the outcome of each request; written from its
 * callers (the fragments register themselves, the manager calls both methods with the request type
 * and an empty message).
 */
public interface ApiResponseListener {
    void onResponseSuccess(Object response, int type, String message);

    void onResponseError(String error, int type, String message);
}
