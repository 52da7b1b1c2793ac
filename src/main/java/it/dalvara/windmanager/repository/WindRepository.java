package it.dalvara.windmanager.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.dalvara.windmanager.model.landing.LandingCounterDTO;
import it.dalvara.windmanager.model.main.Credential;
import it.dalvara.windmanager.model.main.Session;
import it.dalvara.windmanager.model.main.config.AppConfig;
import it.dalvara.windmanager.model.main.config.CacheDB;

import java.util.Date;

/**
 * Single entry point for the stored session, credentials, app configuration, cache entries, line
 * data and user preferences. Callers do not see which of these live in preferences and which in
 * the database.
 */
public interface WindRepository {

    /**
     * Returns null when no session has been stored.
     */
    @Nullable Session getSession();

    void saveAppConfig(@NonNull AppConfig appConfig);

    @Nullable AppConfig getAppConfig();

    void updateSession(@NonNull Session session);

    void saveSession(@NonNull Session session);

    /**
     * The implementation falls back to an empty string, not null, when nothing was saved.
     */
    @Nullable String getFavoriteHashed();

    /**
     * Salva l'hashedCode di configurazione per la linea
     *
     * @param favoriteHashed hashedCode
     */
    void saveFavoriteHashed(@NonNull String favoriteHashed);

    void clearHashTripletta();

    @Nullable Credential getCredential();

    void clearSession();

    void saveCredential(@NonNull Credential credential);

    void clearCredential();

    /**
     * Reads false when the flag was never set or has been cleared.
     */
    boolean isRememberCredential();

    void setRememberCredential(boolean b);

    /**
     * Salva i riferimenti temporali della risposta PubSub.
     *
     * @param date                        Data corrente
     * @param currentSystemElapsedRealtime SystemClock.elapsedRealtime() corrente
     */
    void savePubSubResponse(@NonNull Date date, @NonNull Long currentSystemElapsedRealtime);

    /**
     * Salva il Set-Cookie della risposta PubSub
     */
    void savePubSubCookie(String date);

    /**
     * The value is stored as JSON. Its expiry is the current epoch time plus time, in
     * milliseconds.
     */
    void cacheValue(String key, Object value, long time);

    void removeCacheEntry(String cacheKey);

    /**
     * Pulisce sessioni, ticket preferiti e preferenze relative all'utente
     *
     * @param saveCredential se false rimuove anche le credenziali salvate
     */
    void clearUserData(boolean saveCredential);

    /**
     * Pulisce da db tutte le voci di cache
     */
    void clearCache();

    CacheDB getCacheEntry(String cacheKey);

    /**
     * Salva il valore tripletta per la linea
     */
    void saveHashTripletta(String msisdn, String token);

    void saveLandingCounter(LandingCounterDTO landingCounterDTO);

    /**
     * Does nothing when no session is stored. Otherwise only the favourite line id is changed.
     */
    void updateSessionValue(@Nullable String favoriteLineWindLoginId);
}
