/*
 * Renders the fragment's constraint content as a bottom-sheet scaffold body and wires its info
 * toggle to open or close the sheet.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

class BottomSheetContentLambda(
	private val fragment: MnpCaptureFiscalCodeFragment,
	private val scope: CoroutineScope,
	private val state: BottomSheetScaffoldState
) {
	@Composable
	fun renderContent(values: PaddingValues) {
		// A new launcher is built on each composition, sharing this scope and scaffold state.
		fragment.invokeConstraintContent(
			onInfoToggle = BottomSheetToggleLauncher(scope, state)
		)
	}
}
