/*
 * Rebuilds the completion screen's single flag from the "standardProtection" key that
 * OnboardingFragmentDirections writes. When the key is absent it falls back to false, matching the
 * constructor default.
 */
package app.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingConfigurationCompletedArgs(
  val standardProtection: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingConfigurationCompletedArgs {
      bundle.setClassLoader(OnboardingConfigurationCompletedArgs::class.java.classLoader)
      val __standardProtection : Boolean
      if (bundle.containsKey("standardProtection")) {
        __standardProtection = bundle.getBoolean("standardProtection")
      } else {
        __standardProtection = false
      }
      return OnboardingConfigurationCompletedArgs(__standardProtection)
    }
  }
}
