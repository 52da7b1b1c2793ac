/*
 * Response variant for a failed cache read; its protected constructor limits creation to
 * subclasses and this package.
 */
package it.dalvara.windmanager.data;

public class WindCacheError<T> extends WindResponse<T> {

    protected WindCacheError() {
        super(null);
    }
}
