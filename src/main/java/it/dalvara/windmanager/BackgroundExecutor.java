/*
 * Runs each submitted Runnable on the shared AsyncTask thread pool through AsyncTask.execute.
 */
package it.dalvara.windmanager;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class BackgroundExecutor implements Executor {
    @Override
    public void execute(@NonNull Runnable runnable) {
        AsyncTask.execute(runnable);
    }
}
