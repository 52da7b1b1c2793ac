/*
 * Names the three onboarding pages as a Parcelable enum, so a page can be passed in a Bundle.
 */
package it.dalvara.dea.view.veryprotetti.composable

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
enum class OnboardingPage : Parcelable {
    WEB_CONTENT_FILTER,
    PRIVACY_PROTECTION,
    PROTECTED_NAVIGATION,
}
