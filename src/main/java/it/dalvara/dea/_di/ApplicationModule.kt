/*
 * Dagger module that serves the Application given to its constructor.
 */
package it.dalvara.dea._di

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ApplicationModule(
    private val application: Application
) {

    @Provides
    @Singleton
    fun provideApplication(): Application {
        return application
    }

    /**
     * Returns that same Application upcast, so every Context injected from this graph is the
     * application context.
     */
    @Provides
    @Singleton
    fun provideContext(): Context {
        return application
    }

}
