/*
 * Draws the bottom section of an alert screen as one vertical column: a full-width divider, a wide
 * primary button with a label from a string resource and, unless the caller hides it, a tappable
 * row with a left arrow and a second label. The object keeps no state. Every input arrives as a
 * parameter, and both taps go straight back to the caller through the two lambdas, so this
 * composable only handles layout.
 */
package app.ui.alert

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.resources.dimensionResourceSp
import it.very.mobile.R

object FooterBar {
    /**
     * Footer: buton primar + rând opţional de revenire cu săgeată.
     * Culori folosite: footer_divider_color (linie), footer_button_background (fundal).
     */
    @Composable
    fun Footer(
        modifier: Modifier,
        @StringRes buttonLabelRes: Int,
        onClick: () -> Unit,
        @StringRes backLabelRes: Int,
        onBackClick: () -> Unit,
        hideBack: Boolean
    ) {
        // The caller's modifier is applied to this column only. The caller therefore decides the
        // outer size and placement, while the children are centred horizontally and stacked from
        // the top.
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .width(1.dp)
                    .padding(bottom = dimensionResource(R.dimen.sizing_4x)),
                color = colorResource(id = R.color.footer_divider_color)
            )

            // Side padding comes before height and fillMaxWidth, so the button fills the width
            // left after the sizing_7x insets on both sides. Its height stays at 50dp whatever the
            // label size, and the bottom padding separates it from the back row or from the end of
            // the column.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.sizing_7x),
                        end = dimensionResource(R.dimen.sizing_7x),
                        bottom = dimensionResource(R.dimen.sizing_5x)
                    )
                    .height(50.dp)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.footer_button_background)
                )
            ) {
                // The label is read from its resource ID each time the footer composes, and it is
                // drawn in white over the footer button colour.
                Text(
                    text = androidx.compose.ui.res.stringResource(id = buttonLabelRes),
                    color = Color.White,
                    fontSize = dimensionResourceSp(id = R.dimen.font_sizing_8x),
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = app.ui.theme.AppFonts.nunitoSans
                )
            }

            // When hideBack is true the row is left out of composition, so onBackClick cannot fire
            // and backLabelRes is never read, but the caller must still pass a valid ID.
            if (!hideBack) {
                // Because clickable comes after padding, the tap area covers only the arrow and
                // the text and not the sizing_7x space below them.
                Row(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen.sizing_7x))
                        .clickable { onBackClick() },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The arrow box is 20dp and uses ContentScale.Inside, so a larger drawable is
                    // shrunk to fit but a smaller one is not enlarged.
                    Image(
                        painter = painterResource(id = R.drawable.left_arrow_new1),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = dimensionResource(id = R.dimen.sizing_4x))
                            .size(20.dp),
                        contentScale = ContentScale.Inside
                    )
                    // This label uses the same colour as the primary button background, so the two
                    // match.
                    Text(
                        text = androidx.compose.ui.res.stringResource(id = backLabelRes),
                        color = colorResource(id = R.color.footer_button_background),
                        fontSize = dimensionResourceSp(id = R.dimen.font_sizing_8x),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = app.ui.theme.AppFonts.nunitoSans
                    )
                }
            }
        }
    }
}
