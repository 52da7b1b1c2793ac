/*
 * Base fragment that shows loading dialogs through the UI-thread helper, can prompt for location
 * settings, and launches gallery, camera and document activities. Each launch method starts an
 * external activity with its own request code. onActivityResult then copies or checks the result
 * and reports it to mediaListener. The shared filePath links the two halves: createTempFile sets
 * it before a camera launch or a gallery copy, and the result handler reads it back. It is saved
 * in onSaveInstanceState and restored in onActivityCreated, so a camera result still finds its
 * file after the fragment is recreated. Results are delivered only if mediaListener was set
 * beforehand.
 */
package it.midetra.talk.eime.presentation;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.BinaryFileHelper;
import it.midetra.talk.eime.core.foundations.helpers.DateTime;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.foundations.storage.DirectoryManager;
import it.midetra.talk.eime.core.foundations.storage.Storage;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.dialog.TwoOptionsDialog;
import it.midetra.talk.eime.presentation.view.events.MediaListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment ancestor class. Implements dialog loading show/hide functions
 * with Bar loading and Loading with message.<br/>
 * Implements camera and picture picker/creator logic.
 */
public abstract class BaseFragment extends Fragment implements MediaListener {

    public static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * Limit in decimal megabytes. A document is refused once its whole-megabyte size reaches this
     * value, so 9,999,999 bytes passes and 10,000,000 bytes is refused.
     */
    public static final int MAX_DOCUMENT_SIZE = 10;

    /**
     * Request codes that tell the five external activities apart in onActivityResult. They must
     * stay distinct from each other.
     */
    private static final int TAKE_DOCUMENT_CODE = 1015;
    private static final int TAKE_PHOTO_CODE = 1012;
    private static final int PICK_PHOTO_CODE = 1011;
    private static final int TAKE_VIDEO_CODE = 1014;
    private static final int PICK_VIDEO_CODE = 1013;
    /**
     * Bundle key under which filePath is kept across recreation.
     */
    private static final String CHOSEN_PATH_PARAM = "CHOSEN_PATH_PARAM";

    /**
     * Selectors passed to dialogAction.
     */
    private static final int SHOW = 0;
    private static final int DISMISS = 1;

    /**
     * Absolute path of the last file made by createTempFile. The camera writes here, gallery picks
     * are copied here, and this path is what the listener receives.
     */
    private String filePath;
    private int MAX_ATTACHMENT_COUNT = 1;
    private ArrayList<String> docPaths = new ArrayList<>();

    /**
     * Receives outcomes from onActivityResult. Every callback there is skipped while this is null.
     */
    public MediaListener mediaListener;
    /**
     * Most recent loading dialog. Each showDialogLoading call replaces it.
     */
    public Dialog dialogLoading;
    /**
     * Kept so that a prompt still showing can be dismissed before a new one opens, and so its
     * buttons can close it.
     */
    TwoOptionsDialog twoOptionsDialog = null;
    /**
     * Set in onAttach only when the host is a BaseActivity; otherwise it stays null.
     */
    public BaseActivity baseActivity;

