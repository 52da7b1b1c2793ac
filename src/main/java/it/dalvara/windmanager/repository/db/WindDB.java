/*
 * Defines the app's Room database over seven entity tables, opened through SQLCipher with a key
 * from AesCipherUtil, plus the schema migrations that carry older files up to version 224.
 * migrateEncryptedDatabase converts a plain database file into an encrypted copy under the
 * "_encrypted" name, keeping its schema version. buildDatabase then opens that encrypted file with
 * the same key bytes and applies the migration chain. The copy only happens while the encrypted
 * file is absent, so it has to run before the Room instance first opens that file. Both static
 * methods lock on WindDB.class, so a conversion and a build never interleave.
 */
package it.dalvara.windmanager.repository.db;

import storage.BottomBar;
import storage.SolveConverter;
import storage.ConfigConverter;
import storage.InstallmentsConverter;
import storage.DateConverter;
import storage.SecurityCodesConverter;
import it.dalvara.windmanager.repository.db.converter.OurNetworkConfigTC;
import storage.ProfileConverter;
import it.dalvara.windmanager.repository.db.converter.WhereAreMyLinesTipTC;
import it.dalvara.windmanager.repository.db.converter.ListContractTC;
import it.dalvara.windmanager.repository.db.converter.SmartTooltipTC;
import it.dalvara.windmanager.repository.db.converter.ListToolBarItemTC;
import app.storage.ListJsonConverter;
import it.dalvara.windmanager.repository.db.converter.WindyTC;
import it.dalvara.windmanager.repository.db.converter.WillContextualTC;
import it.dalvara.windmanager.repository.db.converter.AgreementsPushConfigTC;
import it.dalvara.windmanager.repository.db.converter.TutorialPsd2TC;
import storage.ToolbarOldConverter;
import app.storage.EnumConverter;
import storage.TriggersConverter;
import storage.ListConverter;
import storage.ShieldConfigConverter;
import storage.TwoFactorAuthConverter;
import it.dalvara.windmanager.repository.db.converter.CollectionConfigTC;
import it.dalvara.windmanager.repository.db.converter.BlackListMultiOfferConfigTC;
import it.dalvara.windmanager.repository.db.converter.RatingTC;
import it.dalvara.windmanager.repository.db.converter.MultiSimNotRegisteredTC;
import storage.StacksConverter;
import storage.IntegrationConverter;
import storage.CredentialConverter;
import storage.ObjectConverter;
import storage.HashConverter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import it.dalvara.windmanager.model.landing.LandingCounterDTO;

import app.customer.Credential;
import app.customer.HashTripletta;
import app.customer.Session;

import app.config3.AgreementsUpdate;
import app.config3.CacheEntry;

import java.io.File;

import it.dalvara.windmanager.model.myticket.MyTicketFavorite;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.util2.Logger;
import app.billing.AesCipherUtil;
import app.dao.AppDao;

/**
 * Room uses these converter classes to turn non-primitive entity fields into column values and
 * back; any entity field type without a matching converter here fails at compile time.
 */
@TypeConverters({BottomBar.class,
        EnumConverter.class,
        WindyTC.class,
        RatingTC.class,
        TutorialPsd2TC.class,
        ToolbarOldConverter.class,
        ListConverter.class,
        MultiSimNotRegisteredTC.class,
        OurNetworkConfigTC.class,
        ProfileConverter.class,
        StacksConverter.class,
        WhereAreMyLinesTipTC.class,
        BlackListMultiOfferConfigTC.class,
        CollectionConfigTC.class,
        AgreementsPushConfigTC.class,
        ListContractTC.class,
        WillContextualTC.class,
        IntegrationConverter.class,
        ListJsonConverter.class,
        SolveConverter.class,
        ConfigConverter.class,
        InstallmentsConverter.class,
        DateConverter.class,
        CredentialConverter.class,
        ObjectConverter.class,
        SecurityCodesConverter.class,
        HashConverter.class,
        SmartTooltipTC.class,
        ShieldConfigConverter.class,
        TwoFactorAuthConverter.class,
        ListToolBarItemTC.class,
        TriggersConverter.class})
@Database(entities = {
        Session.class,
        Credential.class,
        MyTicketFavorite.class,
        CacheEntry.class,
        HashTripletta.class,
        LandingCounterDTO.class,
        AgreementsUpdate.class
}, version = 224)
public abstract class WindDB extends RoomDatabase {

