package it.dalvara.dea.view.mnp.postselling

import android.util.Log
import androidx.camera.core.ImageCaptureException

internal object ImageCaptureErrorLogger : (ImageCaptureException) -> Unit {

    override fun invoke(imageCaptureException: ImageCaptureException) {
        logCaptureError(imageCaptureException)
    }

    private fun logCaptureError(it: ImageCaptureException) {
        // Uses a fixed message because the exception's localized message can be null.
        Log.e("MNP_CHOOSE_SIM_FRAGMENT", it.localizedMessage ?: "Error")
    }
}
