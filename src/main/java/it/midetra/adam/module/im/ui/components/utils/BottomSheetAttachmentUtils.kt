/*
 * Starts the pickers and capture screens behind the attachment choices. Contact, file, location
 * and both video actions call startActivityForResult on the given Activity. Their results
 * therefore come back to that Activity under the Constant request codes CONTACT_CODE, FILE_CODE,
 * LOCATION_CODE or PICK_VIDEO_CODE. The image action is handed to ImagePicker instead. The image
 * and recording actions first create their DirectoryManager directory when it is missing.
 */
package it.midetra.adam.module.im.ui.components.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import it.midetra.adam.module.im.helper.Constant
import it.midetra.adam.module.im.helper.DirectoryManager
import it.midetra.adam.module.im.helper.imagepicker.ImagePicker
import it.midetra.adam.module.im.helper.imagepicker.util.FileUtil
import it.midetra.adam.module.im.ui.activity.SharePositionActivity
import java.io.File

object BottomSheetAttachmentUtils {

    private fun checkPermission(permission: String, requestCode: Int, activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        }
    }

    fun onSelectContact(activity: Activity) {
        val pickContact = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        // Intent.setType clears the data URI set above, so the picker is resolved by the phone
        // content MIME type alone. The result arrives under Constant.CONTACT_CODE.
        pickContact.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        activity.startActivityForResult(pickContact, Constant.CONTACT_CODE)
    }

    /**
     * CATEGORY_OPENABLE limits the results to content that can be opened as a stream. The chooser
     * makes the user pick the app each time.
     */
    fun onSelectFile(activity: Activity) {
        val chooseFile = Intent(Intent.ACTION_GET_CONTENT)
        chooseFile.type = "*/*"
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
        val intent = Intent.createChooser(chooseFile, "Select a File to Upload")
        activity.startActivityForResult(intent, Constant.FILE_CODE)
    }

    /**
     * With acceptedFormat null, the accepted types fall back to PNG, JPG and JPEG. The save
     * directory is created before it is passed to ImagePicker.
     */
    fun onSelectImageFromCamera(activity: Activity, acceptedFormat: Array<String>? = null) {
        val dirToSave = File(
            DirectoryManager.getDirectory(
                DirectoryManager.Directory.IMAGE,
                activity
            )
        )
        if (!dirToSave.isDirectory)
            dirToSave.mkdirs()
        val mimeTypes =
            acceptedFormat ?: arrayOf<String>("image/png", "image/jpg", "image/jpeg")
        //fetch captured image
        ImagePicker.with(activity)
            .galleryMimeTypes(mimeTypes)
            .saveDir(dirToSave)
            .crop(0f, 0f)
            .start()
    }

    /**
     * Opens the app's own SharePositionActivity and expects its result under LOCATION_CODE.
     */
    fun onSelectLocation(activity: Activity) {
        val shareIntent = Intent(activity, SharePositionActivity::class.java)
        activity.startActivityForResult(shareIntent, Constant.LOCATION_CODE)
    }

    /**
     * The video directory is created even when no app can record. In that case nothing is started
     * and no result ever arrives.
     */
    fun onSelectRecordView(activity: Activity) {
        val directory = DirectoryManager.getDirectory(DirectoryManager.Directory.VIDEO, activity)
        var fileDir = File(directory)
        if (!fileDir.isDirectory) fileDir.mkdirs()
        val intent =
            Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        if (intent.resolveActivity(activity.packageManager) != null) {
            // These flags let the recording app read and write the provider URI passed in
            // EXTRA_OUTPUT.
            intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            // The camera app writes the recording to a new .mp4 in the video directory, reached
            // through the module's file provider.
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.packageName + ".adam.provider", FileUtil.getFile(fileDir, "mp4"))
            )
            // Uses the same request code as onSelectVideo, so both results reach the same
            // result branch.
            activity.startActivityForResult(intent, Constant.PICK_VIDEO_CODE)
        }
    }

    /**
     * Picks an existing video from external media storage rather than recording a new one.
     */
    fun onSelectVideo(activity: Activity) {
        val intent = Intent(
            Intent.ACTION_PICK,
            android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        )
        activity.startActivityForResult(intent, Constant.PICK_VIDEO_CODE)
    }
}
