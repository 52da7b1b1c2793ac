/*
 * Holds four connection strings, two for authorization and two for registration, each stored as a
 * base value plus a second value. Every field is null until a setter assigns it. The two-argument
 * setters fill a pair in one call.
 */
package it.midetra.talk.eime.core.customerspecific.config;

public class EimeClientConfig {
    private String authorizationHttp;
    private String baseAuthorizationHttp;
    private String baseRegistrationHttp;
    private String registrationHttp;

    public String getAuthorizationHttp() {
        return this.authorizationHttp;
    }

    public String getBaseAuthorizationHttp() {
        return this.baseAuthorizationHttp;
    }

    public String getBaseRegistrationHttp() {
        return this.baseRegistrationHttp;
    }

    public String getRegistrationHttp() {
        return this.registrationHttp;
    }

    public void setAuthorizationHttp(String str) {
        this.authorizationHttp = str;
    }

    public void setBaseAuthorizationHttp(String str) {
        this.baseAuthorizationHttp = str;
    }

    public void setBaseRegistrationHttp(String str) {
        this.baseRegistrationHttp = str;
    }

    public void setRegistrationHttp(String str) {
        this.registrationHttp = str;
    }

    /**
     * The first argument always goes to the base field and the second to the other field, in both
     * two-argument setters.
     */
    public void setAuthorizationHttp(String str, String str2) {
        this.baseAuthorizationHttp = str;
        this.authorizationHttp = str2;
    }

    public void setRegistrationHttp(String str, String str2) {
        this.registrationHttp = str2;
        this.baseRegistrationHttp = str;
    }
}
