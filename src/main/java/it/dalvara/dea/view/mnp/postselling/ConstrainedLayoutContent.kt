/*
 * Lays out the capture screen inside a ConstraintLayoutScope, with a header pinned to the top,
 * buttons pinned to the bottom and a scrolling fiscal-code form stretched between them. The form
 * and the buttons share one capture state snapshot read per composition. After placing the
 * children, it compares the scope's helper hash with the value seen before reset and calls
 * onHelpersChanged when they differ.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

private class ConstrainedLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val fragment: MnpCaptureFiscalCodeFragment,
    private val onSubmit: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        scope.apply {
            // Captured before reset so the check at the end can tell whether this pass produced
            // different helpers.
            val prevHelpers = helpersHashCode
            // Clears references from the previous pass so createRefs starts a fresh set for this
            // composition.
            reset()
            val (
                header,
                captureContent,
                bottomZone,
            ) = createRefs()
            fragment.Header(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(header, ConstrainTopToParentTop)
                    .padding(
                        start = 20.dp,
                        top = 6.dp,
                        end = 20.dp,
                    )
            )
            val captureState = fragment
                .getCaptureViewModel()
                .state
                .value
            fragment.FiscalCodeForm(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(
                        captureContent,
                        remember(header, bottomZone) {
                            ConstrainBetweenReferences(header, bottomZone)
                        }
                    )
                    .padding(
                        horizontal = 30.dp
                    )
                    .verticalScroll(rememberScrollState()),
                captureState = captureState,
                onSubmit = onSubmit,
            )
            fragment.BottomButtons(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(bottomZone, ConstrainBottomToParentBottom),
                captureState = captureState
            )

            // With the same structure each pass the hashes match and no callback fires.
            if (helpersHashCode != prevHelpers) {
                onHelpersChanged()
            }
        }
    }

}
