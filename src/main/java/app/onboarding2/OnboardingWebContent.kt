/*
 * Lays out a full-screen white onboarding page in three stacked regions: caller-supplied top
 * content pinned near the top, a middle column holding the web filter switch and the category
 * list, and a caller-supplied bottom hint pinned to the bottom. The middle column stretches to
 * fill the space between the other two, so its height depends on their measured sizes. User
 * actions are only forwarded to the callbacks, and the page reads its switch state from the passed
 * state without holding any of its own.
 */
package app.onboarding2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.FragmentManager
import app.ui.alert.ShieldSwitch
import it.very.mobile.R

@Composable
fun OnboardingWebContent(
    onMoreClick: () -> Unit,
    onToggle: () -> Unit,
    state: OnboardingPageState,
    fragmentManager: FragmentManager,
    onLevelSelected: (WebFilterLevel) -> Unit,
    topContent: @Composable (modifier: Modifier) -> Unit,
    bottomHint: @Composable (modifier: Modifier) -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize().background(Color.White),
    ) {
        // The card's top and bottom constraints refer to topRef and hintRef, so all three
        // references must be constrained inside this same layout.
        val (topRef, cardRef, hintRef) = createRefs()

        // The slot gets a modifier that already carries the padding and the top constraint; the
        // slot must apply it, or its content will not be placed or anchor the card.
        topContent(
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.sizing_5x),
                    vertical = dimensionResource(id = R.dimen.sizing_6x),
                )
                .constrainAs(topRef, TopLinkConstraint),
        )

        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.sizing_10x),
                    vertical = 0.dp,
                )
                .constrainAs(cardRef) {
                    // With fillToConstraints, the height is the gap from 16dp below the top
                    // content to the hint's top edge. The 40dp side margins are added on top of
                    // the horizontal padding.
                    top.linkTo(topRef.bottom, margin = 16.dp)
                    start.linkTo(parent.start, margin = 40.dp)
                    end.linkTo(parent.end, margin = 40.dp)
                    bottom.linkTo(hintRef.top)
                    height = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // ── 顶部：总开关 ──────────────────────────────────────────────────
            ShieldSwitch(
                text = stringResource(id = R.string.onboarding_web_content_toggle),
                checked = state.webContentFilterEnabled,
                onCheckedChange = onToggle::invoke,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(id = R.dimen.sizing_4x)),
            )

            // ── 下部：分类列表 ────────────────────────────────────────────────
            CategoryList(
                onMoreClick::invoke,
                state,
                onLevelSelected::invoke,
                fragmentManager,
            )
        }

        // As with the top slot, the hint must apply this modifier to be pinned to the bottom and
        // act as the card's lower anchor.
        bottomHint(
            Modifier
                .fillMaxWidth()
                .constrainAs(hintRef, BottomLinkConstraint),
        )
    }
}
