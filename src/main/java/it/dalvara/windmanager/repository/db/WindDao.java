/*
 * Room data-access interface whose generated implementation the repository constructs directly.
 * Inserts use REPLACE, so a row whose key conflicts overwrites the old one. Reads use LIMIT 1 and
 * return null when the table is empty.
 */
package it.dalvara.windmanager.repository.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import it.dalvara.windmanager.model.landing.LandingCounterDTO;
import it.dalvara.windmanager.model.main.Credential;
import it.dalvara.windmanager.model.main.HashTripletta;
import it.dalvara.windmanager.model.main.Session;
import it.dalvara.windmanager.model.main.config.AppConfig;
import it.dalvara.windmanager.model.main.config.CacheDB;

@Dao
public interface WindDao {

    /**
     * Only the first row of wind_session is read, so callers get one session even if several rows
     * exist.
     */
    @Query("SELECT * from wind_session LIMIT 1")
    Session getSession();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSession(Session session);

    @Transaction
    @Update
    void updateSession(Session session);

    @Query("DELETE FROM wind_session")
    void deleteSessions();

    @Query("DELETE FROM wind_credential")
    void deleteCredentials();

    @Query("SELECT * FROM wind_credential LIMIT 1")
    Credential getCredential();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCredential(Credential credential);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAppConfig(AppConfig appConfig);

    /**
     * Picks the highest version, so inserting a newer config makes it the one returned.
     */
    @Query("SELECT * from wind_app_config ORDER BY version DESC LIMIT 1")
    AppConfig getAppConfig();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLandingCounter(LandingCounterDTO landingCounterDTO);

    @Query("DELETE FROM cache")
    void deleteCache();

    @Query("DELETE FROM cache WHERE cacheKey = :cacheKey")
    void deleteCacheEntry(String cacheKey);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCacheEntry(CacheDB entry);

    /**
     * The parameter sits on the left of the equality, which matches the same rows as cacheKey =
     * :cacheKey; it yields null when the key is missing.
     */
    @Query("SELECT * from cache WHERE :cacheKey = cacheKey  LIMIT 1")
    CacheDB getCacheEntry(String cacheKey);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHashTripletta(HashTripletta hashTripletta);

    @Query("DELETE FROM dalvara_hash_tripletta")
    void deleteHashTripletta();

    @Query("DELETE FROM my_ticket_favs")
    void deleteTicketFavs();
}
