/*
 * Two bottom-sheet bodies that each show a photo-removal composable bound to a fragment's view
 * model and collapse the sheet on dismissal. Collapsing suspends while the sheet animates, so it
 * runs in a coroutine launched on the given scope.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import app.camera.RemovePhotoCard
import kotlinx.coroutines.CoroutineScope
import app.camera.PhotoRemoveConfirm
import kotlinx.coroutines.launch

private class BottomSheetContent(
    private val fragment: MnpCaptureFiscalCodeFragment,
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Inside apply the receiver is the ColumnScope parameter, which shares the name scope with
        // the CoroutineScope field, so the field must be qualified below.
        scope.apply {
            RemovePhotoCard(
                viewModel = fragment.getCaptureViewModel(),
                onDismiss = LaunchCollapseSheet(this@BottomSheetContent.scope, state)
            )
        }
    }

}

internal class ChooseSimBottomSheetContent(
    private val fragment: MnpChooseSimFragment,
    private val coroutineScope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) : @androidx.compose.runtime.Composable ColumnScope.() -> Unit {

    @androidx.compose.runtime.Composable
    override fun invoke(columnScope: ColumnScope) {
        // The ColumnScope receiver is unused here; the confirm composable is called directly.
        PhotoRemoveConfirm(
            viewModel = fragment.getSimViewModelOf(),
            onClose = {
                coroutineScope.launch {
                    state.bottomSheetState.collapse()
                }
            }
        )
    }
}
