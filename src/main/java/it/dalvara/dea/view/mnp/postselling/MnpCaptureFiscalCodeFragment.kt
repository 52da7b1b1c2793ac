/*
 * Runs the screen where the user photographs a fiscal code document, types the code and uploads
 * the photo. Camera and form state live in an activity-scoped CameraStateHolder, which
 * onViewCreated partly resets. The Compose content switches between a full-screen CameraPreview
 * and a form inside a bottom-sheet scaffold, depending on shouldShowCamera. The Open camera button
 * goes through the permission check to show the camera. The capture callback flips the state to
 * show the photo, which expands the sheet holding Back and Next. Next calls submitFiscalCode,
 * which checks the typed code against mnpViewModel.address, compresses the photo and observes the
 * upload result to navigate or show the exit dialog.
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.camera.CameraPreview
import app.camera.CameraStateHolder
import app.camera.MnpFiscalCodeState
import app.helpers.getAppMediaDir
import app.helpers.isResponseService
import app.helpers.showExitDialog
import app.photo.PhotoCompressor
import app.inject.BaseFragment
import app.ui.theme.AppFonts.nunitoSans
import app.ui.theme.ResourceSpUnits.dimensionSp
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.dea.view.mnp.MnpViewModel
import java.util.Locale
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

/**
 * Needed because BottomSheetScaffold, BottomSheetState and rememberBottomSheetState are
 * experimental Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
class MnpCaptureFiscalCodeFragment : BaseFragment() {

    /**
     * Scoped to the activity and created as MnpCaptureFiscalCodeViewModelImpl, but used only
     * through the CameraStateHolder type. Its state outlives this fragment's view, so
     * onViewCreated must reset the fields left over from an earlier visit.
     */
    private val captureViewModel: CameraStateHolder by activityViewModels<MnpCaptureFiscalCodeViewModelImpl>()
    private val mnpViewModel by activityViewModels<MnpViewModel>()
    private val dashboardViewModel by activityViewModels<DashboardViewModel>()

    /**
     * A single background thread handed to CameraPreview; it is shut down in onDestroy.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Registered as a field initializer so that registration happens before the fragment starts,
     * which the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onCameraPermissionResult(isGranted)
        }

    /**
     * Granting shows the camera right away; a denial leaves the screen by popping the back stack
     * rather than staying on the form.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            captureViewModel.updateCameraState(
                shouldShowCamera = true
            )
        } else {
            // Permission denied
            findNavController().popBackStack()
        }
    }

    /**
     * Returns an empty ComposeView; onViewCreated casts the view back to ComposeView and sets its
     * content there.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        // After shutdown the executor finishes tasks already submitted but rejects new ones, so it
        // must not be used once the fragment is destroyed.
        executor.shutdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoadingVisible(false)
        // Clears the photo from a previous visit by writing straight into the shared state object,
        // without going through updateCameraState.
        captureViewModel.getState().value.photoUri = null
        captureViewModel.getState().value.shouldShowPhoto = false
        // Seeds the value the typed code is compared against, using an empty string when address
        // is null.
        captureViewModel.getState().value.originalFiscalCode.value = mnpViewModel.address ?: ""
        (view as ComposeView).setContent {
            // Reads the holder's state on each composition, so the whole screen is either the
            // camera or the form, never both.
            if (captureViewModel.getState().value.shouldShowCamera) {
                CameraPreview(
                    outputDirectory = requireActivity().getAppMediaDir(),
                    executor = executor,
                    onImageCaptured = this@MnpCaptureFiscalCodeFragment::showCapturedImage,
                    onError = {},
                )

            } else {
                // A scope tied to this composition, needed because expanding the sheet is a
                // suspend call.
                val coroutineScope = rememberCoroutineScope()
                val scaffoldState = rememberBottomSheetScaffoldState(
                    bottomSheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
                )
                // A peek height of zero hides the sheet completely, so Back and Next cannot be
                // reached until something calls expand().
                BottomSheetScaffold(
                    sheetContent = { BottomButtons(Modifier, captureViewModel.getState().value) },
                    scaffoldState = scaffoldState,
                    sheetPeekHeight = 0.dp,
                    content = {
                        ConstraintContent(
                            onClick = {
                                coroutineScope.launch { scaffoldState.bottomSheetState.expand() }
                            }
                        )
                    }
                )

            }
        }
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    // A back press while the camera is open only closes the camera and returns to
                    // the form; a second press leaves the screen.
                    if (captureViewModel.getState().value.shouldShowCamera) {
                        captureViewModel.updateCameraState(
                            shouldShowCamera = false
                        )
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // does not pile up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Capture callback from CameraPreview. Setting shouldShowPhoto to true also disables the Open
     * camera button and, through the LaunchedEffect in FiscalCodeForm, expands the bottom sheet.
     */
    private fun showCapturedImage(photoUri: Uri) {
        captureViewModel.updateCameraState(
            shouldShowCamera = false,
            shouldShowPhoto = true,
            photoUri = photoUri
        )
    }

    @Composable
    fun ConstraintContent(modifier: Modifier = Modifier, onClick: () -> Unit) {
        ConstraintLayout(
            modifier = modifier.fillMaxSize()
        ) {
            // Delegating through `by` reads the State's value, so this layout recomposes whenever
            // the holder publishes a new state.
            val uiState by captureViewModel.getState()
            val (headerRef, formRef) = createRefs()
            Header(
                modifier = Modifier.constrainAs(ref = headerRef) {
                    top.linkTo(anchor = parent.top)
                }
            )
            FiscalCodeForm(
                state = uiState,
                onClick = onClick,
                modifier = Modifier
                    .constrainAs(ref = formRef) {
                        top.linkTo(anchor = headerRef.bottom)
                        // With 20dp margins on both sides and fillToConstraints, the form is as
                        // wide as the parent minus 40dp.
                        start.linkTo(anchor = parent.start, margin = 20.dp)
                        end.linkTo(anchor = parent.end, margin = 20.dp)
                        width = Dimension.fillToConstraints
                    }
            )
        }

    }

    /**
     * A 70dp bar with the title centered and a close icon at the end that asks before leaving.
     */
    @Composable
    private fun Header(modifier: Modifier = Modifier) {
        Box(
            modifier = modifier
                .height(70.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(id = R.string.mnp_portability),
                color = colorResource(id = R.color.app_text_color),
                fontSize = dimensionSp(id = R.dimen.font_size_20),
                fontWeight = FontWeight.SemiBold,
                fontFamily = nunitoSans,
                modifier = Modifier.align(Alignment.Center)
            )

            Icon(
                painter = painterResource(id = R.drawable.icons_close),
                modifier = Modifier
                    .align(alignment = Alignment.CenterEnd)
                    .size(40.dp)
                    .clickable {
                        // Uses childFragmentManager, so the dialog belongs to this fragment.
                        showExitDialog(
                            childFragmentManager
                        )
                    },
                contentDescription = null
            )
        }
    }

    /**
     * Back pops the navigation stack; Next submits and is enabled only while state.isNextEnabled
     * is true.
     */
    @Composable
    fun BottomButtons(modifier: Modifier = Modifier, state: MnpFiscalCodeState) {
        val secondaryColor = colorResource(id = R.color.separator_color)
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = modifier
                .height(100.dp)
                .fillMaxWidth()
                .background(Color.White)
                .drawBehind {
                    // Drawn at y = 0 across the full width, giving a 2px separator along the top
                    // edge of the sheet.
                    drawLine(
                        secondaryColor,
                        start = Offset(x = 0f, y = 0f),
                        end = Offset(x = size.width, y = 0f),
                        strokeWidth = 2.0f
                    )
                }

        ) {
            androidx.compose.material.Button(
                onClick = { findNavController().popBackStack() },
                modifier = Modifier
                    .height(55.dp)
                    .padding(start = 20.dp),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                content = {
                    androidx.compose.material.Text(
                        text = stringResource(id = R.string.back)
                    )
                }
            )
            androidx.compose.material.Button(
                onClick = { submitFiscalCode(state = state) },
                modifier = Modifier
                    .height(55.dp)
                    .padding(end = 20.dp)
                    .defaultMinSize(minWidth = 150.dp),
                enabled = state.isNextEnabled,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(
                        id = R.color.colorPrimary
                    )
                ),
                content = {
                    androidx.compose.material.Text(
                        text = stringResource(id = R.string.next)
                    )
                }
            )
        }
    }

    private fun submitFiscalCode(state: MnpFiscalCodeState) {
        // The photo is uploaded only when the typed code matches the one of the request
        val original = mnpViewModel.address
        // Both sides are uppercased with the Italian locale, so lowercase typing still matches.
        // When address is null, the left side is null, it never equals a String, and submission
        // stops here.
        val codeToCheck = state.fiscalCode.value.uppercase(Locale.ITALY)
        if (original?.uppercase(Locale.ITALY) != codeToCheck) {
            return
        }

        // Without a captured photo nothing happens, and the loading indicator is not shown.
        val photoUri = state.photoUri ?: return
        // The loader is shown before compression and is hidden only when a non-null response
        // arrives.
        setLoadingVisible(true)
        // toFile only accepts a Uri with the file scheme and throws otherwise, so the capture must
        // have produced a file Uri.
        val photoFile = photoUri.toFile()
        // Called synchronously here, before the upload starts.
        val compressedPhotoFile = PhotoCompressor.getInstance().compressPhoto(requireContext(), photoFile)

        // Missing requestId, mnpCode or customerId are sent as empty strings; the customer type
        // and document type are fixed to "consumer" and "CF".
        mnpViewModel.uploadDocument(
            compressedPhotoFile,
            mnpViewModel.requestId.value ?: "",
            mnpViewModel.mnpCode.value ?: "",
            "consumer",
            "CF",
            mnpViewModel.address,
            dashboardViewModel.selectedLine.value?.customerId ?: ""
        ).observe(viewLifecycleOwner) { response ->
            if (response != null) {
                setLoadingVisible(false)
                // A successful response moves on to the next step; any other response offers to
                // exit the flow.
                if (response.isResponseService()) {
                    // save success - next pages
                    navigateTo(R.id.to_next_mnp_fiscal_code_fragment)
                } else {
                    // handle error
                    showExitDialog(childFragmentManager)
                }
            }
        }
    }

    /**
     * Shows the title, the description, the Open camera button and the code field. onClick is the
     * sheet-expanding action passed down from ConstraintContent.
     */
    @Composable
    fun FiscalCodeForm(
        modifier: Modifier = Modifier,
        state: MnpFiscalCodeState,
        onClick: () -> Unit
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.mnp_photograph_fiscal_code),
                color = colorResource(id = R.color.generic_text_color),
                fontSize = dimensionSp(id = R.dimen.font_size_20),
                fontWeight = FontWeight.Bold,
                fontFamily = nunitoSans,
                maxLines = 2,
                modifier = Modifier
                    .padding(top = 30.dp)
            )
            Text(
                text = stringResource(id = R.string.mnp_photograph_fiscal_code_description),
                color = colorResource(id = R.color.app_text_color),
                fontSize = dimensionSp(id = R.dimen.font_size_16),
                fontWeight = FontWeight.SemiBold,
                fontFamily = nunitoSans,
                maxLines = 2,
                modifier = Modifier
                    .padding(vertical = 16.dp)
            )
            // Once a photo exists, the button border and label turn to the disabled color,
            // matching the button becoming disabled.
            val color = colorResource(
                id = if (state.shouldShowPhoto) R.color.disabled_button_text_color else R.color.colorPrimary
            )
            OutlinedButton(
                onClick = { requestCameraPermission() },
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(),
                enabled = !state.shouldShowPhoto,
                border = BorderStroke(1.dp, color)
            ) {
                Text(text = stringResource(id = R.string.mnp_open_camera), color = color)
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Once a photo is attached, the sheet with the Back/Next buttons is expanded.
            LaunchedEffect(state.shouldShowPhoto) {
                if (state.shouldShowPhoto) onClick()
            }


            // This is a color resource id; it is resolved with colorResource below.
            val secondaryColor = R.color.text_input_box_color_active
            // Each keystroke writes the text into state.fiscalCode and then passes that same
            // holder to updateCameraState, so the state holder sees the new value.
            TextField(
                value = state.fiscalCode.value,
                onValueChange = {
                    state.fiscalCode.value = it
                    captureViewModel.updateCameraState(fiscalCode = state.fiscalCode)
                },
                modifier = Modifier
                    .padding(0.dp)
                    .fillMaxWidth()
                    .background(Color.Transparent),
                textStyle = TextStyle.Default.copy(fontSize = 16.sp, fontFamily = nunitoSans),
                label = {
                    Text(text = stringResource(id = R.string.mnp_fiscal_code))
                },
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = colorResource(id = R.color.text_input_box_color),
                    focusedLabelColor = colorResource(
                        id = secondaryColor
                    )
                ),
            )
        }
    }

    /**
     * Uses the Activity Result flow only when the permission is missing; if it is already granted,
     * the camera is shown directly without going through onCameraPermissionResult.
     */
    private fun requestCameraPermission() {
        val granted = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        )

        if (granted == PackageManager.PERMISSION_GRANTED) {
            // Permission is granted, we can proceed
            captureViewModel.updateCameraState(
                shouldShowCamera = true
            )
        } else {
            // Permission is not granted, request it
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
