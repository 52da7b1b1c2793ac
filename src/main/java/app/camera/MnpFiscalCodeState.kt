/*
 * Holds the camera flow's UI values: the photo flag and URI are reassignable vars, while both
 * fiscal code strings live in Compose MutableState holders.
 */
package app.camera

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class MnpFiscalCodeState(
    val shouldShowCamera: Boolean = false,
    var shouldShowPhoto: Boolean = false,
    var photoUri: Uri? = null,
    val isNextEnabled: Boolean = false,
    val fiscalCode: MutableState<String> = mutableStateOf(""),
    val originalFiscalCode: MutableState<String> = mutableStateOf(""),
)
