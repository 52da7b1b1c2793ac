/*
 * Two camera capture error callbacks, each logging the exception's localized message at error
 * level under its own screen tag.
 */
package it.dalvara.dea.view.mnp.postselling

import android.util.Log
import androidx.camera.core.ImageCaptureException

private object ImageCaptureErrorLogger : (ImageCaptureException) -> Unit {
    override fun invoke(exception: ImageCaptureException) {
        // Falls back to a fixed text because localizedMessage can be null.
        Log.e("MNP_CAPTURE_FISCAL_CODE", exception.localizedMessage ?: "Error")
    }
}

internal object ChooseSimImageCaptureErrorLogger : (ImageCaptureException) -> Unit {

    override fun invoke(imageCaptureException: ImageCaptureException) {
        logCaptureError(imageCaptureException)
    }

    private fun logCaptureError(it: ImageCaptureException) {
        Log.e("MNP_CHOOSE_SIM_FRAGMENT", it.localizedMessage ?: "Error")
    }
}
