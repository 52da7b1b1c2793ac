/*
 * Reads and writes app settings in the private shared-preferences file MySharedPref: first-time
 * flags for several features, a simulation flag, the selected environment, a previous month and a
 * base URL. Every setter writes through an editor and calls both apply and commit.
 */
package app.prefs

import android.content.Context
import app.config2.AppConfig

class PreferencesStore (val context: Context){

    /**
     * The file is opened once per store instance in private mode, so only this app can read it.
     */
    val preferences = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
    fun isFirstTimeBonus():Boolean{
        // A missing key counts as the first time, so the flag reads true until it is set to false.
        return preferences?.getBoolean("FIRST_TIME_BONUS", true)?:true
    }

    /** The month of the last traffic reading, or null before the first one. */
    fun loadPreviousMonth(): String? {
        return preferences.getString("PREVIOUS_MONTH", null)
    }

    fun isFirstTimeTelleVan():Boolean{
        // Reads the FIRST_TIME_GIGA_GREEN key, the same key that setFirstTimeTelleVan writes.
        return preferences.getBoolean("FIRST_TIME_GIGA_GREEN", true)
    }

    fun isFirstTimeReferred():Boolean{
        return preferences?.getBoolean("FIRST_TIME_REFERRED", true)?:true
    }

    fun isFirstTimeMgm():Boolean{
        return preferences?.getBoolean("FIRST_TIME_MGM", true)?:true
    }

    fun setFirstTimeBonus(firstTimeMgm:Boolean){
        val editor = preferences?.edit()
        editor?.putBoolean("FIRST_TIME_BONUS", firstTimeMgm)
        editor?.apply()
        editor?.commit()
    }

    fun setFirstTimeTelleVan(firstTimeMgm:Boolean){
        val editor = preferences?.edit()
        editor?.putBoolean("FIRST_TIME_GIGA_GREEN", firstTimeMgm)
        editor?.apply()
        editor?.commit()
    }

    fun setFirstTimeReferred(firstTimeReferred:Boolean){
        val editor = preferences?.edit()
        editor?.putBoolean("FIRST_TIME_REFERRED", firstTimeReferred)
        editor?.apply()
        editor?.commit()
    }

    fun setFirstTimeMgm(firstTimeMgm:Boolean){
        val editor = preferences?.edit()
        editor?.putBoolean("FIRST_TIME_MGM", firstTimeMgm)
        editor?.apply()
        editor?.commit()
    }

    fun isSimulation():Boolean{
      // Reads false when the key is absent.
      return  preferences.getBoolean("IS_SIMULATION", false)
    }

    fun getEnvironment(): AppConfig.Environment2? {
        // With no stored value, the name PROD is looked up.
        val environmentStr = preferences?.getString("environment", "PROD") ?: "PROD"
        // Returns null when the stored name matches no Environment2 constant.
        return AppConfig.Environment2.values().find { it.name==environmentStr }

    }

    fun setEnvironment(env:AppConfig.Environment2){
        val editor = preferences?.edit()
        // The enum name is stored so that getEnvironment can match it back by name.
        editor?.putString("environment", env.name)
        editor?.apply()
        editor?.commit()
    }

    fun getBaseUrl(): String? {
        // Local server that every base URL is pointed at (AppConfig.baseUrl); null when unset.
        return preferences.getString("BASE_URL", null)
    }

}
