/*
 * Stores one login credential as a Room row in wind_credential, keyed by internalId. The token
 * constructor builds a login of any given type keyed by its token. The username constructor builds
 * an EMAIL login keyed by the username and keeps the password only as bytes from AesCipherUtil.
 * getDecryptedPassword reverses that encryption on demand, and the no-argument constructor lets
 * Room fill the fields.
 */
package app.customer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.billing.AesCipherUtil;

@Entity(tableName = "wind_credential")
public class Credential {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "customer_internal_id")
    public String internalId;

    @ColumnInfo(name = "crypto_password", typeAffinity = ColumnInfo.BLOB)
    public byte[] cryptoPassword;

    @ColumnInfo(name = "customer_code")
    public String customerCode;

    @ColumnInfo(name = "customer_login_type")
    public LoginType loginType;

    @ColumnInfo(name = "customer_token")
    public String token;

    @ColumnInfo(name = "customer_ts_token")
    public String tsToken;

    /**
     * Set only by the username constructor; other paths leave it false.
     */
    public transient boolean valid;

    @ColumnInfo(name = "customer_auto_login")
    public boolean autoLogin;

    @ColumnInfo(name = "customer_username")
    public String username;

    /**
     * Set only by the token constructor, together with authSecret below.
     */
    public transient String authToken;

    public transient String authSecret;

    @Ignore
    public Credential(@NonNull LoginType type, @NonNull String token, @Nullable String ts, @NonNull String cc, @NonNull String authToken, @NonNull String authSecret) {
        loginType = type;
        this.token = token;
        tsToken = ts;
        // Auto-login starts on only for ENRICHED; SOCIAL and EMAIL start with it off, and
        // setAutoLogin can change it later.
        autoLogin = loginType.equals(LoginType.ENRICHED);
        customerCode = cc;
        // The token doubles as the primary key, so two credentials built from the same token share
        // a key value.
        internalId = token;
        this.authToken = authToken;
        this.authSecret = authSecret;
    }

    @Ignore
    public Credential(@NonNull String username, @NonNull String password, boolean valid) {
        // Email logins have no token or customer code, so these become empty strings instead of
        // staying null.
        this.loginType = LoginType.EMAIL;
        this.username = username;
        this.token = "";
        this.customerCode = "";
        this.valid = valid;
        autoLogin = false;
        try {
            // If encryption throws, the error is rethrown and no credential is created.
            cryptoPassword = AesCipherUtil.encryptString(password);
        } catch (Exception e) {
            throw new IllegalStateException("Unable to encrypt password", e);
        }
        ;
        // Keyed by username, so a second credential for the same username gets the same primary
        // key value.
        internalId = username;
    }

    public Credential() {

    }

    public byte[] getCryptoPassword() {
        return cryptoPassword;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public String getToken() {
        return token;
    }

    public String getTsToken() {
        return tsToken;
    }

    @NonNull
    public String getInternalId() {
        return internalId;
    }

    public String getAuthSecret() {
        return authSecret;
    }

    public String getAuthToken() {
        return authToken;
    }

    /**
     * Any exception during decryption gives an empty string, so a failed decryption looks the same
     * to callers as an empty password.
     */
    public String getDecryptedPassword() {
        try {
            return AesCipherUtil.decryptToString(cryptoPassword);
        } catch (Exception e) {
            return "";
        }
    }

    public String getUsername() {
        return username;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public boolean isValid() {
        return valid;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setCryptoPassword(byte[] cryptoPassword) {
        this.cryptoPassword = cryptoPassword;
    }

    public void setCustomerCode(@NonNull String customerCode) {
        this.customerCode = customerCode;
    }

    public void setLoginType(@NonNull LoginType loginType) {
        this.loginType = loginType;
    }

    public void setToken(@NonNull String token) {
        this.token = token;
    }

    public void setTsToken(@NonNull String tsToken) {
        this.tsToken = tsToken;
    }

    public void setInternalId(@NonNull String internalId) {
        this.internalId = internalId;
    }

    public void setUsername(@NonNull String username) {
        this.username = username;
    }
}
