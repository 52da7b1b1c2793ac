/*
 * Keeps an MnpFiscalCodeState in Compose state. updateCameraState replaces it with an updated
 * copy, and getState exposes it read-only, so composables reading it recompose after each update.
 */
package it.dalvara.dea.view.mnp.postselling

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.camera.CameraStateHolder
import app.camera.MnpFiscalCodeState

class MnpCaptureFiscalCodeViewModelImpl : ViewModel(), CameraStateHolder {

	private val mutableState = mutableStateOf(MnpFiscalCodeState())
	private val state: State<MnpFiscalCodeState> = mutableState

	override fun updateCameraState(
		shouldShowCamera: Boolean,
		shouldShowPhoto: Boolean,
		photoUri: Uri?,
		isNextEnabled: Boolean,
		fiscalCode: MutableState<String>,
		originalFiscalCode: MutableState<String>
	) {
		val current = mutableState.value
		// Next is enabled only with a photo, a non-empty code and a case-insensitive match with
		// the original code, so "ab12" against "AB12" enables it and an empty code never does.
		val isEnabled =
			photoUri != null &&
				fiscalCode.value.isNotEmpty() &&
				fiscalCode.value.lowercase() == originalFiscalCode.value.lowercase()

		// Assigning a new copied value, rather than mutating fields, is what notifies Compose
		// readers. Fields not named here keep their current values.
		mutableState.value = current.copy(
			shouldShowCamera = shouldShowCamera,
			shouldShowPhoto = shouldShowPhoto,
			photoUri = photoUri,
			isNextEnabled = isEnabled,
			fiscalCode = fiscalCode
		)
	}

	override fun getState(): State<MnpFiscalCodeState> = state
}
