/*
 * Callback that collapses a bottom sheet; because collapse suspends during its animation, it is
 * launched on the supplied coroutine scope.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchCollapseSheet(
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.bottomSheetState.collapse()
        }
    }
}
