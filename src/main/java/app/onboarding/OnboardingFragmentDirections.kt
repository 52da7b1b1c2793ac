package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.very.mobile.R
import it.dalvara.dea.view.veryprotetti.composable.OnboardingPage
import java.io.Serializable

/**
 * Builds NavDirections for the actions leaving the onboarding fragment: to the completion screen,
 * carrying standardProtection, and to settings configuration, carrying a page and a first-access
 * flag. The arguments getters create a new Bundle on each read, using the keys the matching Args
 * classes expect. Unlike the factory in OnboardingDirections, this
 * toOnBoardingSettingsConfiguration has no default for onboardingPage.
 */
public class OnboardingFragmentDirections private constructor() {
  private data class ToOnBoardingConfigurationCompleted(
    public val standardProtection: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_on_boarding_configuration_completed

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is always written, so OnboardingConfigurationCompletedArgs.fromBundle returns
        // the passed value rather than its false default.
        result.putBoolean("standardProtection", this.standardProtection)
        return result
      }
  }

  private data class ToOnBoardingSettingsConfiguration(
    public val onboardingPage: OnboardingPage? = null,
    public val isFirstAccess: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_on_boarding_settings_configuration

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // For example, a null page under a Parcelable OnboardingPage writes the key with a null
        // value, which OnboardingStepsFragmentArgs.fromBundle returns as null.
        if (Parcelable::class.java.isAssignableFrom(OnboardingPage::class.java)) {
          result.putParcelable("onboardingPage", this.onboardingPage as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingPage::class.java)) {
          result.putSerializable("onboardingPage", this.onboardingPage as Serializable?)
        }
        result.putBoolean("isFirstAccess", this.isFirstAccess)
        return result
      }
  }

  public companion object {
    public fun toOnBoardingConfigurationCompleted(standardProtection: Boolean = false):
        NavDirections = ToOnBoardingConfigurationCompleted(standardProtection)

    /**
     * onboardingPage must be passed explicitly here, though null is accepted.
     */
    public fun toOnBoardingSettingsConfiguration(onboardingPage: OnboardingPage?,
        isFirstAccess: Boolean = false): NavDirections = ToOnBoardingSettingsConfiguration(onboardingPage,
        isFirstAccess)
  }
}
