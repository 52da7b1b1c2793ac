package it.dalvara.dea._di

import android.content.Context
import app.config2.AppConfig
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

    /** The WindManager talks to the app's base URL (AppConfig.baseUrl / system property app.baseUrl). */
    @Singleton
    @Provides
    fun provideWindManager(context: Context): WindManager {
        val url = (AppConfig.baseUrl ?: "http://localhost").trimEnd('/') + "/"
        return WindManagerFactory.createWindManager(
            context, url, url, "", "", "APP", "", "dea", context.packageName, BrandEnum.DEA, false, false
        )
    }

    @Singleton
    @Provides
    fun provideDeaManager(windManager: WindManager): DeaManager = DeaManagerImpl(windManager)

    @Singleton
    @Provides
    fun providePreferenceHelper(context: Context): PreferenceHelper = PreferenceHelper(context)
}
