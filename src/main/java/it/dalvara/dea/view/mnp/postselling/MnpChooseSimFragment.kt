/*
 * Shows a screen where the user either photographs their current SIM or ticks an eSIM box, then
 * submits a number-portability checkout and moves to the next step. The view is a single
 * ComposeView that switches between a live camera preview and the choose-SIM layout, depending on
 * the camera flag in simViewModel's state. A capture stores the photo URI and returns to the
 * layout. The submit button builds an MnpCheckoutRequest from the activity-scoped mnpViewModel and
 * observes the checkout response. On success it writes the derived amounts back into mnpViewModel,
 * then either navigates straight on or first uploads the compressed photo.
 */
package it.dalvara.dea.view.mnp.postselling

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.inject.BaseFragment
import app.camera.CameraPreview
import app.camera.EsimCameraStateHolder as MnpChooseSimViewModel
import app.camera.MnpState
import dialogs.TitledMessageDialog
import app.helpers.getAppMediaDir
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showExitDialog
import app.helpers.showGenericErrorDialog
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.dea.view.mnp.MnpViewModel
import app.mnp2.MnpCheckoutRequest
import navigation.navigateTo
import app.photo.PhotoCompressor
import speedometer.anim.DefaultCheckboxColors
import app.ui.theme.AppFonts.nunitoSans as appFontFamily
import app.ui.theme.ResourceSpUnits.dimensionSp as fontSizeResource
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.Executors

class MnpChooseSimFragment : BaseFragment() {

    /**
     * Single background thread handed to CameraPreview for capture work; it lives as long as the
     * fragment, not the view, so it survives view recreation and is shut down only in onDestroy.
     */
    private val _executor = Executors.newSingleThreadExecutor()
    /**
     * Activity-scoped holder of the camera/photo/eSIM state that the composables read; being
     * activity-scoped, its values outlive this fragment, which is why onViewCreated resets part of
     * it.
     */
    private val simViewModel: MnpChooseSimViewModel by activityViewModels<MnpChooseSimViewModelImpl>()
    /**
     * Activity-scoped portability data shared with the following screens; submitMnpRequest both
     * reads the request fields from it and stores the checkout results back into it.
     */
    private val mnpViewModel by activityViewModels<MnpViewModel>()
    private val dashboardViewModel by activityViewModels<DashboardViewModel>()

