/*
 * Room data-access interface over a local database with tables for cache entries, session,
 * credentials, hash rows and ticket favourites. Session and credential reads return the first row
 * found, inserts overwrite on key clashes, and deletes clear whole tables or chosen cache rows.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import app.customer.Credential;
import app.customer.HashTripletta;
import app.customer.Session;

import app.config3.CacheEntry;

import java.util.List;

@Dao
public interface AppDao {

    /*
     * GENERIC QUERIES
     */
    @Query("SELECT * from cache WHERE :cacheKey = cacheKey  LIMIT 1")
    CacheEntry getCache(String cacheKey);

    /**
     * With no ORDER BY, the row returned is unspecified if several exist; an empty table yields
     * null.
     */
    @Query("SELECT * from wind_session LIMIT 1")
    Session getSession();

    /**
     * REPLACE overwrites any existing row that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCache(CacheEntry cacheEntry);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSession(Session session);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCredential(Credential credential);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHash(HashTripletta hashTripletta);

    /**
     * Rows are matched by primary key; a session not yet stored is left unwritten.
     */
    @Transaction
    @Update
    void updateSession(Session session);

    @Query("SELECT * FROM wind_credential LIMIT 1")
    Credential getCredential();


    @Query("DELETE FROM cache WHERE cacheKey = :cacheKey")
    void deleteCacheByKey(String cacheKey);

    /**
     * Removes every row whose timeToLive is above zero, whatever the current time; rows with zero
     * or less stay.
     */
    @Query("DELETE FROM cache WHERE timeToLive > 0")
    void deleteExpiredCache();

    @Query("DELETE FROM wind_session")
    void deleteSession();

    @Query("DELETE FROM my_ticket_favs")
    void deleteAllTicketFavs();



    @Query("SELECT * FROM wind_credential")
    List<Credential> getAllCredentials();

    @Query("DELETE FROM wind_credential")
    void deleteAllCredentials();

    @Query("DELETE FROM dalvara_hash_tripletta")
    void deleteAllHashes();

}
