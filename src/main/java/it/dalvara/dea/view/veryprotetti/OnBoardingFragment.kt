/*
 * Shows a full-screen Compose onboarding screen for the protection feature, hosted in a fragment
 * whose view is a bare ComposeView. The screen offers two paths. Skip applies a fixed pair of
 * protection categories through the activity-scoped VeryProtettiViewModel and observes the result;
 * on success it stores a per-line first-access flag and goes to the completion screen, and
 * otherwise it goes to the generic error screen. The main button instead opens the settings
 * configuration screen and passes isFirstAccess along. The view models are activity-scoped, so
 * this screen shares their state with any other fragment in the same activity.
 */
package it.dalvara.dea.view.veryprotetti

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.inject.BaseFragment
import app.onboarding.OnBoardingFragmentArgs
import app.onboarding.OnboardingFragmentDirections
import app.onboarding.OnboardingRowComposables
import app.error2.ResponseResult
import app.helpers.isResponseService
import app.protection2.ProtectionProfilesResponse
import app.protection2.ProtectionCategory
import app.ui.theme.AppFonts
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.dea.view.offer.change.TalbeBexViewModel

class OnBoardingFragment : BaseFragment() {

    /**
     * Navigation arguments supply defaultProtectionEnabled, which seeds the saved switch state and
     * sets the bottom spacer height, and isFirstAccess, which is passed on to the settings
     * configuration screen.
     */
    private val navArgs: OnBoardingFragmentArgs by navArgs()
    /**
     * Read only for selectedLine, whose id makes the preference key per line, so the flag is
     * written for whatever line the activity currently has selected.
     */
    private val dashboardViewModel by activityViewModels<DashboardViewModel>()
    private val talbeBexViewModel by activityViewModels<TalbeBexViewModel>()
    private val veryProtettiViewModel by activityViewModels<VeryProtettiViewModel>()

    override val screenName: String get() = "onboarding_security"

    override fun hasToolbar(): Boolean = false

