/*
 * Callback that forwards a captured image's Uri to the fiscal-code fragment's capture handling.
 */
package it.dalvara.dea.view.mnp.postselling

import android.net.Uri

private class ImageCaptureHandler(
    private val fragment: MnpCaptureFiscalCodeFragment
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        fragment.handleImageCapture(uri)
    }
}
