package it.dalvara.dea.view.tellevan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream

/**
 * The giga_green screen as far as MainActivity reaches it: the fragment asks its activity for the
 * storage permission, and once it is granted MainActivity calls saveScreenshot. The screen itself
 * comes with the giga_green feature.
 */
class TelleVanFragment : Fragment() {

    interface ActivityCallback {
        fun requestStoragePermission(fragment: TelleVanFragment)
    }

    /**
     * Saves what the fragment's view shows as a PNG in the app's pictures folder. Without a laid
     * out view nothing is saved.
     */
    fun saveScreenshot(context: Context) {
        val content = view ?: return
        if (content.width == 0 || content.height == 0) return
        val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
        content.draw(Canvas(bitmap))
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        FileOutputStream(File(dir, "giga_green_${System.currentTimeMillis()}.png")).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
