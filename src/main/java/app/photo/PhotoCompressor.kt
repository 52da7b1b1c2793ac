/*
 * Re-encodes a photo file as quality-100 JPEG and writes the bytes to a new temp file in the app
 * cache directory. compressPhoto decodes the file and encodes it, and only when that encoding
 * reaches 1001 KB does it re-encode the result of scaleBitmap instead. Either way saveToTempFile
 * writes the chosen buffer. One shared instance comes from getInstance.
 */
package app.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class PhotoCompressor {

    companion object {
        private val instance: PhotoCompressor = PhotoCompressor()

        fun getInstance(): PhotoCompressor {
            return instance
        }
    }

    fun compressPhoto(context: Context, photo: File): File {
        var compressedImageBitmap: Bitmap?
        val bos = ByteArrayOutputStream()
        val photoBitmap = FileInputStream(photo).use { BitmapFactory.decodeStream(it) }
        photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        // Scale the photo down when its JPEG encoding exceeds about 1000 KB
        if (bos.toByteArray().size / 1024 > 1000) {
            compressedImageBitmap = scaleBitmap(photoBitmap)
            if (compressedImageBitmap == null)
                return saveToTempFile(context, bos, photo.name)
            else {
                val bossit = ByteArrayOutputStream()
                compressedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bossit)
                return saveToTempFile(context, bossit, photo.name)
            }
        } else {
            return saveToTempFile(context, bos, photo.name)
        }
    }

    fun scaleBitmap(realImage: Bitmap): Bitmap? {
        val ratio = realImage.width.toDouble() / realImage.height.toDouble()
        // Width is fixed at 800 and height follows the aspect ratio, truncated: 4000x3000 gives
        // ratio 1.333 and 800x600, while 3000x4000 gives 800x1066.
        return Bitmap.createScaledBitmap(realImage, 800, ((800 / ratio).toInt()), false)
    }

    fun saveToTempFile(context: Context, bos: ByteArrayOutputStream, fileNameToSave: String): File {
        // The photo name becomes the suffix, so the file ends with that name after a generated
        // prefix.
        val tempFile = File.createTempFile("temp", fileNameToSave, context.cacheDir)
        try {
            val bitmaparray = bos.toByteArray()
            val fos = FileOutputStream(tempFile)
            fos.write(bitmaparray)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return tempFile
    }

}
