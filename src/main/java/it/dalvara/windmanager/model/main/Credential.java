/*
 * Room row for a saved login in table wind_credential, keyed by internalId. The email constructor
 * encrypts the password with CryptographyHelper into a blob column that getDecryptedPassword
 * reverses, while the token constructor keys the row by its token.
 */
package it.dalvara.windmanager.model.main;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import it.dalvara.windmanager.CryptographyHelper;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity(tableName = "wind_credential")
public class Credential {

    /**
     * Room and Gson skip transient fields, so these values live only in memory and are lost when
     * the row is reloaded.
     */
    public transient String transientSecret;
    public transient String transientCode;
    public transient boolean pendingLogin;
    @ColumnInfo(name = "customer_username")
    private String username;
    @ColumnInfo(name = "crypto_password", typeAffinity = ColumnInfo.BLOB)
    private byte[] cryptoPassword;
    @ColumnInfo(name = "customer_token")
    private String token;
    @ColumnInfo(name = "customer_ts_token")
    private String tsToken;
    @ColumnInfo(name = "customer_code")
    private String code;
    @ColumnInfo(name = "customer_auto_login")
    private boolean autoLogin;
    @ColumnInfo(name = "customer_login_type")
    private LoginType loginType;
    @PrimaryKey
    @androidx.annotation.NonNull
    @ColumnInfo(name = "customer_internal_id")
    private String internalId;

    public Credential() {
    }

    @Ignore
    public Credential(@androidx.annotation.NonNull LoginType loginType,
                      @androidx.annotation.NonNull String token,
                      @androidx.annotation.Nullable String tsToken,
                      @androidx.annotation.NonNull String code,
                      @androidx.annotation.NonNull String transientCode,
                      @androidx.annotation.NonNull String transientSecret) {
        this.loginType = loginType;
        this.token = token;
        this.tsToken = tsToken;
        // Only ENRICHED logins get auto-login; EMAIL and SOCIAL both set false.
        this.autoLogin = loginType.equals(LoginType.ENRICHED);
        this.code = code;
        // The token doubles as the primary key, so a new token yields a new row.
        this.internalId = token;
        this.transientCode = transientCode;
        this.transientSecret = transientSecret;
    }

    @Ignore
    public Credential(@androidx.annotation.NonNull String username,
                      @androidx.annotation.NonNull String password,
                      boolean pendingLogin) {
        this.loginType = LoginType.EMAIL;
        this.username = username;
        this.token = "";
        this.code = "";
        this.pendingLogin = pendingLogin;
        this.autoLogin = false;
        // If encryption throws, the error is rethrown and no credential is created.
        try {
            this.cryptoPassword = CryptographyHelper.encrypt(password);
        } catch (Exception e) {
            throw new IllegalStateException("Unable to encrypt password", e);
        }
        // Keyed by username, so two email logins for the same username map to one key.
        this.internalId = username;
    }

    public String getDecryptedPassword() {
        try {
            return CryptographyHelper.decrypt(cryptoPassword);
        } catch (Exception e) {
        }
        // A decryption failure is swallowed and ends here, so callers can't tell it from an empty
        // password.
        return "";
    }
}
