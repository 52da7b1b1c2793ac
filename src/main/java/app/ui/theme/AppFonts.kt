/*
 * Groups six Nunito Sans font resources into one Compose FontFamily, one file per weight, so text
 * styles select the file through FontWeight.
 */
package app.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import it.very.mobile.R

object AppFonts {
    val nunitoSans = FontFamily(
        Font(R.font.nunito_sans_light, FontWeight.Light),
        Font(R.font.nunito_sans_regular, FontWeight.Normal),
        Font(R.font.nunito_sans_bold, FontWeight.Bold),
        Font(R.font.nunito_sans_extrabold, FontWeight.ExtraBold),
        Font(R.font.nunito_sans_semibold, FontWeight.SemiBold),
        Font(R.font.nunito_sans_black, FontWeight.Black),
    )
}
