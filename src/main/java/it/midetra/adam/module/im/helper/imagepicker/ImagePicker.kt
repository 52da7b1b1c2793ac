package it.midetra.adam.module.im.helper.imagepicker

import android.app.Activity
import android.content.Intent
import java.io.File

/**
 * Image picker of the chat and the profile: opens the gallery for the accepted image types; the
 * picked image comes back to the activity's onActivityResult under [REQUEST_CODE] (the data's
 * Uri), a failure as [RESULT_ERROR] with the text under [EXTRA_ERROR].
 */
object ImagePicker {

    const val REQUEST_CODE = 2404
    const val RESULT_ERROR = 64
    const val EXTRA_ERROR = "extra.error"
    const val EXTRA_SAVE_DIRECTORY = "extra.save_directory"
    const val EXTRA_CROP_X = "extra.crop_x"
    const val EXTRA_CROP_Y = "extra.crop_y"

    @JvmStatic
    fun with(activity: Activity): Builder = Builder(activity)

    /** The error text of a failed pick, or a generic one. */
    @JvmStatic
    fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"

    class Builder(private val activity: Activity) {
        private var mimeTypes: Array<String> = emptyArray()
        private var saveDir: File? = null
        private var cropX = 0f
        private var cropY = 0f

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder = apply { this.mimeTypes = mimeTypes }

        /** Only the gallery is offered (the camera is never offered here). */
        fun galleryOnly(): Builder = this

        fun saveDir(file: File): Builder = apply { saveDir = file }

        fun crop(x: Float, y: Float): Builder = apply { cropX = x; cropY = y }

        fun start() {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
                addCategory(Intent.CATEGORY_OPENABLE)
                if (mimeTypes.isNotEmpty()) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                saveDir?.let { putExtra(EXTRA_SAVE_DIRECTORY, it.absolutePath) }
                putExtra(EXTRA_CROP_X, cropX)
                putExtra(EXTRA_CROP_Y, cropY)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
