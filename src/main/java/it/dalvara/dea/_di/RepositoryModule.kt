package it.dalvara.dea._di

import android.content.Context
import app.config2.AppConfig
import app.helpers.getAppVersion
import dagger.Module
import dagger.Provides
import it.dalvara.dea.helpers.preferences.PreferenceHelper
import it.dalvara.dea.repository.DeaManager
import it.dalvara.dea.repository.DeaManagerImpl
import it.dalvara.windmanager.WindManager
import it.dalvara.windmanager.WindManagerFactory
import it.dalvara.windmanager.model.profile.configuration.BrandEnum
import javax.inject.Singleton

/** The version-A repository chain: Context -> WindManager -> DeaManager, and the PreferenceHelper. */
@Module
class RepositoryModule {

    /** The same API host as the running app's SessionManager (di.ServiceModule), moved by the base-URL setting. */
    @Singleton
    @Provides
    fun provideWindManager(context: Context): WindManager {
        val url = AppConfig.resolve("https://api.example/api/")
        return WindManagerFactory.createWindManager(
            context, url, url, "", "", "APP", "", "dea_db", context.getAppVersion(), BrandEnum.DEA, false, false
        )
    }

    @Singleton
    @Provides
    fun provideDeaManager(windManager: WindManager): DeaManager = DeaManagerImpl(windManager)

    @Singleton
    @Provides
    fun providePreferenceHelper(context: Context): PreferenceHelper = PreferenceHelper(context)
}
