/*
 * Sets up the app's libraries at startup. initialize turns logging off and initializes AdamApp and
 * the DeaAuthManager singleton with the same Environment and package id. It then asks
 * NewsDialogManager to log out if needed. getInstance hands out one cached AppInitializer.
 */
package app.config

import android.content.Context
import app.dea.DeaAuthManager
import it.midetra.adam.very.config.AdamApp
import it.midetra.eime.core.security.Environment
import it.midetra.eime.core.services.logging.AdamLogger
import news.NewsDialogManager

class AppInitializer {
    val tag = AppInitializer::class.simpleName

    fun initialize(app: Context) {
        AdamLogger.enable(false)
        // The environment is picked from the build flavor
        when {
            "PROD" == "PROD" -> {
                // Both operands are the same literal, so this first branch is always taken and the
                // BS and DEV branches are never reached.
                AdamApp.initialize(app, Environment.PROD, "it.very.mobile")
                DeaAuthManager.getInstance().initialize(app, Environment.PROD)
            }

            "PROD" == "BS" -> {
                AdamApp.initialize(app, Environment.PROD, "it.very.mobile")
                DeaAuthManager.getInstance().initialize(app, Environment.PROD)
            }

            else -> {
                AdamApp.initialize(app, Environment.DEV, "it.very.mobile")
                DeaAuthManager.getInstance().initialize(app, Environment.DEV)
            }
        }
        // Runs after the environment setup, whichever branch was taken.
        NewsDialogManager.logoutIfNeeded()
    }

    companion object {

        @JvmStatic
        fun getInstance() = instance ?: AppInitializer().also { instance = it }

        private var instance: AppInitializer? = null
    }
}
