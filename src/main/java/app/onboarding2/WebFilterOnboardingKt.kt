/*
 * Lays out a full-screen white onboarding page: caller-supplied top content, then a column holding
 * the protected-navigation switch and ProtectedNavigationContent, with caller-supplied bottom
 * content pinned to the bottom. The switch shows state.protectedNavigationEnabled, and a tap only
 * calls onProtectedNavigationToggle. The caller must therefore update state for the switch to
 * change.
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
fun WebFilterOnboardingScreen(
    onProtectedNavigationToggle: () -> Unit,
    modifier: Modifier = Modifier,
    topContent: @Composable (Modifier) -> Unit,
    bottomContent: @Composable (Modifier) -> Unit,
    state: OnboardingPageState
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        // No size modifier is given, so the layout wraps its content. It is the Box's first child,
        // so bottomContent is drawn on top of it wherever the two overlap.
        ConstraintLayout(
            modifier = Modifier,
        )
        {
            val (title, toggle) = createRefs()
            // topContent receives a modifier that is already padded and constrained to the title
            // reference. It must apply that modifier, or the column's link to title.bottom has
            // nothing to anchor to.
            topContent(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.sizing_5x),
                        vertical = dimensionResource(id = R.dimen.sizing_6x)
                    )
                    .constrainAs(title) {
                        top.linkTo(parent.top, margin = 8.dp)
                    }
            )

            // The horizontal inset comes from both the 40 dp constraint margins and the sizing_10x
            // padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.sizing_10x))
                    .constrainAs(toggle) {
                        top.linkTo(title.bottom, margin = 16.dp)
                        start.linkTo(parent.start, margin = 40.dp)
                        end.linkTo(parent.end, margin = 40.dp)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ShieldSwitch(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimensionResource(id = R.dimen.sizing_4x)),
                    text = stringResource(id = R.string.onboarding_protected_navigation_toggle),
                    checked = state.protectedNavigationEnabled,
                    onCheckedChange = onProtectedNavigationToggle,
                )
                ProtectedNavigationContent(state)
            }
        }
        // Aligned within the Box rather than the ConstraintLayout, so it stays pinned to the
        // bottom edge whatever the height of the upper content.
        bottomContent(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        )
    }

}
