package app.naming;

/**
 * Defines all naming policies that could be required to define the name of something.
 */
public enum NamingPolicy {
    /**
     * Constant order sets ordinal(), so reordering changes any stored ordinal values.
     */
    NO_POLICY,
    IDENTITY,
    CAMEL_CASE,
    PASCAL_CASE,
    LOWER_CASE_WITH_UNDERSCORES
}
