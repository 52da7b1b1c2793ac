package it.midetra.talk.eime.core.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.services.server.Server;

/**
 * Started service whose only job is to log the user out when the app's task is swiped away.
 */
public class AppKillDetector extends Service {

    /**
     * Set by either logout callback. onTaskRemoved polls it to know the logout has finished;
     * volatile, so the poll sees a write made on the callback's thread.
     */
    public volatile boolean taskRemoved = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not restarted by the system if killed. The service only needs to live while the task
        // exists.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Server.getInstance().logout(new Result() {
            @Override
            public void onSuccess(Object result) {
                taskRemoved = true;
            }

            @Override
            public void onFail(Object result) {
                taskRemoved = true;
            }
        });
        // Blocks here until logout reports success or failure, checking every 100 ms, so the task
        // is not torn down mid-logout.
        try {
            while (taskRemoved == false) {
                Thread.sleep(100);
            }
        }catch (InterruptedException e){
            e.printStackTrace();
        }
        super.onTaskRemoved(rootIntent);
    }
}
