/*
 * Forwards a captured image's Uri unchanged to the fragment's handleImageCapture.
 */
package it.dalvara.dea.view.mnp.postselling

import android.net.Uri

internal class ImageCaptureHandlerRef(
    private val fragment: MnpChooseSimFragment
) : (Uri) -> Unit {

    override fun invoke(imageUri: Uri) {
        fragment.handleImageCapture(imageUri)
    }
}
