/*
 * Fetches a Hilt entry point of the given type from the application component reachable from any
 * Context.
 */
package entrypoint

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

object EntryPointHolder {
    @JvmStatic
    fun <T> getEntryPoint(
        context: Context,
        entryPoint: Class<T>,
    ): T {
        val appComponent = Contexts.getApplication(context.applicationContext)
        return EntryPoints.get(appComponent, entryPoint)
    }

}
