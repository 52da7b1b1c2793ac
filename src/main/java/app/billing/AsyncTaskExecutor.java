/*
 * Runs each Executor command through AsyncTask.execute, on AsyncTask's shared serial background
 * executor.
 */
package app.billing;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class AsyncTaskExecutor implements Executor {

    @Override
    public void execute(@NonNull Runnable command) {
        AsyncTask.execute(command);
    }

}