    // Room generates the implementation; each call returns the DAO bound to this database
    // instance.
    public abstract AppDao getDao();

    // Room picks each Migration by its start and end version and runs them back to back, so every
    // step from 203 to 224 must be registered in buildDatabase. An added column without a default
    // starts as NULL on existing rows.
    public static final Migration addWindyColumn = new Migration(203, 204) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE wind_app_config  ADD COLUMN windy TEXT");
        }
    };

    // Version 205 changed no schema, but Room still needs a 204→205 step. Without it the chain
    // breaks and the fallbackToDestructiveMigration in buildDatabase would drop all tables
    // instead.
    public static final Migration emptyMigration = new Migration(204, 205) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Nessuna modifica allo schema
        }
    };

    // jsession_id is added as a nullable TEXT column, so existing session rows get NULL.
    public static final Migration addJsessionIdColumn = new Migration(205, 206) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE wind_session  ADD COLUMN jsession_id TEXT");
        }
    };

    // Stored as a nullable INTEGER; rows from before 207 hold NULL here.
    public static final Migration addTimeToLiveColumn = new Migration(206, 207) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE wind_app_config  ADD COLUMN timeToLive INTEGER");
        }
    };

    // IF NOT EXISTS keeps this step from failing when the table is already present. The NOT NULL
    // columns and text primary key must match what Room expects for CacheEntry, because Room
    // checks the table after migrating.
    public static final Migration createCacheTable = new Migration(207, 208) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS cache (cacheKey TEXT PRIMARY KEY NOT NULL," +
                    "jsonCache TEXT NOT NULL,timeToLive INTEGER NOT NULL)");
        }
    };

    // Nullable TEXT column; a converter is expected to turn its content back into an object.
    public static final Migration addRatingColumn = new Migration(208, 209) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN rating TEXT");
        }
    };

    // Creates the table backing HashTripletta, keyed by msisdn, so each msisdn holds exactly one
    // token.
    public static final Migration createHashTriplettaTable = new Migration(209, 210) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS dalvara_hash_tripletta(msisdn TEXT PRIMARY KEY NOT NULL," +
                    "token TEXT NOT NULL)");
        }
    };

    // Both tables must exist at version 210, because DROP TABLE without IF EXISTS throws on a
    // missing table. The column addition happens in the same step, so the version goes to 211 only
    // after all three statements run.
    public static final Migration dropProfileAndContractTables = new Migration(210, 211) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE wind_profile_app");
            database.execSQL("DROP TABLE wind_contract");
            database.execSQL("ALTER TABLE wind_app_config  ADD COLUMN timeToLivePartialStacks INTEGER");
        }
    };

    // table to store landing counters
    public static final Migration createLandingDynamicCounterTable = new Migration(211, 212) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The primary key is the triple of contractId, customerId and lineId, so one row
            // exists per contract, customer and line combination; triggers is the only nullable
            // column.
            database.execSQL("CREATE TABLE IF NOT EXISTS landing_dynamic_counter(contractId TEXT NOT NULL," +
                    "customerId TEXT NOT NULL,lineId TEXT NOT NULL,triggers TEXT, PRIMARY KEY(contractId, customerId, lineId) )");
        }
    };

    // Nullable TEXT column added to wind_app_config.
    public static final Migration addSmartTooltipColumn = new Migration(212, 213) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN smartTooltip TEXT");
        }
    };

    // Nullable TEXT column added to wind_app_config.
    public static final Migration addTutorialPsd2Column = new Migration(213, 214) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN tutorialPsd2 TEXT");
        }
    };

    // Four columns are added in one step, so a database at 214 gains all of them before it is
    // marked 215.
    public static final Migration addToolbarColumns = new Migration(214, 215) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN toolbarItems TEXT");
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN toolbarItemsOld TEXT");
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN multisimNotRegistered TEXT");
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN ourNetworkConfig TEXT");
        }
    };

    // Nullable TEXT column added to wind_app_config.
    public static final Migration addWhereAreMyLinesTipColumn = new Migration(215, 216) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN whereAreMyLinesTip TEXT");
        }
    };

    // Nullable TEXT column added to wind_app_config.
    public static final Migration addBlackListMultiOfferColumn = new Migration(216, 217) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN blackListMultiOffer TEXT");
        }
    };

    // Nullable TEXT column added to wind_app_config.
    public static final Migration addCollectionColumn = new Migration(217, 218) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN collection TEXT");
        }
    };

    // Besides the new column, this creates the table backing AgreementsUpdate with id as its
    // single primary key, so a repeated id replaces nothing and must be handled by the DAO.
    public static final Migration addAgreementsPushConfig = new Migration(218, 219) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN agreementsPushConfig TEXT");
            database.execSQL("CREATE TABLE IF NOT EXISTS agreements_update_data" +
                    "(id TEXT NOT NULL," +
                    "last_update TEXT NOT NULL," +
                    "PRIMARY KEY(id))");
        }
    };
    // Nullable TEXT column added to wind_app_config.
    public static final Migration addWillContextualColumn = new Migration(219, 220) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN willContextual TEXT");
        }
    };
    // Nullable TEXT column added to wind_app_config.
    public static final Migration addISolveColumn = new Migration(220, 221) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN iSolve TEXT");
        }
    };

    // Nullable TEXT column added to wind_app_config.
    public static final Migration addInstallmentsColumn = new Migration(221, 222) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN installments TEXT");
        }
    };

    // Three nullable TEXT columns are added in one step from 222 to 223.
    public static final Migration addSecurityColumns = new Migration(222, 223) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN dalvaraSecurityProCodes TEXT");
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN wspShieldConfig TEXT");
            database.execSQL("ALTER TABLE wind_app_config ADD COLUMN twoFactorAuth TEXT");
        }
    };

    // wind_app_config is not among the entities, so the last step removes it. A database upgraded
    // from 203 still passes through every column addition above before the table is dropped.
    public static final Migration dropAppConfigTable = new Migration(223, 224) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE wind_app_config");
        }
    };

    // Funzione per verificare se il file del database esiste fisicamente
    public static boolean databaseExists(Context context, String dbName) {
        // getDatabasePath resolves the name inside the app's database directory; only the file's
        // presence is checked, not whether it opens or is encrypted.
        File dbFile = context.getDatabasePath(dbName);
        return dbFile.exists();
    }

    // The plain name comes from dropping "_encrypted", so "wind_encrypted.db" maps to "wind.db".
    // If nameDb has no such suffix, both names are equal and the existence check below can never
    // pass, so nothing is done.
    public static void migrateEncryptedDatabase(@NonNull final Context context, @NonNull String nameDb) {
        // This is the same lock buildDatabase takes, so Room cannot open the target file halfway
        // through the copy.
        synchronized (WindDB.class) {
            String nameOldDb = nameDb.replace("_encrypted",""); // Nome del database originale non criptato
            SQLiteDatabase oldDb = null;
            // SQLCipher's native libraries are loaded first, since every SQLiteDatabase call below
            // depends on them. Any exception from here on goes to the cleanup in the catch block.
            try {
                // Inizializza SQLCipher
                SQLiteDatabase.loadLibs(context);
                Logger.instance.debug("init migration", "WINDDB");

                // Controlla se il database criptato non esiste e il database non criptato esiste
                if (databaseExists(context, nameOldDb) && !databaseExists(context, nameDb)) {
                    // Runs only when the plain file exists and the encrypted one does not, so a
                    // finished conversion is never repeated.
                    Logger.instance.debug("init migration file exists", "WINDDB");

                    File oldDbFile = context.getDatabasePath(nameOldDb);
                    File newDbFile = context.getDatabasePath(nameDb);
                    Logger.instance.debug(" migration string password: ***" + "db:" + nameOldDb, "WINDDB");
                    Logger.instance.debug(" migration bytes password: ***" + "db:" + nameOldDb, "WINDDB");

                    // Apri il database non criptato
                    oldDb = SQLiteDatabase.openOrCreateDatabase(
                            oldDbFile.getAbsolutePath(),
                            (String) null, // Passa null per indicare che non è criptato
                            (SQLiteDatabase.CursorFactory) null); // Nessuna CursorFactory
                    // The plain file is opened with a null key, so it is read as an ordinary
                    // unencrypted SQLite database.
                    Logger.instance.debug("migration opendb", "WINDDB");

                    // Esporta dati e schema in un nuovo database criptato
                    String attachSql = String.format("ATTACH DATABASE '%s' AS encrypted KEY '%s'",
                            newDbFile.getAbsolutePath(), AesCipherUtil.getKeyString()); // Passo la chiave come stringa
                    // ATTACH with a KEY creates the encrypted file at the target path under the
                    // string form of the key. That key must unlock the same file as the byte key
                    // used below and in buildDatabase.
                    oldDb.rawExecSQL(attachSql);
                    // sqlcipher_export copies the schema and data of the open plain database into
                    // the attached encrypted one; DETACH then releases the new file so it can be
                    // reopened on its own.
                    oldDb.rawExecSQL("SELECT sqlcipher_export('encrypted')");
                    oldDb.rawExecSQL("DETACH DATABASE encrypted");

                    Logger.instance.debug(" migration completed", "WINDDB");

                    // Recupera la versione del database prima di chiuderlo
                    int oldVersion = oldDb.getVersion();
                    // The version is read before closing because it is needed to stamp the new
                    // file.
                    Logger.instance.debug(" database versione : " + oldVersion, "WINDDB");

                    // Chiudi il database
                    oldDb.close();

                    // Aggiorna la versione del database criptato con il valore recuperato dal database originale
                    SQLiteDatabase newDb = SQLiteDatabase.openOrCreateDatabase(
                            newDbFile.getAbsolutePath(),
                            AesCipherUtil.getKeyBytesOrDefault(), // Passa la chiave come byte[] per la criptazione del nuovo db
                            null); // Nessuna CursorFactory
                    // Copying the version lets Room see the real schema version, such as 223, and
                    // run only the remaining migrations instead of treating the file as unknown
                    // and recreating it.
                    newDb.setVersion(oldVersion);
                    newDb.close();

                    // The plain file is removed only after export and version stamping succeed, so
                    // any earlier failure reaches the catch block with both files still on disk.
                    Logger.instance.debug("close database", "WINDDB");

                    // Elimina il vecchio database non criptato
                    context.deleteDatabase(nameOldDb);
                    Logger.instance.debug("delete database", "WINDDB");
                }
            } catch (Exception e) {
                // On any failure both files are removed, so the next build starts from an empty
                // encrypted database and the plain data is not kept.
                Logger.instance.logWithThrowable(  "migration failed", "WINDDB",e);
                try {
                    // The open handle is closed first so its file can be deleted.
                    if (oldDb != null && oldDb.isOpen()) {
                        oldDb.close();
                    }
                    // A partly written encrypted file is removed so a half-exported copy is never
                    // opened by Room.
                    if (databaseExists(context, nameDb))  {
                        Logger.instance.logWithThrowable(  "migration failed delete encrypted", "WINDDB",e);
                        context.deleteDatabase(nameDb);
                    }
                    // The plain file is removed as well, so the conversion is not retried on a
                    // later call.
                    if (databaseExists(context, nameOldDb)) {
                        Logger.instance.logWithThrowable(  "migration failed delete plain", "WINDDB",e);
                        context.deleteDatabase(nameOldDb);
                    }
                } catch (Exception e1) {
                    // Cleanup errors are only logged, so this method does not pass exceptions on
                    // to its caller.
                    Logger.instance.logWithThrowable("migration failed delete files", "WINDDB", e1);
                }
            }
        }
    }

    // Room opens the database through SQLCipher with the same key bytes used in the conversion, so
    // a converted file opens here. The application context keeps the instance from holding a
    // shorter-lived context. Migrations take a file from any version between 203 and 223 up to
    // 224. With no path, such as a version below 203 or a downgrade from above 224, the fallbacks
    // drop and recreate every table, and the stored data is lost.
    @NonNull
    public static WindDB buildDatabase(@NonNull final Context context, @NonNull String nameDb) {
        synchronized (WindDB.class) {
            SupportFactory factory = new SupportFactory(AesCipherUtil.getKeyBytesOrDefault());
            return Room.databaseBuilder(context.getApplicationContext(),
                            WindDB.class, nameDb)
                    .openHelperFactory(factory)
                    .allowMainThreadQueries()    //Allows room to do operation on main thread
                    .addMigrations(addWindyColumn,
                            emptyMigration,
                            addJsessionIdColumn,
                            addTimeToLiveColumn,
                            createCacheTable,
                            addRatingColumn,
                            createHashTriplettaTable,
                            dropProfileAndContractTables,
                            createLandingDynamicCounterTable,
                            addSmartTooltipColumn,
                            addTutorialPsd2Column,
                            addToolbarColumns,
                            addWhereAreMyLinesTipColumn,
                            addBlackListMultiOfferColumn,
                            addCollectionColumn,
                            addAgreementsPushConfig,
                            addWillContextualColumn,
                            addISolveColumn,
                            addInstallmentsColumn,
                            addSecurityColumns,
                            dropAppConfigTable)
                    .fallbackToDestructiveMigration()
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .build();
        }
    }

}
