/*
 * Renders the onboarding list of web filter levels as radio rows, with a warning row on top when
 * web content filtering is off. CategoryList builds a lazy column of an optional alert, a
 * description, one CategoryRadioRow per WebFilterLevel and a divider. Each row reads
 * OnboardingPageState for the current level and the enabled flag, and hands choices back through
 * onCategorySelected rather than changing state itself. Tapping a row's subtitle opens a
 * SecurityCategoryDialog through the given FragmentManager and then calls onDialogShown.
 */
package app.onboarding2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.FragmentManager
import app.onboarding.SecurityCategoryDialog
import app.ui.alert.AlertRow
import app.ui.resources.dimensionResourceSp
import app.ui.theme.AppFonts
import it.very.mobile.R

/**
 * Single row with a radio button and info about the given filter level.
 */
@Composable
private fun CategoryRadioRow(
    onDialogShown: () -> Unit,
    state: OnboardingPageState,
    category: WebFilterLevel,
    onCategorySelected: (WebFilterLevel) -> Unit,
    fragmentManager: FragmentManager,
) {
    // When filtering is off, the row still shows but greys its colours and ignores selection
    // clicks.
    val enabled = state.webContentFilterEnabled

    val rowModifier = Modifier
        .padding(top = dimensionResource(id = R.dimen.sizing_2x))
        .fillMaxWidth()
        .wrapContentHeight()

    // The whole row is the selectable target, so a tap anywhere on it, not only on the radio
    // button, picks this category. Selection counts as on when the state's current level equals
    // this row's category.
    ConstraintLayout(
        modifier = rowModifier.selectable(
            selected = state.webFilterContentLevel == category,
            enabled = true,
            role = Role.RadioButton,
            onClick = {
                if (enabled) {
                    // Only reports the choice; the checked mark moves only once the caller updates
                    // state.webFilterContentLevel.
                    onCategorySelected(category)
                }
            },
        ),
    ) {
        // The title and subtitle are laid out relative to the radio button, and the subtitle is
        // also laid out relative to the title.
        val (buttonContainer, titleText, subtitle) = createRefs()

        // When disabled, selected and unselected colours are both dark_gray, so the checked mark
        // is hard to tell apart.
        val activeColor = colorResource(
            id = if (enabled) R.color.colorPrimary else R.color.dark_gray
        )
        val inactiveColor = colorResource(
            id = if (enabled) R.color.light_gray else R.color.dark_gray
        )

        // onClick is null so the button adds no click handler of its own; taps reach the row's
        // selectable modifier instead.
        RadioButton(
            modifier = Modifier
                .padding(0.dp)
                .constrainAs(buttonContainer) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            selected = state.webFilterContentLevel == category,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = activeColor,
                unselectedColor = inactiveColor
            ),
        )

        // Title of the category.
        val textColor = colorResource(
            id = if (enabled) R.color.app_text_color else R.color.dark_gray,
        )
        // The same sizing_2x value spaces rows from each other and the title from the radio
        // button.
        val margin = dimensionResource(R.dimen.sizing_2x)
        Text(
            text = stringResource(id = category.contentTitleRes),
            modifier = Modifier.constrainAs(titleText) {
                // Top and bottom are both tied to the button, so the one-line title is centred on
                // the button's height, nudged up by the 3.dp bottom margin.
                top.linkTo(buttonContainer.top)
                start.linkTo(
                    anchor = buttonContainer.end,
                    margin = margin
                )
                bottom.linkTo(
                    anchor = buttonContainer.bottom,
                    margin = 3.dp
                )
            },
            color = textColor,
            fontFamily = AppFonts.nunitoSans,
            fontSize = dimensionResourceSp(
                id = R.dimen.font_sizing_9x
            ),
            maxLines = 1,
        )

        // Subtitle: the part between the first and the last dot is styled as a link.
        val text = stringResource(
            id = category.contentSubTitleRes
        )
        // The link runs from just after the first dot up to, but not including, the last dot. For
        // "Blocks ads. Learn more. Done" the first dot is at 10 and the last at 22, so indices 11
        // to 21 (" Learn more") are styled as a link.
        val startIndex = text.indexOf('.') + 1
        val endIndex = text.lastIndexOf('.')

        // Both styles share font and size and differ only in colour and underline, so the link
        // part keeps the same text metrics.
        val defaultStyle = SpanStyle(
            color = textColor,
            fontFamily = AppFonts.nunitoSans,
            fontSize = dimensionResourceSp(
                id = R.dimen.font_sizing_8x
            ),
            fontStyle = FontStyle.Normal,
            textDecoration = TextDecoration.None
        )
        val linkStyle = SpanStyle(
            color = colorResource(R.color.colorPrimary),
            fontFamily = AppFonts.nunitoSans,
            fontSize = dimensionResourceSp(
                id = R.dimen.font_sizing_8x
            ),
            fontStyle = FontStyle.Normal,
            textDecoration = TextDecoration.Underline
        )

        // The default style covers the whole string and the link style is layered over its range,
        // so the link colour and underline apply there.
        val clickableText = buildAnnotatedString {
            append(text)
            addStyle(
                style = defaultStyle,
                start = 0,
                end = text.length
            )
            // The range is taken from the resource text, so the translated subtitle must contain
            // the dots where the link should be.
            addStyle(
                style = linkStyle,
                start = startIndex,
                end = endIndex
            )
        }

        // The click offset is not checked, so a tap anywhere in the subtitle, not only on the link
        // part, opens the dialog. This also works when filtering is off.
        ClickableText(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(subtitle) {
                    top.linkTo(titleText.bottom)
                    start.linkTo(titleText.start)
                    end.linkTo(parent.end)
                    // With the width from the title's start to the parent's end, long subtitles
                    // wrap under the title instead of running past the row.
                    width = Dimension.fillToConstraints
                },
            text = clickableText,
            onClick = {
                SecurityCategoryDialog.newInstance(category.id).show(
                    fragmentManager,
                    "security_category_dialog"
                )
                onDialogShown()
            }
        )
    }
}

/**
 * List of the security categories.
 */
@Composable
fun CategoryList(
    onDialogShown: () -> Unit,
    state: OnboardingPageState,
    onCategorySelected: (WebFilterLevel) -> Unit,
    fragmentManager: FragmentManager,
) {
    CompositionLocalProvider {
        LazyColumn {
            // The advice alert is the first item, and it is shown only while web content filtering
            // is disabled.
            if (!state.webContentFilterEnabled) {
                item {
                    AlertRow(
                        Modifier
                            .fillMaxWidth()
                            .border(1.dp, Color.Black, shape = RoundedCornerShape(6))
                            .background(Color.White),
                        stringResource(R.string.onboarding_web_filter_advice)
                    )
                }
            }
            item(
                content = OnboardingPageLambdas.descriptionLambda
            )

            // Rows follow the declaration order of WebFilterLevel, and every level gets a row.
            items(WebFilterLevel.values().size) { index ->
                CategoryRadioRow(
                    onDialogShown,
                    state,
                    WebFilterLevel.values()[index],
                    onCategorySelected,
                    fragmentManager,
                )
            }
            // The divider always comes last, after all category rows.
            item(
                content = OnboardingPageLambdas.dividerLambda
            )
        }
    }
}
