package io.swagger.client;

/**
 * Written from its callers (it.dea.faq.api.FaqApi, ApiInvoker): the swagger-codegen client's
 * exception, which this tree lacks. Carries the HTTP-like code and the message.
 */
public class ApiException extends Exception {
  private int code = 0;

  public ApiException() {}

  public ApiException(int code, String message) {
    super(message);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
