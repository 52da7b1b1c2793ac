/*
 * Shows the end-of-onboarding confirmation screen as a Compose UI inside a fragment, with one
 * button that fires a close navigation action. A boolean navigation argument picks the title, the
 * body and the analytics screen name. The body string has a bracketed marker that is replaced by
 * an inline settings icon. createContentView builds an empty full-size ComposeView, and
 * onViewCreated then casts that same view back and sets its content, so the two methods must agree
 * on the view type.
 */
package it.dalvara.dea.view.veryprotetti

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.navArgs
import app.inject.BaseFragment
import inject.navigate
import app.onboarding.OnboardingConfigurationCompletedArgs
import app.ui.theme.AppFonts
import it.very.mobile.R

class OnboardingConfigurationCompleted : BaseFragment() {

    /**
     * Resolved lazily from the fragment arguments on first access, which happens during the first
     * composition of ComposeContent.
     */
    private val navArgs: OnboardingConfigurationCompletedArgs by navArgs()

    override val screenName: String? = null
    override fun hasToolbar(): Boolean = false

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Full-size layout params let the root Box's fillMaxSize cover the whole container
            // instead of wrapping its content.
            layoutParams = ViewGroup.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setContent {
            ComposeContent()
        }
    }

    @Composable
    private fun ComposeContent() {

        // rememberSaveable captures the argument once and restores it after recreation; nothing
        // assigns it later, so it stays fixed for the screen's life.
        val standardProtection by rememberSaveable { mutableStateOf(navArgs.standardProtection) }

        // The call sits directly in the composable body, so it runs again on every recomposition
        // of ComposeContent, not just once per visit.
        if (standardProtection) {
            trackScreen("onboarding_security_conferma_protezione_standard")
        } else {
            trackScreen("onboarding_security_conferma")
        }

        val horizontalPadding = dimensionResource(id = R.dimen.sizing_5x)
        val verticalPadding = dimensionResource(id = R.dimen.sizing_5x)

        val header = stringResource(
            if (standardProtection) {
                R.string.onboarding_completed_standard_protection_title
            } else {
                R.string.onboarding_completed_title
            }
        )
        val text = stringResource(
            if (standardProtection) {
                R.string.onboarding_completed_standard_protection_body
            } else {
                R.string.onboarding_completed_body
            }
        )
        // The resource text must contain "[" and "]", and only what lies between the first of each
        // is dropped. For example "Tap [x] to edit" becomes "Tap ", the icon placeholder, then "
        // to edit". With no "[", substring(0, -1) throws; with no "]", the whole text follows the
        // icon.
        val body = buildAnnotatedString {
            append(text.substring(0, text.indexOf("[")))
            // The key must match the inlineContent map key; "[icon]" is the alternate text used
            // where the inline content cannot be drawn.
            appendInlineContent("inline_icon", "[icon]")
            append(text.substring(text.indexOf("]")+1))
        }
        val inlineContent = mapOf(
            Pair(
                // Key under which the placeholder "[icon]" was appended to the body text.
                "inline_icon",
                // This [InlineTextContent] can be used to insert a composable such as Image
                InlineTextContent(
                    // Placeholder tells text layout the expected size and vertical alignment of
                    // children composable.
                    Placeholder(
                        width = 20.sp,
                        height = 20.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    )
                ) {
                    // Composable drawn in place of the placeholder.
                    Icon(
                        painter = painterResource(R.drawable.ic_baseline_settings_24),
                        contentDescription = "icon",
                        tint=colorResource(id = R.color.app_text_color)
                    )
                }
            )
        )

        // The Box stacks two layers: the content column filling the whole area and the button
        // column pinned to BottomCenter over it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Fit scaling with full width keeps the illustration's aspect ratio, so its height
                // follows the screen width and pushes the texts down.
                Image(
                    painter = painterResource(R.drawable.ic_onboarding_completed),
                    contentDescription = "onboarding_completed",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )

                // The bold primary-colour title is capped at three lines and centred across the
                // full width.
                Text(
                    text = header,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = colorResource(id = R.color.colorPrimary),
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.nunitoSans,
                    textAlign = TextAlign.Center,
                    maxLines = 3
                )

                // The body Text has no width modifier, so TextAlign.Center centres lines within
                // the text's own width, and the Start-aligned column places that block on the left
                // when it is narrower.
                Text(
                    text = body,
                    inlineContent = inlineContent,
                    lineHeight = 24.sp,
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.sizing_3x)
                        ),
                    color = colorResource(id = R.color.app_text_color),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.nunitoSans,
                    textAlign = TextAlign.Center,
                    maxLines = 4
                )
            }

            // Horizontal padding matches the content column, so the button lines up with the texts
            // above it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.BottomCenter)
                    .padding(horizontal = horizontalPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The only interactive element; its click passes the close action id to the
                // navigate helper.
                Button(
                    onClick = {
                        navigate(R.id.action_close_security_landing)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.colorPrimary)
                    ),
                    content = {
                        Text(
                            text = stringResource(id = R.string.onboarding_completed_button),
                            modifier = Modifier.padding(
                                horizontal = dimensionResource(id = R.dimen.sizing_5x),
                                vertical = dimensionResource(id = R.dimen.sizing_5x)
                            ),
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.ExtraBold,
                            fontFamily = AppFonts.nunitoSans,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                )

                // A transparent divider acts as a fixed sizing_7x spacer, lifting the button off
                // the bottom edge.
                Divider(
                    color = Color.Transparent,
                    thickness = dimensionResource(id = R.dimen.sizing_7x)
                )

            }
        }
    }

}
