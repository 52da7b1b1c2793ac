/*
 * Result callback that finishes library startup once domain configuration reports back. On success
 * it gives the standard channels' configs to every module configuration, runs AccessPoint.init,
 * and then lets each module apply its post-initialization settings. It then registers the
 * network-status receiver, clears the stored push token on the first run, starts the push listener
 * and the notification manager, and notifies listeners. Marking the library initialized is its
 * last step. On failure it only tells listeners about the domain configuration error.
 */
package it.midetra.talk.eime.core.customerspecific.config;

import android.content.Context;
import android.content.IntentFilter;

import it.midetra.talk.eime.LibApplication;
import it.midetra.talk.eime.core.customerspecific.config.modules.ModuleConfiguration;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.helpers.NetworkStatusNotifier;
import it.midetra.talk.eime.core.foundations.helpers.Prefs;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.channels.standard.container.StandardChannels;
import it.midetra.talk.eime.core.modules.generic.filters.StandardChannelsFilter;
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.EIMeNotificationManager;
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.FirebaseListener;
import it.midetra.talk.eime.core.services.InternalAccessPoint;

import java.util.Iterator;

class LibraryConfiguration$3 extends Result {
    public final Context context;

    public LibraryConfiguration$3(Context context) {
        this.context = context;
    }

    public void onSuccess(Object data) {
        // A StandardChannels channel must already exist in the user's channels center, because
        // getConfigs is called on it once for each module configuration.
        StandardChannels standardChannels = (StandardChannels)AccessPoint.getUserInstance().getChannelsCenter().findFirst(new StandardChannelsFilter());
        Iterator iterator = LibraryConfiguration.access$000().iterator();

        while(iterator.hasNext()) {
            ModuleConfiguration configuration = (ModuleConfiguration)iterator.next();
            configuration.setStandardChannelsConfigs(standardChannels.getConfigs());
        }

        // Configs go into the modules before AccessPoint.init, and postInitializationSettings runs
        // after it, so keep each loop on its side of this call.
        AccessPoint.init();
        iterator = LibraryConfiguration.access$000().iterator();

        while(iterator.hasNext()) {
            ModuleConfiguration configuration = (ModuleConfiguration)iterator.next();
            configuration.postInitializationSettings();
        }

        this.context.registerReceiver(NetworkStatusNotifier.getInstance(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // The flag defaults to true. On a fresh install the stored token is cleared once and the
        // flag is saved as false, so later runs skip this block.
        boolean first_access = Prefs.getPrefs().getBoolean("FIRST_ACCESS_NEW_FIREBASE", true);
        if(first_access) {
            InternalAccessPoint.getSettings().set("FIREBASE_TOKEN_KEY", (String)null);
            Prefs.getPrefs().save("FIRST_ACCESS_NEW_FIREBASE", false);
        }

        FirebaseListener.getInstance().init();
        EIMeNotificationManager.getInstance().init();
        // Same three actions that access$100, access$200 and access$300 run, in that order.
        LibApplication.runAction(294);
        LibApplication.runAction(934);
        LibApplication.runAction(234);

        LibraryConfiguration.access$400().fire(new Observer.Fireable<LibraryInitializationListener>() {
            @Override
            public void onFire(LibraryInitializationListener libraryInitializationListener) {
                if(libraryInitializationListener != null)
                    libraryInitializationListener.onInitializationSuccess();
            }
        });

        EIMeLogger.i("SESSION", "finish initialization");
        // Set last, so the flag that isInitialized reads turns true only after every step above
        // has finished and listeners have been told.
        LibraryConfiguration.access$500().set(true);
    }

    public void onFail(Object data) {
        LibraryConfiguration.access$400().fire(new Observer.Fireable<LibraryInitializationListener>() {
            @Override
            public void onFire(LibraryInitializationListener libraryInitializationListener) {
                if(libraryInitializationListener != null) {
                    // The error's enum name is the first argument; the detail text is always
                    // empty.
                    libraryInitializationListener.onInitializationError(LibraryConfiguration$ConfigurationErrors.DOMAIN_CONFIGURATION_ERROR.toString(), "");
                }

            }
        });
    }


}
