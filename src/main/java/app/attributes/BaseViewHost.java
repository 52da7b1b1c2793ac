package app.attributes;

/**
 * Abstract and empty; it only gathers g3.d, k3.c.c_2 and m3.a.
 */
public abstract class BaseViewHost implements
        g3.d,
        k3.c.c_2,
        m3.a {
}
