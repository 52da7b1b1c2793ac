/*
 * Persists login and cache state, split between the default SharedPreferences and a WindDB
 * database reached through one AppDao. The constructor migrates and builds the database and counts
 * the stored credentials into cachedCount. On failure it leaves sessionDao null and posts the
 * error only for schema or non-database messages. Preference setters write through the shared
 * editor and apply at once. Most database-backed methods catch Throwable and fall back to null or
 * do nothing.
 */
package session.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import app.customer.Credential;
import app.customer.HashTripletta;
import app.customer.Session;

import app.config3.CacheEntry;

import app.billing.DateFormats;
import app.billing.SingleLiveEvent;

import app.dao.AppDao;

import it.dalvara.windmanager.repository.db.WindDB;

import java.util.Date;
import java.util.List;

/**
 * One Editor is created in the constructor and reused; each setter applies it itself. Removals
 * made in clearLogin are applied by clearLogin itself.
 */
@SuppressLint("CommitPrefEdits")
public class SessionStoreImpl implements SessionStore {

    /**
     * Null when the constructor's DAO setup threw; every call on it then raises
     * NullPointerException, which most methods below absorb.
     */
    public final AppDao sessionDao;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor preferencesEditor;
    public final WindDB database;
    /**
     * Number of credentials read at construction; stays 0 when the list is null or empty or the
     * read failed.
     */
    public int cachedCount = 0;

    public SessionStoreImpl(@NonNull Context context, @NonNull String key, @Nullable SingleLiveEvent<Throwable> errorPost) {

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferencesEditor = preferences.edit();
        WindDB.migrateEncryptedDatabase(context, key);
        database = WindDB.buildDatabase(context, key);
        AppDao windDao = null;

        try {

            windDao = database.getDao();
            final List<Credential> snapshotList = windDao.getAllCredentials();
            if (snapshotList != null && snapshotList.size() > 0) {

                this.cachedCount = snapshotList.size();

            }

        } catch (Throwable throwable) {

            // Report a corrupted or incompatible database to the caller
            String errorMessage = throwable.getMessage();
            // Only these two message fragments reach errorPost, and only when errorPost is
            // non-null. A throwable with a null message or other text is dropped, and sessionDao
            // is left null either way.
            if( errorPost != null && errorMessage != null && ( errorMessage.contains( "has an invalid schema") ||
                    errorMessage.contains( "file is not a database" ) ) ) {
                errorPost.postValue(throwable);
            }
            windDao = null;
        }


        sessionDao = windDao;
    }

    @Override
    public void setRememberCredential(boolean rememberMe) {

        preferencesEditor.putBoolean("REMEMBER_CREDENTIAL_PREF", rememberMe);
        preferencesEditor.apply();
    }

    @Override
    public void cacheValue(String key, Object value, long delay) {
        try {
            Gson gson = new Gson();
            sessionDao.insertCache(new CacheEntry(key, gson.toJson(value), delay));

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // After a failed insert, any entry already stored under key is deleted, so getValue
            // cannot return a value older than this write.
            this.removeValue(key);
        }
    }

    @Override
    public CacheEntry getValue(String key) {

        try {
            // Any exception, including one from a null DAO, becomes a null result.
            return sessionDao.getCache(key);
        } catch (Throwable throwable) {
            return null;
        }
    }