    override fun onDestroy() {
        super.onDestroy()
        _executor.shutdown()
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires; a granted permission opens the camera, a refusal leaves
     * the screen entirely.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                simViewModel.updateEsimCameraState(shouldShowCamera = true)
            } else {
                findNavController().popBackStack()
            }
        }

    /**
     * The whole UI is Compose; onViewCreated fills this view with content.
     */
    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoadingVisible(false)
        // Clears the previous photo and eSIM choice each time the view is created, writing the
        // fields directly on the current state object. The camera flag is not reset, so a view
        // recreated while the camera was showing comes back on the camera.
        simViewModel.state.value.photoUri = null
        simViewModel.state.value.shouldShowPhoto = false
        simViewModel.state.value.isEsimChecked = false

        (view as ComposeView).setContent {
            // Reading the state here makes the content switch whenever the camera flag changes
            // through updateEsimCameraState.
            if (simViewModel.state.value.shouldShowCamera) {
                // A captured image's URI goes to handleImageUri, which hides the camera again.
                CameraPreview(outputDirectory = requireActivity().getAppMediaDir(),
                    executor = _executor,
                    onImageCaptured = ::handleImageUri,
                    onError = { })
            } else {
                val coroutineScope = rememberCoroutineScope()
                // Starts collapsed with a peek height of 0, so the header sheet is hidden until
                // expanded.
                val scaffoldState = rememberBottomSheetScaffoldState(
                    bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
                )
                BottomSheetScaffold(sheetContent = {
                    ChooseSimSheetContent()
                }, scaffoldState = scaffoldState, sheetPeekHeight = 0.dp, content = {
                    ChooseSimScreen(onRequestCamera = {
                        requestCameraPermission()
                    })
                })
            }
        }

        // Back press first closes the camera and returns to the layout; only when the camera is
        // not showing does it leave the screen.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (simViewModel.state.value.shouldShowCamera) {
                    // Show take photo screen if camera is visible
                    simViewModel.updateEsimCameraState(shouldShowCamera = false)
                } else {
                    // Otherwise, navigate back
                    findNavController().popBackStack()
                }
            }
        }
        // Bound to viewLifecycleOwner so the callback is removed when the view is destroyed and is
        // not registered twice after recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Skips the system prompt when the permission is already granted and opens the camera
     * directly; otherwise the launcher's result decides.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            simViewModel.updateEsimCameraState(shouldShowCamera = true)
        }
    }

    private fun handleImageUri(uri: Uri?) {
        // Hiding the camera and showing the photo in one update makes the layout render with the
        // photo already marked as present, which disables the camera button.
        simViewModel.updateEsimCameraState(shouldShowCamera = false, shouldShowPhoto = true, photoUri = uri)
    }

    @Composable
    fun ChooseSimSheetContent(modifier: Modifier = Modifier) {
        Box(modifier = modifier
            .height(70.dp)
            .fillMaxWidth()) {
            Text(
                text = stringResource(R.string.mnp_portability),
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.app_text_color),
                fontSize = fontSizeResource(R.dimen.font_size_20),
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily
            )
            Icon(painter = painterResource(id = R.drawable.icons_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(40.dp)
                    .clickable {
                        showExitDialog(childFragmentManager)
                    })
        }
    }

    @Composable
    fun ChooseSimScreen(modifier: Modifier = Modifier, onRequestCamera: () -> Unit) {
        // Pins the content to the top and the buttons to the bottom; the two share one observed
        // state snapshot.
        ConstraintLayout(modifier = modifier.fillMaxSize()) {
            val uiState by simViewModel.state
            val (content, buttons) = createRefs()
            ChooseSimContent(
                modifier = Modifier.constrainAs(content) {
                    top.linkTo(parent.top)
                },
                state = uiState,
                onRequestCamera = onRequestCamera
            )
            BottomButtons(
                modifier = Modifier.constrainAs(buttons) {
                    bottom.linkTo(parent.bottom)
                },
                state = uiState
            )
        }
    }

    @Composable
    fun BottomButtons(
        modifier: Modifier = Modifier,
        state: MnpState,
    ) {
        // Resolved outside drawBehind because colorResource is composable and cannot be called in
        // the draw lambda.
        val separatorColor = colorResource(R.color.separator_color)
        Row(
            modifier = modifier
                .padding(horizontal = 20.dp)
                .height(100.dp)
                .fillMaxWidth()
                .background(Color.White)
                .drawBehind {
                    // Separator line along the top edge
                    drawLine(
                        color = separatorColor,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        strokeWidth = 1.dp.toPx()
                    )
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left button: leaves the screen without submitting.
            Button(
                onClick = {
                    findNavController().popBackStack()
                },
                modifier = Modifier
                    .height(55.dp)
                    .padding(start = 0.dp)
                    .width(150.dp),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
            ) {
                Text(
                    text = ""
                )
            }
            // Right button: when eSIM is ticked it submits with no file; otherwise it turns the
            // photo URI's path into a File. With no photo taken the file is null, and
            // submitMnpRequest then navigates on without uploading.
            Button(
                onClick = {
                    if (state.isEsimChecked) {
                        submitMnpRequest(true)
                    } else {
                        submitMnpRequest(false, state.photoUri?.path?.let { File(it) })
                    }
                }, modifier = Modifier
                    .height(55.dp)
                    .padding(end = 0.dp)
                    .width(150.dp),
                enabled = true,
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.colorPrimary)),
            ) {
                Text(
                    text = ""
                )
            }
        }
    }

    @Composable
    fun ChooseSimContent(
        modifier: Modifier = Modifier, state: MnpState, onRequestCamera: () -> Unit
    ) {
        // Primary color only while neither eSIM is ticked nor a photo is present, which is exactly
        // when the camera button below is enabled, so border and label look active only when the
        // button works.
        val color = colorResource(
            id = if (!state.isEsimChecked && !state.shouldShowPhoto) R.color.colorPrimary
            else R.color.disabled_button_text_color
        )

        Column(modifier = modifier) {
            Text(
                text = stringResource(R.string.mnp_photograph_current_sim),
                modifier = Modifier.padding(top = 30.dp),
                color = colorResource(R.color.generic_text_color),
                fontSize = fontSizeResource(R.dimen.font_size_20),
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                maxLines = 2
            )
            Text(
                text = stringResource(R.string.mnp_photograph_current_sim_description),
                modifier = Modifier.padding(vertical = 16.dp),
                color = colorResource(R.color.app_text_color),
                fontSize = fontSizeResource(R.dimen.font_size_16),
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                maxLines = 2
            )
            OutlinedButton(
                onClick = { requestCameraPermission() }, modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(),
                enabled = state.shouldShowPhoto.not() && state.isEsimChecked.not(),
                border = BorderStroke(1.dp, color)
            ) {
                Text(
                    text = "",
                    color = color
                )
            }
            Row(
                modifier = Modifier.padding(top = 40.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Ticking updates the shared state, which disables the camera button and makes
                // submit skip the photo.
                Checkbox(
                    checked = state.isEsimChecked,
                    onCheckedChange = { isChecked ->
                        simViewModel.updateEsimCameraState(isEsimChecked = isChecked)
                    },
                    modifier = Modifier.padding(0.dp),
                    colors = DefaultCheckboxColors(
                        colorResource(R.color.colorPrimary),
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        colorResource(R.color.colorPrimary),
                        colorResource(R.color.app_text_color),
                        colorResource(R.color.app_text_color),
                        colorResource(R.color.app_text_color)
                    )
                )
                Text(
                    text = stringResource(R.string.mnp_esim_checkbox),
                    color = colorResource(R.color.user_info_text_color),
                    fontSize = 16.sp,
                    fontFamily = appFontFamily
                )
                // Opens an explanatory eSIM dialog; the tag identifies it in childFragmentManager.
                IconButton(onClick = {
                    TitledMessageDialog.newInstance(
                        "La eSIM è una SIM virtuale che ti permette di attivare un'offerta senza dover inserire una scheda SIM fisica nel tuo smartphone.",
                        "",
                        "Chiudi"
                    ).show(childFragmentManager, "eSIMDialog")
                }) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null
                    )
                }
            }
        }
    }

    /**
     * Runs a checkout and then, for a photo, an upload, navigating only after the required steps
     * succeed. It does nothing when there are no alternatives or no offers, and in those cases the
     * loader is never shown.
     */
    private fun submitMnpRequest(eSim: Boolean, file: File? = null) {
        if (mnpViewModel.alternatives.value!!.isEmpty()) {
            return
        }

        // The request always uses the first offer and the first alternative; a null operator
        // leaves oloCode null, and a missing error message becomes "".
        mnpViewModel.offers.value?.takeIf { it.isNotEmpty() }?.let { offer ->

            val p = MnpCheckoutRequest(offer[0].code,
                mnpViewModel.alternatives.value!![0].code,
                mnpViewModel.errorMessage.value ?: "",
                mnpViewModel.selectedNumber,
                mnpViewModel.selectedOperator.value?.oloCode,
                mnpViewModel.currentAccountId,
                mnpViewModel.address,
                false,
                eSim,
                mnpViewModel.mnpCode.value)

            // The loader stays visible until one of the branches below clears it.
            setLoadingVisible(true)
            // The observer fires on each emission while the view is alive; null responses, and
            // responses that are neither service nor error, change nothing, so the screen keeps
            // waiting.
            mnpViewModel.checkout(p).observe(viewLifecycleOwner) { response ->
                if (response != null && response.isResponseService()) {
                    val res = response.data
                    // A null or empty basketId is treated as a failed checkout even when the
                    // response itself succeeded.
                    if (res?.basketId != "" && res?.basketId != null) {
                        mnpViewModel.donorOperator = res.basketId
                        mnpViewModel.recipientOperator = res.referenceNumber
                        mnpViewModel.discount.value =
                            res.cost
                        mnpViewModel.fee.value =
                            formatAmount(
                                BigDecimal(mnpViewModel.discount.value ?: 0.0).setScale(2, RoundingMode.HALF_EVEN)
                                    .toDouble()
                            ).replace(".", ",").plus("€")
                        // A missing upfront discount counts as 0.0, which also leaves enabled
                        // false, because enabled is true only for an amount above 0.
                        mnpViewModel.totalAmount.value =
                            res.upfrontDiscount ?: 0.0
                        mnpViewModel.totalAmount.value?.let { enabled ->
                            mnpViewModel.enabled.value = enabled > 0
                        }
                        // Total text is cost plus upfront discount, formatted like the fee: 5.0 +
                        // 2.5 = 7.5 gives "7,5€".
                        mnpViewModel.tax.value =
                            formatAmount(
                                BigDecimal((mnpViewModel.discount.value
                                    ?: 0.0).plus(mnpViewModel.totalAmount.value ?: 0.0))
                                    .setScale(2, RoundingMode.HALF_EVEN).toDouble()
                            ).replace(".", ",")
                                .plus("€")
                        val dash = dashboardViewModel.selectedLine.value
                        // Stores whether the cost fits within the selected line's credit, for
                        // example cost 10.0 and credit 12.0 gives true.
                        mnpViewModel.offerName.value =
                            mnpViewModel.discount.value!! <= dash?.credit!!

                        // With no photo (eSIM, or none taken) the checkout alone is enough to move
                        // on.
                        if (file == null) {
                            navigateTo(R.id.to_next_mnp_choose_sim_fragment)
                        } else {
                            // The photo is compressed before upload and tagged with the checkout's
                            // referenceNumber and basketId and the selected line's customerId, or
                            // "" when there is none.
                            mnpViewModel.uploadDocument(
                                PhotoCompressor.getInstance()
                                    .compressPhoto(requireContext(), file),
                                res.referenceNumber,
                                res.basketId,
                                "consumer",
                                null,
                                null,
                                dashboardViewModel.selectedLine.value?.customerId ?: ""
                            )
                                .observe(viewLifecycleOwner) { uploadResponse ->
                                    if (uploadResponse != null) {
                                        // Only a service response from the upload advances; any
                                        // other non-null response shows the generic error and
                                        // keeps the user here.
                                        if (uploadResponse.isResponseService()) {
                                            setLoadingVisible(false)
                                            navigateTo(R.id.to_next_mnp_choose_sim_fragment)
                                        } else {
                                            setLoadingVisible(false)
                                            activity.showGenericErrorDialog(childFragmentManager)
                                        }
                                    }
                                }
                        }
                    } else {
                        setLoadingVisible(false)
                        activity.showGenericErrorDialog(childFragmentManager)
                    }
                } else if (response != null && response.isErrorResponse()) {
                    setLoadingVisible(false)
                    activity.showGenericErrorDialog(childFragmentManager)
                }
            }
        }
    }

    /**
     * Whole numbers print without decimals (10.0 gives "10"), others use Double's default text
     * (7.5 gives "7.5"). Callers then swap "." for "," and append "€".
     */
    private fun formatAmount(amount: Double?): String {
        return if (amount == amount?.toLong()?.toDouble()) {
            String.format("%d", amount?.toLong())
        } else {
            String.format("%s", amount)
        }
    }
}
