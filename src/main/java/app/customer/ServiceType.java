/*
 * Three service kinds, PRE, POST and NONE, with no extra data.
 */
package app.customer;

public enum ServiceType {
  PRE,
  POST,
  NONE
}
