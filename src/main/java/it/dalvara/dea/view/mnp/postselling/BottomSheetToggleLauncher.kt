/*
 * Toggles a bottom sheet between collapsed and expanded, running the suspending state change in
 * the given coroutine scope.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetToggleLauncher(
	private val scope: CoroutineScope,
	private val state: BottomSheetScaffoldState
) : () -> Unit {
	override fun invoke() {
		// expand and collapse suspend until the change finishes, so invoke returns at once.
		scope.launch {
			if (state.bottomSheetState.isCollapsed) {
				state.bottomSheetState.expand()
			} else {
				state.bottomSheetState.collapse()
			}
		}
	}
}
