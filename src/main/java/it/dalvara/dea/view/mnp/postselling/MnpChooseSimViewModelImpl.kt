/*
 * Keeps the eSIM camera screen state in Compose state and replaces the whole value on each update.
 */
package it.dalvara.dea.view.mnp.postselling

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.camera.EsimCameraStateHolder
import app.camera.MnpState

class MnpChooseSimViewModelImpl : ViewModel(), EsimCameraStateHolder {
    /**
     * state exposes this same object read-only, so writes here reach its observers.
     */
    val uiState: MutableState<MnpState> = mutableStateOf(MnpState())
    override val state: State<MnpState> = uiState

    override fun updateEsimCameraState(
        shouldShowCamera: Boolean,
        shouldShowPhoto: Boolean,
        isEsimChecked: Boolean,
        photoUri: Uri?
    ) {
        // Next is enabled when eSIM is checked or a photo is shown: isEsimChecked false with
        // shouldShowPhoto true gives true.
        uiState.value = uiState.value.copy(
            shouldShowCamera = shouldShowCamera,
            shouldShowPhoto = shouldShowPhoto,
            isEsimChecked = isEsimChecked,
            photoUri = photoUri,
            isNextEnabled = isEsimChecked || shouldShowPhoto
        )
    }
}