    /**
     * Create temp file in the given external directory and remember its path
     *
     * @param fileExtension .mp4 or .jpg
     * @param directory
     * @return the created file
     * @throws IOException
     */
    private File createTempFile(String fileExtension, String directory) throws IOException {
        // The timestamp is the prefix, and File.createTempFile adds random characters and the
        // extension, so two calls never share a name.
        String timeStamp = String.valueOf(DateTime.getTimestamp());
        // App-specific external directory for the given type. getActivity() must be non-null here.
        File storageDir = getActivity().getExternalFilesDir(directory);
        File image = File.createTempFile(timeStamp, fileExtension, storageDir);
        // Stored as a side effect so the result handler can find the file after the external
        // activity returns.
        filePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Dismiss the current dialog, if any, before it is replaced by a new one
     */
    private void dismissPreviousDialog() {
        // Held in a local so the queued runnable dismisses this dialog, not whatever dialogLoading
        // points to once the new one has been assigned.
        final Dialog previous = dialogLoading;
        if (previous != null)
            UtilsApp.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    previous.dismiss();
                }
            });
    }

    /**
     * Posts show or dismiss to UtilsApp.runOnUIThread. The runnable reads dialogLoading when it
     * runs, so it acts on the dialog that is current at that moment.
     */
    private void dialogAction(final int showOrHide) {
        UtilsApp.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                switch (showOrHide) {
                    case SHOW:
                        dialogLoading.show();
                        break;
                    case DISMISS:
                        dialogLoading.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Show a dialog proposing to open the location settings
     */
    public void buildAlertMessageNoGps() {
        // The prompt needs a live activity for its fragment manager and for starting the settings
        // screen.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Close a prompt that is still on screen so that at most one is visible.
        if (twoOptionsDialog != null && twoOptionsDialog.isShowing()) {
            twoOptionsDialog.dismiss();
        }
        // The first listener opens the system location settings and then closes the prompt; the
        // second listener only closes it.
        twoOptionsDialog = new TwoOptionsDialog(true, true, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
                if (twoOptionsDialog != null) {
                    twoOptionsDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (twoOptionsDialog != null) {
                    twoOptionsDialog.dismiss();
                }
            }
        }, TwoOptionsDialog.DIALOG_TYPE.NO_GPS);
        twoOptionsDialog.showOnlyOnce(getActivity().getSupportFragmentManager(), TwoOptionsDialog.TAG);

    }

    /**
     * You need to implement MediaListener listener to interact with this method
     */
    public void chooseImage() {
        // startActivityForResult needs the fragment attached. When it is not, nothing is launched
        // and no callback follows.
        if (isAdded()) {
            Intent choosePhotoIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Launch only when some app handles the pick; otherwise the call does nothing.
            if (UtilsApp.canResolveIntent(getActivity(), choosePhotoIntent)) {
                startActivityForResult(choosePhotoIntent, PICK_PHOTO_CODE);
            }
        }
    }

    /**
     * You need to implement MediaListener listener to interact with this method
     */
    public void chooseVideo() {
        if (isAdded()) {
            Intent chooseVideoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            if (UtilsApp.canResolveIntent(getActivity(), chooseVideoIntent)) {
                startActivityForResult(chooseVideoIntent, PICK_VIDEO_CODE);
            }
        }
    }

    /**
     * Hide current dialog
     */
    public void dismissDialogLoading() {
        try {
            if (dialogLoading != null)
                dialogAction(DISMISS);
        } catch (Exception e) {
            ErrorManager.exception(e);
        }
    }

    /**
     * Restore the chosen file path after recreation
     *
     * @param savedInstanceState
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(false);
        if (savedInstanceState != null && savedInstanceState.containsKey(CHOSEN_PATH_PARAM)) {
            filePath = savedInstanceState.getString(CHOSEN_PATH_PARAM);
        }
    }

    /**
     * Managing callback routine from external activities.<br/>
     * Choose if call error or success callback on the basis if requestCode and resultCode are ok.
     *
     * @param requestCode Request identifier
     * @param resultCode Response result code
     * @param context Result intent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent context) {
        Uri selectedImage;
        switch (requestCode) {
            // Gallery picks look up the item's file path in the DATA column, then copy the file
            // into a new temp file so the listener gets a path in app storage.
            case PICK_PHOTO_CODE:
            case PICK_VIDEO_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Here the parameter named context is the result intent; its data is the URI
                    // of the picked item.
                    selectedImage = context.getData();
                    // The Images DATA column is used for videos as well.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    try {
                        // Photos get .jpg in Pictures and videos get .mp4 in Movies. This call
                        // also sets filePath as the copy destination.
                        createTempFile(requestCode == PICK_PHOTO_CODE ? ".jpg" : ".mp4", requestCode == PICK_PHOTO_CODE ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
                    } catch (IOException e) {
                        ErrorManager.exception(e);
                        if (mediaListener != null)
                            mediaListener.onError(null);
                        // If the temp file cannot be created, the listener gets onError and no
                        // copy is attempted.
                        break;
                    }
                    // copyFile returns whether the copy succeeded, which decides between
                    // onMediaChosen and onError.
                    boolean result = BinaryFileHelper.copyFile(picturePath, filePath);
                    if (mediaListener != null) {
                        if (result) {
                            // Media results pass a null display name and a size of 0.
                            mediaListener.onMediaChosen(requestCode == PICK_PHOTO_CODE ? MediaListener.MEDIA.IMAGE : MediaListener.MEDIA.VIDEO, filePath, null, 0l);
                            break;
                        } else {
                            mediaListener.onError(null);
                        }
                    }
                }
                // A non-OK pick result, such as a cancel, produces no callback at all.
                break;
            case TAKE_PHOTO_CODE:
            case TAKE_VIDEO_CODE:
                // The camera wrote to filePath through EXTRA_OUTPUT. The listener is called on an
                // OK result, with or without a result intent.
                if (resultCode == Activity.RESULT_OK) {
                    // After recreation, filePath here comes from the saved bundle restored in
                    // onActivityCreated.
                    if (mediaListener != null)
                        mediaListener.onMediaChosen(requestCode == TAKE_PHOTO_CODE ? MediaListener.MEDIA.IMAGE : MediaListener.MEDIA.VIDEO, filePath, null, 0l);
                }
                break;
            // Document flow: read the name and size from the provider, enforce the size and
            // extension limits, then stream the content into the FILE storage directory.
            case TAKE_DOCUMENT_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri uri = context.getData();
                        // Defaults apply when the provider returns no row: an empty name, and size
                        // 0, which always passes the size check.
                        String displayName = "";
                        long size = 0;
                        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            displayName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                            size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
                        }
                        if (cursor != null)
                            cursor.close();
                        // Integer division truncates. For example, 10,500,000 bytes gives 10 and
                        // is refused, while 9,999,999 gives 9 and passes.
                        long sizeMB = size / 1000 / 1000;
                        if (sizeMB >= MAX_DOCUMENT_SIZE) {
                            Toast toast = Toast.makeText(Android.getContext(), R.string.eime_error_document_large, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            // Returns without calling the listener, so neither onMediaChosen nor
                            // onError fires.
                            return;
                        }
                        String extension;
                        // For content URIs the extension comes from the resolver's MIME type; for
                        // other schemes it comes from the path.
                        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                            ContentResolver cr = getActivity().getContentResolver();
                            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri));
                        } else {
                            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
                        }
                        // Allowed extensions, matched case-sensitively. A null extension, such as
                        // from an unknown MIME type, is not in the list and is rejected.
                        List<String> list = Arrays.asList("zip", "rar", "mp3", "pdf", "doc", "docx", "dot", "dotx", "ppt", "pptx", "xls", "xlsx", "txt");
                        if (!list.contains(extension)) {
                            Toast toast = Toast.makeText(Android.getContext(), R.string.eime_error_unsupported_attachment, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }
                        // Documents are stored in the directory the storage layer assigns to
                        // files.
                        DirectoryManager man = Storage.getDirectoryManager(DirectoryManager.Directory.FILE);
                        String dir = man.getPath();

                        // keep only the last path segment so the provider's name cannot escape the directory
                        File f = new File(dir, new File(displayName).getName());
                        // Try-with-resources closes both streams, also on failure. A file that
                        // already has this name is overwritten, because FileOutputStream truncates
                        // it.
                        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
                            f.createNewFile();
                            try (OutputStream out = new FileOutputStream(f)) {
                                // If the stream is null, the new file stays empty and is still
                                // reported to the listener.
                                if (in != null) {
                                    byte[] buf = new byte[4096];
                                    int len;
                                    // Copies in 4 KB chunks until read returns -1 at end of
                                    // stream.
                                    while ((len = in.read(buf)) > 0) {
                                        out.write(buf, 0, len);
                                    }
                                }
                            }
                        }
                        // Document results carry the stored path, the provider's display name and
                        // the size in bytes.
                        if (mediaListener != null)
                            mediaListener.onMediaChosen(MediaListener.MEDIA.DOCUMENT, f.getPath(), displayName, size);
                    } catch (Exception e) {
                        // Any failure in the document flow is logged and shown as a toast, and the
                        // listener is not told.
                        ErrorManager.exception(e);
                        UtilsApp.showToast(R.string.eime_error_document_saving);
                    }
                    break;
                } else {
                    // A cancelled or failed document pick reports onError with a null description.
                    if (mediaListener != null)
                        mediaListener.onError(null);
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // baseActivity stays null for hosts that do not extend BaseActivity.
        if (context instanceof BaseActivity)
            baseActivity = (BaseActivity) context;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard and closes any dialog that is still showing before the view goes
        // away.
        UtilsApp.hideKeyboard(getView());
        if (dialogLoading != null && dialogLoading.isShowing())
            dialogLoading.dismiss();
    }

    /**
     * Save reference to the chosen file path
     * @param outState
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!ErrorManager.check(outState != null)) {
            return;
        }
        // Saved only once a temp file exists, so a camera result delivered after recreation can
        // still find its file.
        if (filePath != null)
            outState.putString(CHOSEN_PATH_PARAM, filePath);
    }

    /**
     * Empty MediaListener methods so subclasses override only the ones they need.
     */
    @Override
    public void onError(String description) {

    }

    @Override
    public void onMediaChosen(MEDIA type, String path) {

    }

    @Override
    public void onMediaChosen(MEDIA type, String path, String displayName, long size) {

    }

    /**
     * @param message Show a custom dialog message
     */
    public void showDialogLoading(int message) {
        try {
            dismissPreviousDialog();
            // A missing activity throws here; the exception is caught and reported, and no dialog
            // is shown.
            dialogLoading = UtilsApp.getLoadingPopupMessage(getActivity().getResources().getString(message), getActivity());
            if (dialogLoading != null)
                dialogAction(SHOW);
        } catch (Exception e) {
            ErrorManager.exception(e);
        }
    }

    /**
     * @param message Show a custom dialog message
     */
    public void showDialogLoading(String message) {
        try {
            dismissPreviousDialog();
            dialogLoading = UtilsApp.getLoadingPopupMessage(message, getActivity());
            if (dialogLoading != null)
                dialogAction(SHOW);
        } catch (Exception e) {
            ErrorManager.exception(e);
        }
    }

    /**
     * Show dialog with standard message.
     */
    public void showDialogLoading() {
        try {
            dismissPreviousDialog();
            dialogLoading = UtilsApp.getLoadingPopupMessage(getActivity().getResources().getString(R.string.eime_msg_loading), getActivity());
            if (dialogLoading != null)
                dialogAction(SHOW);
        } catch (Exception e) {
            // Unlike the other overloads, failures here are only logged, not passed to
            // ErrorManager.
            EIMeLogger.e(TAG, e.getMessage());
        }
    }

    /**
     * You need to implement MediaListener listener to interact with this method
     */
    public void takeDocument() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any openable type. Filtering by extension and size happens in onActivityResult.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, TAKE_DOCUMENT_CODE);
        } catch (ActivityNotFoundException ex) {
            ErrorManager.exception(ex);
            UtilsApp.showToast(R.string.eime_error_generic);
        }
    }

    /**
     * You need to implement MediaListener listener to interact with this method
     */
    public void takePicture() {
        PackageManager pm = null;
        if (getContext() != null) {
            pm = getContext().getPackageManager();
        }
        // Requires both a camera and autofocus, so devices with only a fixed-focus camera get the
        // no-camera toast.
        boolean isCameraEnabled = pm != null && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
        if (!isCameraEnabled) {
            UtilsApp.showToast(R.string.eime_error_no_camera);
            return;
        }
        if (isAdded()) {
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Proceed only if some camera app can take the capture intent.
            if (takePhotoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                File photoFile = null;
                try {
                    // Creating the file sets filePath, which the TAKE_PHOTO_CODE result reports to
                    // the listener.
                    photoFile = createTempFile(".jpg", Environment.DIRECTORY_PICTURES);
                } catch (IOException e) {
                    ErrorManager.exception(e);
                }
                if (photoFile != null) {
                    // The FileProvider authority is the package name plus ".provider" and must
                    // match a provider declared with that authority.
                    Uri photoUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider",
                            photoFile);
                    if (photoUri != null) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                            photoUri = Uri.parse("file://" + photoFile.getAbsolutePath());
                            takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        // EXTRA_OUTPUT makes the camera app write the full capture to this URI
                        // instead of returning it in the result intent.
                        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        if (UtilsApp.canResolveIntent(getActivity(), takePhotoIntent)) {
                            startActivityForResult(takePhotoIntent, TAKE_PHOTO_CODE);
                        }
                    }
                }
            }
        }
    }

    /**
     * You need to implement MediaListener listener to interact with this method
     */
    public void takeVideo() {
        // Same flow as takePicture, but the .mp4 file goes in Movies and the launch uses
        // TAKE_VIDEO_CODE.
        PackageManager pm = null;
        if (getContext() != null) {
            pm = getContext().getPackageManager();
        }
        boolean isCameraEnabled = pm != null && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
        if (!isCameraEnabled) {
            UtilsApp.showToast(R.string.eime_error_no_camera);
            return;
        }
        if (isAdded()) {
            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            if (takeVideoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createTempFile(".mp4", Environment.DIRECTORY_MOVIES);
                } catch (IOException e) {
                    ErrorManager.exception(e);
                }
                if (photoFile != null) {
                    Uri photoUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider",
                            photoFile);
                    if (photoUri != null) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                            photoUri = Uri.parse("file://" + photoFile.getAbsolutePath());
                            takeVideoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        if (UtilsApp.canResolveIntent(getActivity(), takeVideoIntent)) {
                            startActivityForResult(takeVideoIntent, TAKE_VIDEO_CODE);
                        }
                    }
                }
            }
        }
    }

}
