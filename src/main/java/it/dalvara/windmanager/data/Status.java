/*
 * Outcome of a server response; the GDP listeners treat OK and WARNING alike as success.
 */
package it.dalvara.windmanager.data;

public enum Status {
    OK,
    FAIL,
    WARNING
}
