/*
 * Holds name, url and enabled values behind a shared instance: settings lazily returns one default
 * object from SettingsHolder, so every caller reads and changes the same fields.
 */
package app.settings

class AppSettings {

    var name : String? = ""
    var url : String? = ""
    var enabled : Boolean? = false

    companion object {
        private val settingsLazy = lazy {
            SettingsHolder.getSettings()
        }

        val settings: AppSettings
            get(){
                return settingsLazy.value
            }
    }

    private object SettingsHolder {
        private val defaultSettings = AppSettings()

        fun getSettings(): AppSettings {
            return defaultSettings
        }
    }
}
