package entrypoint

import android.content.Context
import resolver.EntryPointResolver
import component.ComponentProvider

object EntryPointHolder {
    @JvmStatic
    fun <T> getEntryPoint(
        context: Context,
        entryPoint: Class<T>,
    ): T {
        // Going through the application context finds the same app-wide component from any
        // Context.
        val appComponent = ComponentProvider.get(context.applicationContext)
        return EntryPointResolver.resolve(appComponent, entryPoint)
    }

}
