package speedometer.anim

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp

/**
 * All colors are immutable vals, so the same inputs always pick the same target color.
 */
@Stable
class DefaultCheckboxColors(
    private val checkedCheckmarkColor: Color,
    private val uncheckedCheckmarkColor: Color,
    private val checkedBoxColor: Color,
    private val uncheckedBoxColor: Color,
    private val disabledCheckedBoxColor: Color,
    private val disabledUncheckedBoxColor: Color,
    private val disabledIndeterminateBoxColor: Color,
    private val checkedBorderColor: Color,
    private val uncheckedBorderColor: Color,
    private val disabledBorderColor: Color,
    private val disabledIndeterminateBorderColor: Color,
) : CheckboxColors {
    /**
     * Represents the color used for the checkmark inside the checkbox, depending on [state].
     *
     * @param state Whether the checkbox is checked, unchecked or indeterminate
     */
    @Composable
    override fun checkmarkColor(state: ToggleableState): State<Color> {
        // Indeterminate uses the checked checkmark color; only Off uses the unchecked one.
        val target = if (state == ToggleableState.Off) {
            uncheckedCheckmarkColor
        } else {
            checkedCheckmarkColor
        }

        // Checking animates in 50 ms and unchecking in 100 ms. Indeterminate uses the checked
        // speed.
        val duration = if (state == ToggleableState.Off) {
            uncheckedAnimationDuration
        } else {
            checkedAnimationDuration
        }

        return animateColorAsState(target, tween(durationMillis = duration))
    }

    /**
     * Represents the color used for the checkbox's box (visible at edges when the checkmark is
     * drawn inside), depending on [enabled] and [state].
     *
     * @param enabled Whether the checkbox is enabled or not
     * @param state Whether the checkbox is checked, unchecked or indeterminate
     */
    @Composable
    override fun boxColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val target = if (enabled) {
            when (state) {
                // When enabled, an indeterminate box looks checked. Only the disabled colors tell
                // indeterminate apart.
                ToggleableState.On, ToggleableState.Indeterminate ->
                    checkedBoxColor
                ToggleableState.Off -> uncheckedBoxColor
            }
        } else {
            when (state) {
                ToggleableState.On -> disabledCheckedBoxColor
                ToggleableState.Indeterminate -> disabledIndeterminateBoxColor
                ToggleableState.Off -> disabledUncheckedBoxColor
            }
        }

        // Disabled colors switch at once: rememberUpdatedState gives a State with no animation.
        // Only enabled changes animate.
        return if (enabled) {
            val duration = if (state == ToggleableState.Off) {
                uncheckedAnimationDuration
            } else {
                checkedAnimationDuration
            }
            animateColorAsState(target, tween(durationMillis = duration))
        } else {
            rememberUpdatedState(target)
        }
    }

    /**
     * Represents the color used for the checkbox's border, depending on [enabled] and [state].
     *
     * @param enabled Whether the checkbox is enabled or not
     * @param state Whether the checkbox is checked, unchecked or indeterminate
     */
    @Composable
    override fun borderColor(enabled: Boolean, state: ToggleableState): State<Color> {
        val target = if (enabled) {
            when (state) {
                ToggleableState.On, ToggleableState.Indeterminate ->
                    checkedBorderColor
                ToggleableState.Off -> uncheckedBorderColor
            }
        } else {
            when (state) {
                // A disabled border looks the same checked or unchecked. Only indeterminate gets
                // its own color.
                ToggleableState.On, ToggleableState.Off ->
                    disabledBorderColor
                ToggleableState.Indeterminate -> disabledIndeterminateBorderColor
            }
        }

        return if (enabled) {
            val duration = if (state == ToggleableState.Off) {
                uncheckedAnimationDuration
            } else {
                checkedAnimationDuration
            }
            animateColorAsState(target, tween(durationMillis = duration))
        } else {
            rememberUpdatedState(target)
        }
    }

    companion object {
        /**
         * Durations in milliseconds, passed to tween.
         */
        val checkedAnimationDuration = 50
        val uncheckedAnimationDuration = 100
        val indeterminateAnimationDuration = 100

        val boxSize = 24f.dp
        val borderWidth = 2f.dp
        val checkmarkSize = 20f.dp
        val checkmarkStrokeWidth = 2f.dp
        val boxCornerRadius = 2f.dp
    }
}
