/*
 * Defines storage for the login session, a credential snapshot, the remember-login flag, a
 * favorite hash, publish timing, cookies and a keyed cache with its own removal and clearing
 * calls. The nullable getters signal that nothing is stored.
 */
package session.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.customer.Credential;
import app.customer.Session;

import app.config3.CacheEntry;

import java.util.Date;

public interface SessionStore {

    void saveSession(@NonNull Session session);

    void updateSession( @NonNull Session session );

    @Nullable
    Session getSession();

    void saveSnapshot(@NonNull Credential credential);

    @Nullable
    Credential getSnapshot();

    void clearSessionData();

    void clearDatabase();

    void clearCache();

    void clearAll();

    /**
     * rememberMe chooses whether remembered credentials survive this logout clearing.
     */
    void clearLogin(boolean rememberMe);

    void cacheValue( String key, Object value, long delay );

    CacheEntry getValue( String key );

    void removeValue( String key );

    boolean isRememberCredential();

    void setRememberCredential(boolean rememberMe);

    void saveLastPublishTime(@NonNull Date delay, @NonNull Long elapsedRealTimeMillis);

    void saveSetCookie(String setCookie);

    void saveFavoriteHash(@NonNull String hashMd5);

    @Nullable
    String getFavoriteHash();

    void saveCredentials(String msisdn, String token);

    void setSessionSecret(@Nullable String sessionSecret);
}
