package it.dalvara.dea.view.mnp.postselling

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomSheetScaffoldState
import app.camera.PhotoRemoveConfirm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomSheetContent(
    private val fragment: MnpChooseSimFragment,
    private val coroutineScope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) : @androidx.compose.runtime.Composable ColumnScope.() -> Unit {

    @androidx.compose.runtime.Composable
    override fun invoke(columnScope: ColumnScope) {
        PhotoRemoveConfirm(
            viewModel = fragment.getSimViewModelOf(),
            onClose = {
                coroutineScope.launch {
                    // collapse suspends while the sheet animates, so it runs in the given scope;
                    // onClose does nothing except collapse the sheet.
                    state.bottomSheetState.collapse()
                }
            }
        )
    }
}
