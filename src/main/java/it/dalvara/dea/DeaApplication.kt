/*
 * Prepares the process on start: it applies the stored environment to AppConfig, runs the shared
 * initializer, then builds the Dagger component. It also holds a chat view model that may never be
 * set. clearAppData wipes the app's data directory except "lib"; MainViewModel calls it before a
 * restart. The init block sets the instance during construction, before onCreate runs.
 */
package it.dalvara.dea

import android.util.Log
import app.attributes.BaseApplication
import app.config.AppInitializer
import app.config2.AppConfig
import app.prefs.PreferencesStore
import it.dalvara.dea._di.ApplicationModule
import it.dalvara.dea._di.DaggerApplicationComponent
import it.dalvara.dea._di.applicationComponent
import it.dalvara.dea.view.support.chat.ChatViewModel
import java.io.File
import java.io.IOException

class DeaApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        Log.e("DASHBOARD_DEA", "APP HAS BEEN RESTARTED")
        // Applied before the initializer and the component are built, so AppConfig already holds
        // the stored environment while they run.
        AppConfig.applyEnvironment(PreferencesStore(this))
        AppInitializer.getInstance().initialize(this)
        applicationComponent = DaggerApplicationComponent.builder().setApplicationModule(ApplicationModule(this)).build()
    }

    lateinit var chatViewModel: ChatViewModel

    fun chatViewModelOrNull(): ChatViewModel? {
        // The isInitialized check returns null rather than throwing when nothing has assigned
        // chatViewModel.
        return if (::chatViewModel.isInitialized) chatViewModel else null
    }

    fun clearAppData(): Boolean {
        val packageCache = cacheDir
        // The parent of cacheDir is the app's data directory; without one, nothing is deleted and
        // the result is false.
        val packageDir = packageCache.parent ?: return false

        try {
            val root = File(packageDir)
            if (root.exists()) {
                for (x in root.list() ?: arrayOf()) {
                    if (x != "lib") {
                        deleteRecursive(File(root, x))
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        // True whenever the parent path exists, even if an entry failed to delete or an exception
        // was caught above.
        return true
    }

    // Directories are emptied but kept; only plain files are deleted.
    @Throws(IOException::class)
    fun deleteRecursive(fileOrDirectory: File?): Boolean {
        var status = true
        fileOrDirectory?.let { file ->
            if (file.isDirectory) {
                for (child in file.list() ?: arrayOf()) {
                    // The recursive call comes first, so every child is visited even after an
                    // earlier failure.
                    status = deleteRecursive(File(file, child)) && status
                }
            } else {
                status = file.delete()
            }
        }
        return status
    }

    init {
        instance = this
    }

    companion object {
        /** The running application; callers read it as DeaApplication.instance. */
        lateinit var instance: DeaApplication
            private set
    }
}
