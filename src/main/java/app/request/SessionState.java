/*
 * Lazily created shared holder for a session token, label and count, reached through getInstance.
 */
package app.request;

public class SessionState {

    public static SessionState instance;
    public String token;
    public String label;
    public int count;

    public SessionState() {}

    public static SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }

    /**
     * Swaps the static instance for a new one with null strings and zero count; references fetched
     * earlier still point to the old object, so call getInstance again afterwards.
     */
    public void reset() {
        instance = new SessionState();
    }

    // Getter & Setter
    public String getToken() {
        return token;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
