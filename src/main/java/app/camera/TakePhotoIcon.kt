/*
 * Provides the capture button as a reusable composable lambda: the take-photo drawable tinted
 * white at 100 dp, with a 5 dp white circular border drawn 1 dp inside its bounds because padding
 * precedes the border. The description "Take picture" gives accessibility services a label.
 */
package app.camera

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.very.mobile.R

object TakePhotoIcon {

    val content: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_take_photo),
            contentDescription = "Take picture",
            tint = Color.White,
            modifier = Modifier
                .size(100.dp)
                .padding(1.dp)
                .border(5.dp, Color.White, CircleShape)
        )
    }
}
