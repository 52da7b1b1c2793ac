/*
 * Renders the privacy protection onboarding page inside a white, full-size Box. A caller-supplied
 * description slot sits at the top, and a column below it holds a switch and
 * PrivacyProtectionSection. The caller's divider slot is pinned to the bottom of the Box. The
 * switch's checked value comes from state.privacyProtectionEnabled and taps go to onToggle, so the
 * switch only moves when the caller updates state.
 */
package app.onboarding2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.alert.ShieldSwitch
import it.very.mobile.R

@Composable
fun PrivacyProtectionContent(
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
    descriptionLambda: @Composable (Modifier) -> Unit,
    dividerLambda: @Composable (Modifier) -> Unit,
    state: OnboardingPageState
) {
    Box(modifier = modifier.fillMaxSize().background(Color.White)) {
        ConstraintLayout {
            val (alertRef, sectionRef) = createRefs()

            // The slot receives a modifier that carries both the padding and the constraint to
            // alertRef. A slot that does not apply this modifier is not positioned relative to the
            // parent top or spaced as intended.
            descriptionLambda(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.sizing_5x),
                        vertical = dimensionResource(R.dimen.sizing_6x),
                    )
                    .constrainAs(alertRef) {
                        top.linkTo(parent.top, margin = 8.dp)
                    },
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.sizing_10x))
                    .constrainAs(sectionRef) {
                        // The column is anchored to the description's bottom, so any change in the
                        // description's height moves the switch and section down. The 40dp start
                        // and end margins apply on top of the column's own horizontal padding.
                        top.linkTo(alertRef.bottom, margin = 8.dp)
                        start.linkTo(parent.start, margin = 40.dp)
                        end.linkTo(parent.end, margin = 40.dp)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // checked is read from state; this function keeps no switch state of its own.
                ShieldSwitch(
                    text = stringResource(R.string.onboarding_privacy_protection_toggle),
                    checked = state.privacyProtectionEnabled,
                    onCheckedChange = onToggle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimensionResource(R.dimen.sizing_4x))
                )

                // The section gets the same state object as the switch, so both read one source.
                PrivacyProtectionSection(state)
            }
        }

        // The divider is placed after the ConstraintLayout in the Box, so it draws over the
        // content at the bottom centre and can overlap tall content.
        dividerLambda(Modifier.align(Alignment.BottomCenter).fillMaxWidth())
    }
}
