/*
 * Response variant for a value read from the database; only subclasses or this package can create
 * one.
 */
package it.dalvara.windmanager.data;

public class WindDatabaseResponse<T> extends WindResponse<T> {

    protected WindDatabaseResponse() {
        super(null);
    }
}
