/*
 * Runs all work on one Realm database through a serial execution queue, using an encrypted
 * configuration built in the constructor. Queue events open the Realm when the queue starts and
 * close it when it stops. Each queued RealmAsyncOperation is wrapped so that it runs through
 * RealmExecutor with a fresh RealmContext, which is recorded in realmOperationContexts.
 * executeSync either posts an operation and blocks on a Looper until its Result fires, or runs it
 * inline when already on the queue thread, and in both cases reads the returned value back from
 * the recorded context. destroyDatabase sets stopped and waits on destroyLatch, which the
 * queue-empty listener releases after deleting all data.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.exceptions.RealmError;

import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.async.AsyncOperation;
import it.midetra.talk.eime.core.foundations.async.Looper;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.foundations.queue.classic.DefaultAsyncOperation;
import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionQueueInterface;
import it.midetra.talk.eime.core.foundations.queue.classic.types.ExecutionQueue;

import it.midetra.talk.eime.core.modules.generic.dao.realm.helpers.Migration;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class RealmManager {
    public static final String TAG = RealmManager.class.getSimpleName();
    /**
     * Built eagerly when the class loads, so Realm.init and the key-file setup in the constructor
     * run the first time RealmManager is touched.
     */
    public static final RealmManager manager = new RealmManager();

    public static RealmManager getManager() {
        return manager;
    }
    /**
     * Opened lazily by getRealm and set back to null by closeRealm; RealmExecutor also reads this
     * field directly instead of going through getRealm.
     */
    public Realm realm = null;
    public RealmConfiguration realmConfiguration = null;
    public byte[] iv;

    /**
     * Returns the cached Realm, opening it under lock on first use. If opening throws a RealmError
     * whose message contains "Permission denied", the current file is renamed to the path of a
     * forced configuration and what is left at the old path is deleted. That forced configuration
     * then becomes current and is opened; any other RealmError is rethrown.
     */
    private Realm getRealm() {
        synchronized(lock) {
            if (realm == null) {
                try {
                    realm = Realm.getInstance(realmConfiguration);
                }
                catch (RealmError rLEx) {
                    if(rLEx.getMessage().contains("Permission denied")) {
                        // Move the existing database to the new file name and open it from there
                        File oldFile = new File(realmConfiguration.getPath());
                        // Passing true selects the eime-new.realm.enc name; because the key file
                        // already exists at this point, the stored key is reused, so the renamed
                        // file opens with the same key.
                        RealmConfiguration newConfiguration = this.setRealmMigrationConfiguration( true );
                        oldFile.renameTo(new File(newConfiguration.getPath()));
                        Realm.deleteRealm(realmConfiguration);
                        realmConfiguration = newConfiguration;
                        realm = Realm.getInstance(newConfiguration);
                    }
                    else {
                        throw rLEx;
                    }
                }
            }
            return realm;
        }
    }

    /**
     * Closes the cached Realm only if it is still open, and always clears the field so that the
     * next getRealm call reopens it.
     */
    private void closeRealm() {
        synchronized(lock) {
            if (realm != null) {
                if (!realm.isClosed()) {
                    realm.close();
                }
                realm = null;
            }
        }
    }

    /**
     * Monitor shared by getRealm and closeRealm; as an instance field initializer it is assigned
     * before the constructor body runs, so the listener can already use it.
     */
    public Object lock = new Object();
    public ExecutionQueue queue;
    /**
     * Links each operation to the context it ran with, so that executeSync's callbacks can fetch
     * the returned value; the callbacks remove the entry on both success and failure.
     */
    public HashMap<AsyncOperation,RealmContext> realmOperationContexts = new HashMap<AsyncOperation,RealmContext>();

    /**
     * Replaced with a new latch after each countdown, which is why destroyDatabase captures the
     * current one before it enqueues anything.
     */
    public CountDownLatch destroyLatch;
    public AtomicBoolean stopped;
    public RealmExecutor executor;

    public RealmManager() {
        this.stopped = new AtomicBoolean( false );
        this.destroyLatch = new CountDownLatch(1);
        this.queue = new ExecutionQueue( "RealmQueue" );
        this.executor = new RealmExecutor();
        // Assigned before setRealmMigrationConfiguration below, because that method passes this.iv
        // to EIMECryptoUtils.create.
        this.iv = new byte[]{ (byte)0xdf, (byte)0xf5, (byte)0x11, (byte)0xf3, (byte)0x56, (byte)0x7b, (byte)0xe1, (byte)0x36, (byte)0xcd, (byte)0xe0, (byte)0x22, (byte)0xb5, (byte)0xea, (byte)0x5f, (byte)0x2b, (byte)0xf5 };
        // Realm.init has to run before any configuration is built or any Realm is opened.
        Realm.init( Android.getContext() );

        realmConfiguration = setRealmMigrationConfiguration( false );

        queue.addEventListener(new ExecutionQueueInterface.ExecutionQueueEventListener() {
            @Override
            public void onQueueStarted(ExecutionQueueInterface q) {
                getRealm();
            }

            @Override
            public void onQueueStopped(ExecutionQueueInterface q) {
                closeRealm();
            }

            @Override
            public void onQueuePaused(ExecutionQueueInterface q) {

            }

            // Every element gets a RealmContext, but only RealmAsyncOperation instances are
            // recorded and replaced. The replacement runs the operation with combineToTransaction
            // false, so each queued write or delete commits its own transaction.
            @Override
            public void onOperationExecuting(ExecutionQueueInterface q, ExecutionQueueInterface.QueueElement element) {
                RealmContext context = new RealmContext(getRealm());
                AsyncOperation operation = element.getOperation();
                if (!(operation instanceof RealmAsyncOperation)) {
                    return;
                }
                realmOperationContexts.put(operation, context);
                element.setOperation(new DefaultAsyncOperation() {
                    @Override
                    public void execute(Result result) {
                        executor.executeOperation( context, operation, result,  false);
                    }
                });
            }

            @Override
            public void onOperationExecuted(ExecutionQueueInterface q, ExecutionQueueInterface.QueueElement element, boolean executed) {

            }

            // Acts only while destroyDatabase is waiting: it wipes the data, releases the captured
            // latch and installs a new latch for a later call.
            @Override
            public void onQueueEmpty(ExecutionQueueInterface q) {
                if (stopped.get()) {
                    clearDatabase();
                    destroyLatch.countDown();
                    destroyLatch = new CountDownLatch(1);
                }
            }
        });
    }

    /**
     * Deletes every object inside its own transaction; it is reached from onQueueEmpty, on the
     * queue thread.
     */
    public void clearDatabase() {
        getRealm().beginTransaction();
        getRealm().deleteAll();
        getRealm().commitTransaction();
    }

    /**
     * Sets stopped and enqueues an operation that clears the remaining queued work; when the queue
     * drains, the listener wipes the data and counts down the latch, which unblocks this call. If
     * the queue is not started, it returns at once without touching the data. It returns true on
     * every path, and an interrupt simply ends the wait.
     */
    public boolean destroyDatabase() {
        stopped.set( true );
        // Captured before enqueueing because onQueueEmpty swaps destroyLatch for a new one right
        // after counting down.
        CountDownLatch latch = destroyLatch;
        if (queue.isStarted()) {
            queue.enqueue( new AsyncOperation() {
                @Override
                public void execute(Result result) {
                    queue.clear();
                    result.success( null );
                }

                @Override
                public void stop() {}
                @Override
                public void reset() {}
            } );
            try {
                latch.await();
            }
            catch (InterruptedException iex) {}
        }
        stopped.set( false );
        return true;
    }

    public RealmOperationResult executeSync(RealmAsyncOperation rO) {
        // Starts as (null, false), so a caller that is released without a success callback sees
        // failure.
        RealmOperationResult result = new RealmOperationResult( null, false );
        // Off the queue thread, the operation is enqueued and this thread blocks in looper.loop
        // until one of the callbacks calls release. On the queue thread, it runs inline with
        // combineToTransaction true, so it joins a transaction the executor already has open
        // rather than committing it.
        if (!queue.isOnQueueThread()) {
            // Post the operation to the queue and block until it has completed
            Looper looper = new Looper();
            looper.setData( result );
            looper.acquire();
            queue.enqueue( rO , new Result() {
                @Override
                public void onSuccess(Object response) {
                    RealmContext c = realmOperationContexts.get( rO );
                    // A missing context is routed to onFail, so the waiting caller is still
                    // released, with (null, false).
                    if (c == null) {
                        onFail(null);
                    }
                    else {
                        realmOperationContexts.remove( rO );
                        result.set( c.getReturnedValue(), true );
                        looper.release();
                    }
                }

                @Override
                public void onFail(Object error) {
                    realmOperationContexts.remove( rO );
                    result.set( null, false );
                    looper.release();
                }
            } );
            looper.loop();
        }
        else {
            RealmContext context = new RealmContext( getRealm() );
            realmOperationContexts.put( rO , context );
            executor.executeOperation( context, rO, new Result() {

                @Override
                public void onSuccess(Object object) {
                    RealmContext c = realmOperationContexts.get( rO );
                    if (c == null) {
                        onFail(null);
                    }
                    else {
                        realmOperationContexts.remove( rO );
                        result.set( c.getReturnedValue(), true );
                    }
                }

                @Override
                public void onFail(Object object) {
                    realmOperationContexts.remove( rO );
                    result.set( null, false );
                }

            },  true);
        }
        return result;
    }

    /**
     * On any write error, it logs and reports the error, deletes the partly written key file and
     * rethrows the error wrapped. With the file gone, the next configuration build generates a new
     * key instead of reading a truncated one.
     */
    private void saveKeyIntoFile(File keyFile, byte[] key) {
        {
            try {
                BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(keyFile));
                stream.write( key );
                stream.flush();
                stream.close();
            }
            catch (Exception ex) {
                try {
                    EIMeLogger.e( TAG, ex.getMessage() );
                    ErrorManager.exception( ex );
                }
                catch (Exception logEx) {
                    EIMeLogger.e( TAG, logEx.getMessage() );
                    ErrorManager.exception( logEx );
                }
                keyFile.delete();
                throw new RuntimeException( ex );
            }
        }

    }

    /**
     * Sizes both arrays from file.length(). If the first read returns fewer bytes, it reads the
     * rest through buffer and copies each chunk to offset size - bytesToRead; for example, size
     * 100 with a first read of 60 leaves 40 to read, copied from offset 60.
     */
    private byte[] loadDataFromFile(File file) throws Exception{
        int size = (int)file.length();
        byte[] data = new byte[size];
        byte[] buffer = new byte[size];
        InputStream stream = new FileInputStream( file );
        try {
            int bytesRead = stream.read( data , 0 , size );
            if (bytesRead < size) {
                /* Loop until the whole file has been read in */
                int chunkRead;
                for (int bytesToRead = size - bytesRead; bytesToRead > 0; bytesToRead -= chunkRead) {
                    chunkRead = stream.read( buffer , 0 , bytesToRead );
                    System.arraycopy( buffer , 0 , data , size - bytesToRead , chunkRead );
                }
            }
        }
        finally {
            stream.close();
        }
        return data;
    }

    /**
     * Each lowercase letter encodes to a single byte in UTF-8, Android's default charset, so a
     * 64-letter string yields a 64-byte key, the length Realm requires for encryption.
     */
    private String randomString(int length) {
        final char[] alphanum = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        StringBuilder builder = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for(int i = 0; i < length; i++) {
            builder.append(alphanum[random.nextInt(alphanum.length)]);
        }
        return builder.toString();
    }

    /**
     * Builds a plain schema-9 configuration with Migration and sets it as the default. If no key
     * file exists, it generates a key, stores it encrypted and converts any plain database into an
     * encrypted copy; otherwise it loads and decrypts the stored key. force chooses the encrypted
     * file name. Any Throwable is reported, and the configuration built so far, possibly the plain
     * one, is returned.
     */
    private RealmConfiguration setRealmMigrationConfiguration(boolean force) {
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder().schemaVersion( 9 ).migration( new Migration() ).modules( new EimeLibraryModule() );
        RealmConfiguration defaultConfig = configBuilder.build();
        // This plain default is what Realm.getDefaultInstance opens when the existing database is
        // copied below.
        Realm.setDefaultConfiguration(defaultConfig);
        RealmConfiguration ret = defaultConfig;
        String keyAlias = "KEY_ALIAS_PLACEHOLDER";
        String alphabet = "KEY_ALPHABET_PLACEHOLDER";
        EIMECryptoUtils cipher = EIMECryptoUtils.create(keyAlias, alphabet, this.iv);

        try {
            {
                File fileKey = new File(defaultConfig.getRealmDirectory().getAbsolutePath() + "/realmKey");
                String fileEncName =  force ? "eime-new.realm.enc" : "eime.realm.enc";
                if (fileKey.exists() == false) {
                    String newKey = randomString(64);
                    byte[] encodedKey = cipher.encrypt(newKey).getBytes();
                    // Write errors are reported and rethrown, so setup stops before the
                    // generated key is used.
                    saveKeyIntoFile(fileKey, encodedKey);
                    final File defaultFile = new File(defaultConfig.getPath());
                    final File fileEnc = new File(defaultConfig.getRealmDirectory() + "/" + fileEncName);
                    // The plain database is converted only if it exists and no encrypted file with
                    // this name is present yet.
                    if (defaultFile.exists() && fileEnc.exists() == false) {
                        // Copy the existing plain database into an encrypted one
                        Realm defaultRealm = Realm.getDefaultInstance();
                        defaultRealm.writeEncryptedCopyTo( fileEnc, newKey.getBytes() );
                        defaultRealm.close();
                        // After the copy, the plain files are deleted and the default is cleared,
                        // so the unencrypted database is no longer opened.
                        Realm.deleteRealm(defaultConfig);
                        Realm.removeDefaultConfiguration();
                    }
                    configBuilder.encryptionKey( newKey.getBytes() ).name(fileEncName);
                    ret = configBuilder.build();
                } else {
                    byte[] keyBytes = loadDataFromFile(fileKey);
                    // The file holds the encrypted key as text; decrypting it gives back the
                    // generated letters, whose bytes form the Realm key.
                    keyBytes = cipher.decrypt(new String(keyBytes)).getBytes();
                    ret =  configBuilder.name( fileEncName ).encryptionKey(keyBytes).build();
                    Realm.removeDefaultConfiguration();
                }
                Realm.setDefaultConfiguration(ret);
            }
        }
        catch (Throwable e) {
            ErrorManager.exception( e );
        }

        return ret;
    }

    /**
     * Tracks across operations whether a write transaction is open; mustRefresh is set after each
     * write or delete and cleared by the next read made outside a transaction.
     */
    class RealmExecutor
    {
        public boolean openTransaction;
        public boolean mustRefresh;

        public RealmExecutor() {
            this.openTransaction = false;
            this.mustRefresh = false;
        }

        /**
         * For writes, it upserts each non-null object the operation left in the context; for
         * deletes, it deletes each one. It then commits, unless isFromOperation says the work
         * belongs to an outer transaction that will commit it.
         */
        private void closeTransaction(RealmContext context, AsyncOperation operation, boolean isFromOperation) {
            if( operation instanceof RealmWriteOperation) {
                for( RealmObject object : context.getRealmObjectList() ) {
                    if( object == null) {
                        continue;
                    }

                    realm.copyToRealmOrUpdate( object );
                }
            }
            else
            if( operation instanceof RealmDeleteOperation) {
                for( RealmObject object : context.getRealmObjectList() ) {
                    if( object == null) {
                        continue;
                    }

                    object.deleteFromRealm();
                }
            }

            if( realm != null && openTransaction && !isFromOperation ) {
                    realm.commitTransaction();
                    openTransaction = false;
            }
        }

        /**
         * Reads run directly, while writes and deletes first begin a transaction if none is open.
         * Operations of any other type leave success false and so report failure. Results are
         * always reported with a null value; callers read the data from the context instead.
         */
        public void executeOperation(RealmContext context, AsyncOperation operation, Result result, boolean combineToTransaction) {
            try {
                boolean success = false;
                if ((operation instanceof RealmReadOperation)) {
                    if ((mustRefresh) && (!this.openTransaction)) {
                        mustRefresh = false;
                    }
                    success = ((RealmAsyncOperation)operation).execute( context);
                }
                else if (((operation instanceof RealmWriteOperation)) || ((operation instanceof RealmDeleteOperation))) {
                    // Combined only when the caller asks for it and a transaction is already open:
                    // an inline executeSync call made during a queued write gets true, so the
                    // outer operation's closeTransaction does the commit.
                    combineToTransaction = combineToTransaction && this.openTransaction;
                    if (!this.openTransaction) {
                        getRealm().beginTransaction();
                        openTransaction = true;
                    }
                    success = ((RealmAsyncOperation)operation).execute( context);

                    closeTransaction(context, operation, combineToTransaction);
                    mustRefresh = true;
                }
                if (!success) {
                    if ((this.openTransaction) && (!combineToTransaction)) {
                        getRealm().cancelTransaction();
                        this.openTransaction = false;
                    }
                    if (result != null) {
                        result.failure( null );
                    }
                }
                else if (result != null) {
                    result.success( null );
                }
            }
            catch (Exception ex) {
                {
                    ErrorManager.exception( ex );
                }
                // On an exception, it cancels the transaction only when this call is not joined to
                // an outer one, leaving any enclosing transaction to its owner.
                if ((realm != null) && (realm.isInTransaction()) && (!combineToTransaction)) {
                    realm.cancelTransaction();
                    this.openTransaction = false;
                }

                if (result != null) {
                    result.failure( null );
                }
            }
        }

    }
}
