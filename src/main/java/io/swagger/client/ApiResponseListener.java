package io.swagger.client;

/**
 * Written from its callers (it.dea.faq.api.FaqApiRequestManager and the FAQ screens that implement
 * it): the result callback of the FAQ request manager, which this tree lacks.
 */
public interface ApiResponseListener {
  void onResponseSuccess(Object response, int type, String requestAction);

  void onResponseError(String error, int type, String requestAction);
}
