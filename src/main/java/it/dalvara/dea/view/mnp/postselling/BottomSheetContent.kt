package it.dalvara.dea.view.mnp.postselling

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import app.camera.RemovePhotoCard
import kotlinx.coroutines.CoroutineScope

private class BottomSheetContent(
    private val fragment: MnpCaptureFiscalCodeFragment,
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        scope.apply {
            RemovePhotoCard(
                viewModel = fragment.getCaptureViewModel(),
                onDismiss = LaunchCollapseSheet(this@BottomSheetContent.scope, state)
            )
        }
    }

}
