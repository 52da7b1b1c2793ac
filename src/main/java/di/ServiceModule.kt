/*
 * Creates the session manager from fixed endpoint and configuration values plus the installed app
 * version. The graph service wraps that manager, so provideApiManager's result is the input to
 * provideRepository. A preferences store is built separately from the context.
 */
package di

import android.content.Context
import app.billing.SessionManager
import billing.SessionManagerFactory
import app.billing.ServicesType
import app.brand.Brand
import app.delegate.GraphService
import delegate.SessionGraphService
import app.helpers.getAppVersion
import app.prefs.PreferencesStore

class ServiceModule {
    fun provideApiManager(context: Context): SessionManager {
        // The arguments are positional, so their order must match the factory's parameter list.
        // Reordering them would swap endpoints or flags without a compile error, because many
        // share the same type.
        return SessionManagerFactory.create(
            context,
            "https://api.example/api/",
            "https://api.example/api/",
            "https://hub.example/accept_request?k=YOUR_ACCESS_KEY",
            "visual.example",
            "YOUR_ACCESS_KEY",
            "",
            "dea_db",
            context.getAppVersion(),
            Brand.DEA,
            ServicesType.GMS,
            false,
            false
        )
    }

    fun provideRepository(baseManager: SessionManager): GraphService {
        return SessionGraphService(baseManager)
    }

    fun provideLocalStore(context: Context): PreferencesStore {
        return PreferencesStore(context)
    }
}
