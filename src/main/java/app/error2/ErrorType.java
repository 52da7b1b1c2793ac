/*
 * Error category enum with the two values TECH and BSN, read by ApiErrorBody.
 */
package app.error2;

public enum ErrorType {
    TECH,
    BSN
}
