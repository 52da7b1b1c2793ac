// Written from their callers (the MNP post-selling view models and the photo cards in this
// package): what a photo card reads and changes on the screen's state holder. An argument left out
// keeps the current value.
package app.camera

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** State of the choose-SIM page (e-SIM box, camera, captured photo). */
interface EsimCameraStateHolder {
    val state: State<MnpState>

    fun updateEsimCameraState(
        shouldShowCamera: Boolean = state.value.shouldShowCamera,
        shouldShowPhoto: Boolean = state.value.shouldShowPhoto,
        isEsimChecked: Boolean = state.value.isEsimChecked,
        photoUri: Uri? = state.value.photoUri
    )
}

/** State of the fiscal-code capture page (camera, captured photo, typed fiscal code). */
interface CameraStateHolder {
    fun getState(): State<MnpFiscalCodeState>

    fun updateCameraState(
        shouldShowCamera: Boolean = getState().value.shouldShowCamera,
        shouldShowPhoto: Boolean = getState().value.shouldShowPhoto,
        photoUri: Uri? = getState().value.photoUri,
        isNextEnabled: Boolean = getState().value.isNextEnabled,
        fiscalCode: MutableState<String> = getState().value.fiscalCode,
        originalFiscalCode: MutableState<String> = getState().value.originalFiscalCode
    )
}
