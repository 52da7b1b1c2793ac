/*
 * Outcome of a response result: OK, FAIL or WARNING.
 */
package app.error2;

public enum ResultStatus {
    OK,
    FAIL,
    WARNING
}
