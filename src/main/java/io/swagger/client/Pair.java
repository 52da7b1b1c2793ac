package io.swagger.client;

/**
 * Written from its callers (it.dea.faq.api.FaqApi, ApiInvoker): the swagger-codegen client's
 * query-parameter pair, which this tree lacks.
 */
public class Pair {
  private final String name;
  private final String value;

  public Pair(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }
}
