/*
 * Submits an eSIM request when eSIM is checked; otherwise submits the photo as a File, and does
 * nothing while no photo Uri is set.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.core.net.toFile
import app.camera.MnpState

internal class PhotoPickAction(
    private val state: MnpState,
    private val fragment: MnpChooseSimFragment
) : () -> Unit {

    override fun invoke() {
        if (state.isEsimChecked) {
            fragment.callSubmitMnpRequest(isESim = true)
        } else {
            // toFile throws for a Uri whose scheme is not file.
            state.photoUri?.run {
                fragment.callSubmitMnpRequest(isESim = false, file = toFile())
            }
        }
    }
}
