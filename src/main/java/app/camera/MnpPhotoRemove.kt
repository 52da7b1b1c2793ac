/*
 * Draws a white confirmation card for removing a photo, with an alert icon, a centred title and
 * two text buttons side by side. Choosing to keep the photo hands control back through onDismiss.
 * Choosing to delete it sends a cleared photo state to the shared EsimCameraStateHolder instead.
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
 * Holds no local state, so each change it causes leaves through onDismiss or state, and callers
 * control when it is shown.
 */
@Composable
fun PhotoRemoveConfirm(
    modifier: Modifier = Modifier,
    state: EsimCameraStateHolder,
    onDismiss: () -> Unit
) {
    // The caller's modifier is applied first and fillMaxWidth is chained after it, so the caller's
    // padding or sizing still applies.
    Card(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = Color.White
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services skip the icon and rely on the
            // title text.
            Icon(
                painter = painterResource(id = R.drawable.ic_alert),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(30.dp),
                tint = colorResource(R.color.eime_red),
            )

            // maxLines = 2 cuts off longer title strings instead of letting the card grow, and the
            // font size comes from a dimension resource rather than the fixed 18.sp the buttons
            // use.
            Text(
                text = stringResource(id = R.string.mnp_sim_photo_remove_title),
                modifier = Modifier.padding(top = 20.dp),
                color = colorResource(R.color.app_text_color),
                fontSize = ResourceSpUnits.dimensionSp(id = R.dimen.font_size_20),
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.nunitoSans,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )

            // Read once so both button labels share one theme colour.
            val primaryColor = colorResource(R.color.colorPrimary)

            // SpaceBetween pushes the two buttons to opposite edges of the padded row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Keeping the photo only calls onDismiss and leaves state untouched.
                TextButton(onClick = onDismiss) {
                    Text(
                        text = "No, mantienila",
                        color = primaryColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.nunitoSans,
                    )
                }
                // Deleting passes shouldShowPhoto = false and photoUri = null in a single call, so
                // the holder gets the hidden flag and the dropped reference together.
                TextButton(onClick = {
                    state.updateEsimCameraState(
                        shouldShowPhoto = false,
                        photoUri = null
                    )
                }) {
                    Text(
                        text = "Sì, eliminala",
                        color = primaryColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.nunitoSans,
                    )
                }
            }

        }
    }
}
