/*
 * Ways to log in; ENRICHED alone starts a token credential with auto-login.
 */
package app.customer;

public enum LoginType {
  EMAIL,
  SOCIAL,
  ENRICHED
}
