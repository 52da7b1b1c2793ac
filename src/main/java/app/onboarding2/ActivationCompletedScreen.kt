/*
 * Draws a white full-screen completion page and forwards the button press to the caller through
 * onClick. A Box holds two sibling Columns. The first fills the box and stacks an image, a
 * headline and body text from the top. The second is pinned to the bottom and holds a full-width
 * button whose label comes from ActivationComposables.buttonLabel. Because the columns overlap
 * inside the Box, nothing stops long text from running under the button.
 */
package app.onboarding2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import it.very.mobile.R

@Composable
fun ActivationCompletedContent(onClick: () -> Unit) {

    // horizontalPadding is reused by the bottom column, so the button's edges line up with the
    // text above it.
    val horizontalPadding = dimensionResource(id = R.dimen.sizing_5x)
    val verticalPadding = dimensionResource(id = R.dimen.sizing_5x)

    val headline = stringResource(R.string.activation_completed_title)
    val body = stringResource(R.string.activation_completed_body)

    // A Box is used so the bottom column can be placed with align(BottomCenter) independently of
    // the content column's height.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {

        // This column fills the whole box, so its vertical padding applies at both the top and the
        // bottom of the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_onboarding_completed),
                contentDescription = "onboarding_completed",
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.Fit
            )

            // fillMaxWidth lets TextAlign.Center center the headline across the full padded width;
            // maxLines = 3 clips any longer title.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = headline,
                textAlign = TextAlign.Center,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.nunitoSans,
                color = colorResource(id = R.color.colorPrimary),
                maxLines = 3
            )

            // Without fillMaxWidth this Text wraps its content, so TextAlign.Center centers lines
            // only within its own measured width, and the column's Alignment.Start places a short
            // body at the left.
            Text(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.sizing_3x)),
                text = body,
                textAlign = TextAlign.Center,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.nunitoSans,
                color = colorResource(id = R.color.app_text_color),
                lineHeight = 24.sp,
                maxLines = 4
            )
        }

        // Vertical padding is zero here, so the space under the button comes only from the Divider
        // below.
        Column(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                onClick = {
                    onClick()
                },
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.colorPrimary)),
                content = ActivationComposables.buttonLabel
            )

            // A transparent Divider of thickness sizing_7x acts as an empty spacer between the
            // button and the bottom edge.
            Divider(
                thickness = dimensionResource(id = R.dimen.sizing_7x),
                color = Color.Transparent
            )
        }
    }
}
