/*
 * Defines the three web filter choices offered during onboarding. Each pairs a numeric id with a
 * ProtectionCategory and with the title and description string resources shown for that choice.
 */
package app.onboarding2

import androidx.annotation.StringRes
import app.protection2.ProtectionCategory
import it.very.mobile.R

/**
 * The id values 0, 1 and 2 follow declaration order, so each equals the entry's ordinal.
 * Reordering or inserting entries would break that match.
 */
enum class WebFilterLevel(
    val id: Int,
    val categoryBlocked: ProtectionCategory,
    @StringRes val contentTitleRes: Int,
    @StringRes val contentSubTitleRes: Int
) {
    LOW_RADIO_BUTTON(
        0, ProtectionCategory.WEB_FILTER_LOW,
        R.string.onboarding_web_filter_protection_low,
        R.string.onboarding_web_filter_protection_low_description
    ),
    MEDIUM_RADIO_BUTTON(
        1, ProtectionCategory.WEB_FILTER_MEDIUM,
        R.string.onboarding_web_filter_protection_medium,
        R.string.onboarding_web_filter_protection_medium_description
    ),
    HIGH_RADIO_BUTTON(
        2, ProtectionCategory.WEB_FILTER_HIGH_VERY,
        R.string.onboarding_web_filter_protection_high,
        R.string.onboarding_web_filter_protection_high_description
    )
}
