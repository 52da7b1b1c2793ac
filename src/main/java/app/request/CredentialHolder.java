/*
 * Lazily created shared holder for one AppConfig and an int index, reached through getInstance and
 * filled through setters.
 */
package app.request;

import app.customer.AppConfig;

public class CredentialHolder {

    public static CredentialHolder instance;
    public AppConfig credential;
    public int index;

    public CredentialHolder() {}

    public static CredentialHolder getInstance() {
        // The first call creates the instance; later calls return that same object.
        if (instance == null) {
            instance = new CredentialHolder();
        }
        return instance;
    }

    // Getter & Setter
    public void setIndex(int index) {
        this.index = index;
    }
    public void setCredential(AppConfig credential) {
        this.credential = credential;
    }
}
