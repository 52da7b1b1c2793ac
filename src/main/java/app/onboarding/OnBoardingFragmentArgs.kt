/*
 * Rebuilds the onboarding screen's two flags from a navigation Bundle, reading the same keys that
 * OnboardingDirections.ToOnBoarding writes.
 */
package app.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnBoardingFragmentArgs(
  val defaultProtectionEnabled: Boolean = true,
  val isFirstAccess: Boolean = true
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnBoardingFragmentArgs {
      // Sets the class loader so the Bundle's contents can be read with this app's classes.
      bundle.setClassLoader(OnBoardingFragmentArgs::class.java.classLoader)
      val __defaultProtectionEnabled : Boolean
      // The result depends on whether the key is present: an absent key yields true, the same as
      // the constructor default, while a stored false is kept.
      if (bundle.containsKey("defaultProtectionEnabled")) {
        __defaultProtectionEnabled = bundle.getBoolean("defaultProtectionEnabled")
      } else {
        __defaultProtectionEnabled = true
      }
      val __isFirstAccess : Boolean
      if (bundle.containsKey("isFirstAccess")) {
        __isFirstAccess = bundle.getBoolean("isFirstAccess")
      } else {
        __isFirstAccess = true
      }
      return OnBoardingFragmentArgs(__defaultProtectionEnabled, __isFirstAccess)
    }
  }
}