    /**
     * Returns an empty ComposeView with no content; onViewCreated depends on this type when it
     * casts the view and sets the composition.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext())

    @Composable
    fun OnBoardingContent() {

        // rememberSaveable keeps the value across configuration changes; navArgs is read only on
        // first composition, so later changes to the arguments would not reset it.
        val switchState = rememberSaveable {
            mutableStateOf(navArgs.defaultProtectionEnabled)
        }

        val spacing5x = dimensionResource(id = R.dimen.sizing_5x)
        val spacing10x = dimensionResource(id = R.dimen.sizing_10x)

        Box(modifier = Modifier.fillMaxSize()) {

            Image(
                painter = painterResource(id = R.drawable.ic_onboarding_background),
                contentDescription = "background",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The padded ConstraintLayout stacks skip button, image, title and subtitle top to
            // bottom, and the Box draws it over the cropped background image.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = spacing5x,
                        vertical = spacing10x
                    )
            ) {

                val (skipButton, protectedImage, title, subtitle) = createRefs()

                TextButton(
                    modifier = Modifier
                        .constrainAs(skipButton) {
                            // Pinned to the top end corner; every other element is chained below
                            // this button.
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                    onClick = {
                        analyticsManager.trackContentEvent(
                            "select_content",
                            "security",
                            "salta_onboarding_security"
                        )
                        // Skipping the onboarding applies the default protection categories
                        val categories = listOf(
                            ProtectionCategory.ANTIVIRUS, ProtectionCategory.WEB_FILTER_LOW
                        )
                        setLoadingVisible(true)
                        veryProtettiViewModel.applyCategories(categories)
                            .observe(viewLifecycleOwner, object : Observer<ResponseResult<ProtectionProfilesResponse>?> {
                                // A result can arrive after a configuration change, but the
                                // observer is bound to viewLifecycleOwner, so it stops receiving
                                // once this view is destroyed.
                                override fun onChanged(result: ResponseResult<ProtectionProfilesResponse>?) {
                                    // A null emission is ignored, so the loading indicator stays
                                    // visible until a non-null result arrives.
                                    if (result != null) {
                                        setLoadingVisible(false)
                                        // Every non-null result hides the loader first;
                                        // isResponseService then decides between the success path
                                        // and the error path.
                                        if (isResponseService(result)) {
                                            val prefs = requireContext().getSharedPreferences("MySharedPref", MODE_PRIVATE)
                                            // If no line is selected, apply is skipped and nothing
                                            // is saved, but navigation to the completion screen
                                            // still happens.
                                            dashboardViewModel.selectedLine.value?.apply {
                                                prefs.edit {
                                                    // Inside apply, id comes from the selected line, so
                                                    // each line gets its own key, for example
                                                    // security-first-access-42 for a line whose id is
                                                    // 42.
                                                    putBoolean("security-first-access-$id", true)
                                                }
                                            }
                                            // The true argument tells the completion screen that
                                            // configuration succeeded; this runs only after the
                                            // preference edit has been queued.
                                            findNavController().navigate(
                                                OnboardingFragmentDirections.toOnBoardingConfigurationCompleted(true)
                                            )
                                        } else {
                                            navigateToGenericError()
                                        }
                                    }
                                }
                            })
                    },
                    content = OnboardingRowComposables.skipButtonContent
                )
                Image(
                    modifier = Modifier
                        .wrapContentSize()
                        .constrainAs(protectedImage) {
                            top.linkTo(skipButton.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    painter = painterResource(id = R.drawable.ic_onboarding_veryprotetti),
                    contentDescription = "background",
                )
                // Width fills the constraints so that centered text wraps within the padded area,
                // up to three lines.
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .constrainAs(title) {
                            top.linkTo(protectedImage.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                    text = stringResource(id = R.string.onboarding_title),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.nunitoSans,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                    maxLines = 3
                )
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .constrainAs(subtitle) {
                            // The 20dp margin separates subtitle from title; like the title it
                            // fills the width and wraps, here up to five lines.
                            top.linkTo(title.bottom, margin = 20.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                    text = stringResource(id = R.string.onboarding_subtitle),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.nunitoSans,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                    maxLines = 5
                )
            }
            // This Column is drawn outside the ConstraintLayout and aligned to the Box's bottom
            // center, so it overlays the bottom of the screen and ignores the layout's vertical
            // padding.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
            ) {
                // Navigates without applying any categories; null is passed as the first argument
                // and isFirstAccess is forwarded unchanged.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(start = spacing5x, end = spacing5x),
                    onClick = {
                        analyticsManager.trackContentEvent(
                            "select_content",
                            "security",
                            "onboarding_security_imposta_protezione"
                        )
                        findNavController().navigate(
                            OnboardingFragmentDirections.toOnBoardingSettingsConfiguration(
                                null, navArgs.isFirstAccess
                            )
                        )
                    },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.grey_background)
                    ),
                    content = OnboardingRowComposables.setProtectionButtonContent
                )
                // A transparent spacer under the button whose height depends on the argument, for
                // example with a sizing_10x of 40dp it is 10dp when default protection is enabled
                // and 20dp otherwise.
                Divider(
                    thickness = (spacing10x / if(navArgs.defaultProtectionEnabled) 4 else 2),
                    color = Color.Transparent
                )
            }
        }
    }

    /**
     * Builds a bundle with pop_to_dashboard set to true and hands it to the base class's
     * navigateTo with the generic error destination; the skip flow calls it whenever the apply
     * result is not a service response.
     */
    fun navigateToGenericError() {
        val arguments = Bundle()
        arguments.putBoolean("pop_to_dashboard", true)
        navigateTo(R.id.to_generic_error_fragment, arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides any loader left visible before the composition is attached.
        setLoadingVisible(false)

        (view as ComposeView).setContent {
            // OnBoardingContent reads navArgs and the view models when it composes, so it needs
            // the fragment attached, which is true here during onViewCreated.
            OnBoardingContent()
        }
    }
}
