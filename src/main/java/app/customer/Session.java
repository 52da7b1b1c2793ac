/*
 * Records the signed-in session as a Room row in wind_session: the customer, the current token,
 * the current and favorite line ids, and a few server-side identifiers. The attached AppConfig is
 * marked @Ignore, so it is not stored and must be set again through setAppConfig after a row is
 * loaded. isSessionValid checks that the token, customer and current line are all present.
 */
package app.customer;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "wind_session")
public class Session {

    @Nullable
    @ColumnInfo(name = "customer_id")
    public String customerId;

    @Nullable
    @ColumnInfo(name = "current_token")
    public String currentToken;

    @NonNull
    @PrimaryKey(autoGenerate = true)
    public long sessionId;

    @Nullable
    @ColumnInfo(name = "current_line_id")
    public String currentLineId;

    @Nullable
    @ColumnInfo(name = "favorite_line_id")
    public String favoriteLineId;

    @Nullable
    @ColumnInfo(name = "jsession_id")
    public String jsessionId;

    @Nullable
    @ColumnInfo(name = "pubsub_token")
    public String pubsubToken;

    @Ignore
    public AppConfig appConfig;

    @Nullable
    @ColumnInfo(name = "xStack")
    public String xStack;

    @Nullable
    @ColumnInfo(name = "isDigital")
    public boolean digital;

    @Ignore
    public Session(@Nullable String customerId) {
        this.customerId = customerId;
    }

    public Session() {
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public String getCurrentLineId() {
        return currentLineId;
    }

    public String getCurrentToken() {
        return currentToken;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFavoriteLineId() {
        return favoriteLineId;
    }

    @Nullable
    public boolean isDigital() {
        return digital;
    }

    @Nullable
    public String getJsessionId() {
        return jsessionId;
    }

    @Nullable
    public String getPubsubToken() {
        return pubsubToken;
    }

    public long getSessionId() {
        return sessionId;
    }

    @Nullable
    public String getXStack() {
        return xStack;
    }

    /**
     * Valid only when all three values are non-empty; null and empty strings both fail, and the
     * pubsub, jsession and stack values are not checked.
     */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(getCurrentToken())
                && !TextUtils.isEmpty(getCustomerId())
                && !TextUtils.isEmpty(getCurrentLineId());
    }

    /**
     * Kept in memory only; a Session read back from the table has a null appConfig until this is
     * called.
     */
    public void setAppConfig(AppConfig ac) {
        appConfig = ac;
    }

    public void setCurrentLineId(@Nullable String lineId) {
        currentLineId = lineId;
    }

    public void setCurrentToken(@NonNull String token) {
        currentToken = token;
    }

    public void setCustomerId(@NonNull String customerId) {
        this.customerId = customerId;
    }

    public void setFavoriteLineId(@Nullable String favoriteLineId) {
        this.favoriteLineId = favoriteLineId;
    }

    public void setDigital(@Nullable boolean digital) {
        this.digital = digital;
    }

    public void setJsessionId(@Nullable String jsessionId) {
        this.jsessionId = jsessionId;
    }

    public void setPubsubToken(@Nullable String pubsubToken) {
        this.pubsubToken = pubsubToken;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setXStack(@Nullable String xStack) {
        this.xStack = xStack;
    }
}
