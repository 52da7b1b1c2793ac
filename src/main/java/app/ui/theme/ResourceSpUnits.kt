/*
 * Reads a dimen resource during composition and reuses its number as an sp size, so text sizes can
 * be kept in resource files.
 */
package app.ui.theme

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object ResourceSpUnits {

    @Composable
    fun dimensionSp(@DimenRes id: Int): TextUnit {
        // Only the number carries over: a dimen resolving to 16.dp becomes 16.sp.
        return dimensionResource(id = id).value.sp
    }
}
