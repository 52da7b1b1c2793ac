package app.model4;

/**
 * Status of the result.
 */

public enum ResultStatus {
    /**
     * Declaration order fixes ordinal(); inserting a constant shifts later ordinals.
     */
    OK,
    WK,
    KO,
    NONE
}
