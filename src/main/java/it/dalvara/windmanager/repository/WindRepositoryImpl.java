/*
 * Keeps the app's local state in two stores and hides which one holds what. Small flags and
 * strings (remember-credential, favourite hash, PubSub timing and cookie) go to the default
 * SharedPreferences. Sessions, credentials, app config, cache entries, hash tripletta and landing
 * counters go to the Room database through WindDao. One preferences editor is created in the
 * constructor and shared by every writing method. Each of those methods stages its changes and
 * then calls apply().
 */
package it.dalvara.windmanager.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import it.dalvara.windmanager.DateTimeHelper;
import it.dalvara.windmanager.model.landing.LandingCounterDTO;
import it.dalvara.windmanager.model.main.Credential;
import it.dalvara.windmanager.model.main.HashTripletta;
import it.dalvara.windmanager.model.main.Session;
import it.dalvara.windmanager.model.main.config.AppConfig;
import it.dalvara.windmanager.model.main.config.CacheDB;
import it.dalvara.windmanager.repository.db.WindDB;
import it.dalvara.windmanager.repository.db.WindDao;
import it.dalvara.windmanager.repository.db.WindDao_Impl;

import java.util.Date;

/**
 * Lint expects edit() to be followed by commit() or apply() in the same place, but here the editor
 * is created once in the constructor and applied later by each writing method.
 */
@SuppressLint("CommitPrefEdits")
public class WindRepositoryImpl implements WindRepository {

    public final WindDB database;
    public WindDao windDao;
    /**
     * A single editor is shared by all methods, so removals and puts staged by one method are
     * written by the next apply(), whichever method calls it.
     */
    public SharedPreferences.Editor preferencesEditor;
    public SharedPreferences preferences;

    /**
     * The database migration step for dbName runs before the Room database of the same name is
     * built, and the DAO is then constructed directly over that database instance.
     */
    public WindRepositoryImpl(@NonNull Context context, @NonNull String dbName) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferencesEditor = preferences.edit();
        WindDB.migrateEncryptedDatabase(context, dbName);
        database = WindDB.buildDatabase(context, dbName);
        windDao = new WindDao_Impl(database);
    }

    @Override
    public void setRememberCredential(boolean rememberCredential) {
        preferencesEditor.putBoolean("REMEMBER_CREDENTIAL_PREF", rememberCredential);
        preferencesEditor.apply();
    }

    @Nullable
    @Override
    public Session getSession() {
        return windDao.getSession();
    }

    @Override
    public void cacheValue(String key, Object value, long time) {
        // The value is stored as Gson JSON with an absolute expiry equal to now plus time in
        // milliseconds; for example, time 60000 at a clock of 1000000 stores expiry 1060000, and
        // the DAO's REPLACE strategy overwrites a conflicting row.
        windDao.insertCacheEntry(new CacheDB(key, new Gson().toJson(value), new Date().getTime() + time));
    }

    @Override
    public boolean isRememberCredential() {
        // Defaults to false when the key was never written or was removed by clearUserData(false).
        return preferences.getBoolean("REMEMBER_CREDENTIAL_PREF", false);
    }

    @Override
    public void removeCacheEntry(String cacheKey) {
        windDao.deleteCacheEntry(cacheKey);
    }

    @Override
    public void updateSession(@NonNull Session session) {
        windDao.updateSession(session);
    }

    @Override
    public void saveSession(@NonNull Session session) {
        windDao.insertSession(session);
    }

    @Nullable
    @Override
    public Credential getCredential() {
        return windDao.getCredential();
    }

    @Override
    public void saveCredential(@NonNull Credential credential) {
        windDao.insertCredential(credential);
    }

    @Override
    public void clearCache() {
        windDao.deleteCache();
    }

    @Override
    public @NonNull
    AppConfig getAppConfig() {
        // The DAO query orders by version descending, so when several configs are stored the
        // newest version is returned.
        return windDao.getAppConfig();
    }

    @Override
    public void clearCredential() {
        windDao.deleteCredentials();
    }

    /**
     * When keepCredential is true, the saved credential row and the remember flag are kept. When
     * it is false, both are cleared. Session and ticket-favourite rows are deleted in every case.
     */
    @Override
    public void clearUserData(boolean keepCredential) {
        // Clear preferences
        preferencesEditor.remove("FAVORITE_HASHED_PREF");
        preferencesEditor.remove("SNAPSHOT_EASY_LOGIN_PREF");

        if (!keepCredential) {
            preferencesEditor.remove("REMEMBER_CREDENTIAL_PREF");
            windDao.deleteCredentials();
        }
        // The two or three staged preference removals are written together by this single apply().
        preferencesEditor.apply();

        // Clear db
        windDao.deleteSessions();
        windDao.deleteTicketFavs();
    }

    @Override
    public void clearHashTripletta() {
        windDao.deleteHashTripletta();
    }

    @Override
    public void saveAppConfig(@NonNull AppConfig appConfig) {
        windDao.insertAppConfig(appConfig);
    }

    @Override
    public CacheDB getCacheEntry(String cacheKey) {
        return windDao.getCacheEntry(cacheKey);
    }

    @Override
    public void clearSession() {
        windDao.deleteSessions();
    }

    @Override
    public void savePubSubResponse(@NonNull Date date, @NonNull Long elapsedRealtime) {
        // The wall-clock date, converted to milliseconds, and the elapsed-realtime reading are
        // written in one apply(), so both values always come from the same response.
        long dateTimeMillis = DateTimeHelper.toMillis(date);
        preferencesEditor.putLong("PUB_SUB_RESPONSE_DATATIME_PREF", dateTimeMillis);
        preferencesEditor.putLong("PUB_SUB_RESPONSE_ELAPSED_REAL_TIME_PREF", elapsedRealtime);
        preferencesEditor.apply();
    }

    @Override
    public void savePubSubCookie(@NonNull String date) {
        // The string is stored as given under the Set-Cookie preference key, whatever its
        // parameter name suggests.
        preferencesEditor.putString("PUB_SUB_RESPONSE_SETCOOKIE_PREF", date);
        preferencesEditor.apply();
    }

    @Override
    public void saveFavoriteHashed(@NonNull String favoriteHashed) {
        preferencesEditor.putString("FAVORITE_HASHED_PREF", favoriteHashed);
        preferencesEditor.apply();
    }

    @Nullable
    @Override
    public String getFavoriteHashed() {
        // Falls back to an empty string rather than null when the key is absent or was removed by
        // clearUserData.
        return preferences.getString("FAVORITE_HASHED_PREF", "");
    }

    @Override
    public void saveHashTripletta(String msisdn, String token) {
        // Both values are wrapped in one HashTripletta row, and the DAO's REPLACE insert
        // overwrites any conflicting row.
        windDao.insertHashTripletta(new HashTripletta(msisdn, token));
    }

    @Override
    public void saveLandingCounter(LandingCounterDTO landingCounterDTO) {
        windDao.insertLandingCounter(landingCounterDTO);
    }

    @Override
    public void updateSessionValue(@Nullable String favoriteLineWindLoginId) {
        // This is a read-modify-write. With no stored session the call does nothing. Otherwise
        // only the favourite line id changes, and the whole row is written back through @Update.
        Session session = getSession();
        if (session != null) {
            session.setFavoriteLineId(favoriteLineWindLoginId);
            updateSession(session);
        }
    }
}
