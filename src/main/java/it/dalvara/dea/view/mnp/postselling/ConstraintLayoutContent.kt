/*
 * Lays out a header pinned to the top, a content area between header and buttons, and bottom
 * buttons pinned to the bottom, with each part drawn by the fragment. The ui state is read once
 * and feeds the sheet state of both content and buttons. After building, the scope's helpers hash
 * is compared with its earlier value to decide whether to call onHelpersChanged.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension

internal class ConstraintLayoutContent(
    private val scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val fragment: MnpChooseSimFragment,
    private val onSubmit: () -> Unit
) : @androidx.compose.runtime.Composable () -> Unit {

    @androidx.compose.runtime.Composable
    override fun invoke() {
        // Read before reset so it can be compared with the hash after the constraints are rebuilt
        // below.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        scope.run {
            // Each ref is bound once by constrainAs, and the content links to both the header and
            // the button refs.
            val (header, content, button) = createRefs()
            fragment.callHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(header) {
                        top.linkTo(parent.top)
                    }
                    .padding(start = 20.dp, top = 6.dp, end = 20.dp)
            )
            // The same state is passed to readSheetStateRaw for the content and the buttons, so
            // both see one snapshot.
            val uiState = fragment.getSimViewModelOf().uiState
            fragment.callChooseSimContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(content) {
                        top.linkTo(header.bottom)
                        bottom.linkTo(button.top)
                        // Sizes the content to the gap between header bottom and button top, so
                        // verticalScroll scrolls within that gap rather than pushing the buttons
                        // off screen.
                        height = Dimension.fillToConstraints
                    }
                    .padding(horizontal = 30.dp)
                    .verticalScroll(rememberScrollState()),
                sheetState = fragment.readSheetStateRaw(uiState),
                onSubmit = onSubmit
            )
            fragment.callBottomButtons(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(button) {
                        bottom.linkTo(parent.bottom)
                    },
                sheetState = fragment.readSheetStateRaw(uiState)
            )
        }
        // Changed helpers require the layout to be measured again
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged.invoke()
        }
    }
}
