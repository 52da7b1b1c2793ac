/*
 * Draws a white confirmation card that asks whether to delete the captured photo, with an alert
 * icon, a centred title and two text buttons. Keeping the photo is left to the caller's onKeep
 * lambda. Deleting calls updateCameraState on the passed holder, setting the photo flag to false
 * and the URI to null, so the card keeps no state of its own.
 */
package app.camera

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import app.ui.theme.ResourceSpUnits
import it.very.mobile.R

/**
 * The caller's modifier reaches only the outer Card, with fillMaxWidth appended after it; the
 * inner layouts start from fresh Modifier chains.
 */
@Composable
fun RemovePhotoCard(
    modifier: Modifier = Modifier,
    state: CameraStateHolder,
    onKeep: () -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = Color.White
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is decorative, so contentDescription is null and accessibility services
            // skip it; it is tinted with the red color resource.
            Icon(
                painter = painterResource(id = R.drawable.ic_alert),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(30.dp),
                contentDescription = null,
                tint = colorResource(id = R.color.eime_red)
            )
            // The title size comes from a dimension resource through ResourceSpUnits, unlike the
            // buttons' fixed 18.sp, and maxLines 2 caps long translations.
            Text(
                stringResource(R.string.mnp_sim_photo_remove_title),
                modifier = Modifier.padding(top = 20.dp),
                color = colorResource(id = R.color.app_text_color),
                fontSize = ResourceSpUnits.dimensionSp(id = R.dimen.font_size_20),
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.nunitoSans,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
            // The primary color is read once here so both buttons share it; colorResource has to
            // run inside composition.
            val primaryColor = colorResource(id = R.color.colorPrimary)
            // SpaceBetween puts the keep button at the left edge and the delete button at the
            // right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = onKeep) {
                    Text(
                        text = "No, mantienila",
                        color = primaryColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.nunitoSans
                    )
                }
                // Clears the photo in one call; unlike the keep button, no callback to the caller
                // runs here.
                TextButton(onClick = {
                    state.updateCameraState(shouldShowPhoto = false, photoUri = null)
                }) {
                    Text(
                        text = "Sì, eliminala",
                        color = primaryColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.nunitoSans
                    )
                }
            }
        }
    }
}