    @Override
    public void removeValue(String key) {

        try {
            sessionDao.deleteCacheByKey(key);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void clearLogin( boolean rememberMe ) {

        // A throwing DAO call stops the deletes that follow it; the preference removals already
        // made are still applied at the end.
        try {
            //Cancelliamo l'hash della riga preferita
            preferencesEditor.remove( "FAVORITE_HASHED_PREF" );
            preferencesEditor.remove( "SNAPSHOT_EASY_LOGIN_PREF" );
            //Cancella quello che si su ricorda
            if( !rememberMe ) {
                preferencesEditor.remove( "REMEMBER_CREDENTIAL_PREF" );
                // Example: clearLogin(true) removes the favorite hash and snapshot preferences and
                // deletes the session and ticket favorites, but keeps the remember flag and stored
                // credentials; clearLogin(false) drops those too.
                sessionDao.deleteAllCredentials();
            }
            //Cancellare la sessione
            sessionDao.deleteSession();

            //Cancellare i ticket favoriti
            sessionDao.deleteAllTicketFavs();

        } catch ( Throwable ignore ) {}
        preferencesEditor.apply();
    }

    @Override
    public void saveLastPublishTime(@NonNull Date delay, @NonNull Long elapsedRealTimeMillis) {

        // The Date is turned into a long by DateFormats.getTimeOrZero before it is stored.
        long createTime = DateFormats.getTimeOrZero(delay);
        preferencesEditor.putLong("PUB_SUB_RESPONSE_DATATIME_PREF", createTime);
        // putLong takes a primitive, so the Long is unboxed here and a null argument would throw
        // NullPointerException.
        preferencesEditor.putLong("PUB_SUB_RESPONSE_ELAPSED_REAL_TIME_PREF", elapsedRealTimeMillis);
        preferencesEditor.apply();
    }

    @Override
    public void saveSetCookie( @NonNull String setCookie ) {

        preferencesEditor.putString( "PUB_SUB_RESPONSE_SETCOOKIE_PREF", setCookie );
        preferencesEditor.apply();
    }

    @Override
    public void saveFavoriteHash(@NonNull String hashMd5) {

        preferencesEditor.putString("FAVORITE_HASHED_PREF", hashMd5);
        preferencesEditor.apply();
    }

    @Override
    public void setSessionSecret(@Nullable String sessionSecret) {

        // Reads the stored session, writes the value into favoriteLineId and saves it back through
        // saveSession. Nothing happens when no session is stored or the read failed.
        Session session = this.getSession();
        if( session != null ) {
            session.setFavoriteLineId( sessionSecret );
            this.saveSession( session );
        }
    }

    @Override
    @Nullable
    public Session getSession() {

        try {
            return sessionDao.getSession();
        } catch (Throwable throwable) {

            return null;
        }
    }
    /**
     * Clear cached entries
     */
    @Override
    public void clearCache() {
        try {
            sessionDao.deleteExpiredCache();
        } catch ( Throwable ignore ) {}
    }

    @Override
    public boolean isRememberCredential() {
        // Defaults to false until setRememberCredential has stored a value.
        return preferences.getBoolean( "REMEMBER_CREDENTIAL_PREF", false );
    }

    @Override
    public void saveSession(@NonNull Session session) {

        try {
            // Delegates to the DAO's updateSession and swallows any failure.
            sessionDao.updateSession(session);
        } catch ( Throwable ignore ) {}
    }

    @Override
    public void updateSession(@NonNull Session session) {

        try {
            // Delegates to the DAO's insertSession and swallows any failure.
            sessionDao.insertSession(session);
        } catch ( Throwable ignore ) {}
    }

    @Override
    @Nullable
    public Credential getSnapshot() {
        try {
            return sessionDao.getCredential();
        } catch (Throwable throwable) {
            return null;
        }
    }

    @Override
    public void saveSnapshot(@NonNull Credential credential) {
        try {
            sessionDao.insertCredential(credential);
        } catch ( Throwable ignore ) {}
    }

    @Override
    public void clearSessionData() {

        // This DAO call has no catch, so a failure or a null sessionDao propagates to the caller.
        sessionDao.deleteAllCredentials();
    }

    @Override
    public void clearDatabase() {

        try {
            sessionDao.deleteAllHashes();
        } catch ( Throwable ignore ) {}
    }

    @Override
    public void clearAll() {
        try {
            sessionDao.deleteSession();
        } catch ( Throwable ignore ) {}

    }

    @Override
    @Nullable
    public String getFavoriteHash() {
        // Falls back to an empty string, not null, when no hash was saved or clearLogin removed
        // it.
        return preferences.getString("FAVORITE_HASHED_PREF", "");
    }

    @Override
    public void saveCredentials( String msisdn, String token ) {

        try {

            // Stores msisdn and token together in one HashTripletta through insertHash; failures
            // are swallowed.
            sessionDao.insertHash(new HashTripletta(msisdn, token));
        } catch ( Throwable ignore ) {}
    }
}
