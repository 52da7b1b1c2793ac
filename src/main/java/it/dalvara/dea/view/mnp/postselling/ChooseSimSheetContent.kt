/*
 * Hands MnpChooseSimFragment.callConstraintContent the fragment plus a callback that toggles the
 * scaffold's bottom sheet.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChooseSimSheetContent(
    private val fragment: MnpChooseSimFragment,
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) {

    @Composable
    fun Content(paddingValues: PaddingValues) {
        MnpChooseSimFragment.callConstraintContent(fragment) {
            // Toggles the bottom sheet between expanded and collapsed.
            scope.launch {
                // expand() and collapse() are suspend functions that wait for the animation, so
                // they must run in the launched coroutine rather than in the composable body.
                if (state.bottomSheetState.isCollapsed) {
                    state.bottomSheetState.expand()
                } else {
                    // Any state other than collapsed, including expanded, leads here.
                    state.bottomSheetState.collapse()
                }
            }
        }
    }

}
