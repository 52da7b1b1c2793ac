// Stand-in for the device camera: the CameraX preview and still capture that the MNP photo screens
// show (the camera cannot run on the JVM). Its one button takes a "photo": a JPEG written into the
// output directory on the given executor, whose file URI is handed to onImageCaptured on the main
// thread, as the capture callback does.
package app.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.io.File
import java.util.concurrent.Executor

@Composable
fun CameraPreview(
    outputDirectory: File,
    executor: Executor,
    onImageCaptured: (Uri) -> Unit,
    onError: (Exception) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Button(onClick = { takePhoto(outputDirectory, executor, onImageCaptured, onError) }, modifier = Modifier.align(Alignment.BottomCenter)) {
            Text("Scatta")
        }
    }
}

/** Writes the captured frame as outputDirectory/<time>.jpg and reports its URI, or the failure. */
fun takePhoto(outputDirectory: File, executor: Executor, onImageCaptured: (Uri) -> Unit, onError: (Exception) -> Unit) {
    val main = Handler(Looper.getMainLooper())
    executor.execute {
        try {
            val file = File(outputDirectory, "${System.currentTimeMillis()}.jpg")
            val frame = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
            file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            main.post { onImageCaptured(Uri.fromFile(file)) }
        } catch (e: Exception) {
            main.post { onError(e) }
        }
    }
}
