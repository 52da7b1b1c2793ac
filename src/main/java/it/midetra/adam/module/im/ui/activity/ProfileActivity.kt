/*
 * Shows the user's nickname, status and avatar and lets them be edited and saved through the IM
 * component's EIME messages. On creation the layout is bound, the two edit rows are wired to a
 * bottom sheet dialog, and a LOAD USER_INFO request is sent; the reply whose identifier matches
 * fills the views. A picked image arrives in onActivityResult and is kept in imagePath. The save
 * menu item reads the current view texts and imagePath and sends a SAVE USER_INFO message.
 * loadData and onDestroy share the load subscription, which is disposed after the first matching
 * reply or when the activity is destroyed.
 */
package it.midetra.adam.module.im.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView

import io.reactivex.disposables.Disposable

import it.midetra.adam.module.im.ImComponent
import it.midetra.adam.module.im.data.repository.UserRepository
import it.midetra.adam.module.im.databinding.ActivityProfileBinding
import it.midetra.adam.module.im.helper.DirectoryManager
import it.midetra.adam.module.im.helper.imagepicker.ImagePicker
import it.midetra.adam.module.im.helper.imagepicker.util.FileUtil
import it.midetra.adam.very.R
import it.midetra.eime.core.component.EimeComponent
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK
import it.midetra.eime.core.component.active.source
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import unnamed.toEimeMessage

class ProfileActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProfileBinding
    /**
     * Subscription to the load-result bridge; loadData's handler clears it after a matching reply
     * and onDestroy clears it otherwise.
     */
    private var disposable: Disposable? = null
    /**
     * Path of the image picked in this session; null on save means AVATAR_CHANGED is sent as false
     * and no avatar data is added.
     */
    private var imagePath : String ?= null;


    /**
     * Edits made here only change the TextViews; nothing reaches the component until the save menu
     * item reads them back.
     */
    private fun initElements(){
        setSupportActionBar(binding.toolbar)
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = getString(R.string.toolbar_profile_title)

        val nicknameButton = findViewById<ConstraintLayout>(R.id.container_profile_nickname)
        nicknameButton.setOnClickListener(){
            // The dialog is prefilled with the current nickname, and the callback writes the
            // entered text back to the same TextView that onOptionsItemSelected later reads.
            showBottomSheetDialog("Inserisci il tuo nickname",findViewById<TextView>(
                R.id.text_view_nickname).text.toString(),"annulla", "invia",object : ProfileInteraction {
                override fun updateData(data: String) {
                    Toast.makeText(
                        this@ProfileActivity,
                        "Aggiorna nickname",
                        Toast.LENGTH_SHORT
                    ).show()
                    val textViewNickname = findViewById<TextView>(R.id.text_view_nickname)
                    textViewNickname.text = data
                }
            })
        }

        val statusButton = findViewById<ConstraintLayout>(R.id.container_profile_status)
        statusButton.setOnClickListener(){
            // Same flow as the nickname row, but for the status TextView.
            showBottomSheetDialog("Inserisci il tuo status",findViewById<TextView>(
                R.id.text_view_status).text.toString(),"annulla", "invia",object : ProfileInteraction {
                override fun updateData(data: String) {
                    Toast.makeText(this@ProfileActivity, "Aggiorna status", Toast.LENGTH_SHORT).show()
                    val textViewStatus = findViewById<TextView>(R.id.text_view_status)
                    textViewStatus.text = data
                }
            })
        }
    }

    private fun loadData(){

        // If no profile or user is stored, userID is null and is still passed as USER_ID.
        val profile = UserRepository(this).findUserProfile()
        val userID = profile?.user?.id

        val loadRequest = EimeMessage("LOAD", domain = "chat", subject = "USER_INFO").apply {
            arguments?.add("USER_ID",userID)
            resultRequested = true
        }
        val imComponent : ImComponent = EimeRuntime.appComponents.get(ImComponent::class)
        // The subscription is made before the request is sent so that a reply arriving right away
        // is not missed.
        disposable = imComponent.getReceiveResultLoadUserInfoBridge().getObservable().subscribe { m ->
            // Ignore results that answer other requests
            if (m.source().toEimeMessage().identifier != loadRequest.identifier) {
                return@subscribe
            }
            // Failed replies show only a toast and leave the views as they were.
            if (m.isOK()) {
                // The bridge callback can run off the main thread, so view updates are posted to
                // the UI thread; each of NICKNAME, STATUS and path is optional and a missing key
                // leaves its view unchanged.
                this.runOnUiThread { m.arguments?.let {
                    if (it.has("NICKNAME")) {
                        findViewById<TextView>(
                            R.id.text_view_nickname
                        ).setText(it.getString("NICKNAME"))
                    }
                    if (it.has("STATUS")) {
                        findViewById<TextView>(
                            R.id.text_view_status
                        ).setText(it.getString("STATUS"))
                    }
                    if (it.has("path")) {
                        findViewById<ShapeableImageView>(R.id.image_view_profile).setImageURI(
                            Uri.parse(it.getString("path"))
                        )
                    }
                } }
            } else {
                    this.runOnUiThread { Toast.makeText(this.applicationContext,"LOAD USER INFO FAILED", Toast.LENGTH_LONG).show() }
            }
            // Only a matching reply gets here, so the subscription ends after the first answer to
            // this request, successful or not.
            disposable?.dispose()
        }
        imComponent.inPort("INPUT").receiveMessage(loadRequest)
    }

    interface ProfileInteraction{
        public fun updateData(x : String)
    }
    /**
     * Inflates a new sheet on each call; the first button only dismisses, while the second passes
     * the edit text to the callback unchanged, even if it is empty, and then dismisses.
     */
    private fun showBottomSheetDialog(title : String , textEditText : String, firstButtonTitle: String, secondButtonTitle : String, profileInteraction: ProfileInteraction) {

        val  bottomSheetDialogView: View = layoutInflater.inflate(R.layout.profile_bottom_sheet_layout, null)
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetCustomStyle)
        // Focus is requested in the show listener because the edit text is only on screen once the
        // dialog is showing.
        bottomSheetDialog.setOnShowListener {
            val editText = bottomSheetDialogView.findViewById<EditText>(R.id.bottom_sheet_edit_text)
            editText.requestFocus()
        }
        bottomSheetDialog.setContentView(bottomSheetDialogView)
        bottomSheetDialogView.findViewById<EditText>(R.id.bottom_sheet_edit_text).setText(textEditText)
        bottomSheetDialogView.findViewById<TextView>(R.id.bottom_sheet_title).setText(title)
        bottomSheetDialogView.findViewById<Button>(R.id.bottom_sheet_first_button).setText(firstButtonTitle)
        bottomSheetDialogView.findViewById<Button>(R.id.bottom_sheet_second_button).setText(secondButtonTitle)
        bottomSheetDialogView.findViewById<Button>(R.id.bottom_sheet_first_button).setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialogView.findViewById<Button>(R.id.bottom_sheet_second_button).setOnClickListener {
            profileInteraction.updateData(bottomSheetDialogView.findViewById<EditText>(R.id.bottom_sheet_edit_text).text.toString())
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }


    /**
     * Any RESULT_OK result is handled whatever the requestCode. Only the path part of the returned
     * Uri is kept; it is treated as a file path both here and by BitmapFactory.decodeFile on save.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            val path = uri?.path
            path?.let {
                Toast.makeText(this, "Immagine presa", Toast.LENGTH_SHORT).show()
                findViewById<ShapeableImageView>(R.id.image_view_profile).setImageURI(Uri.parse(it))
                imagePath = it
            }
        }
        else if (resultCode == ImagePicker.RESULT_ERROR) {
            // Picker errors are shown as a toast and leave imagePath unchanged.
            Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The binding must be set before initElements and loadData, because both look up views in the
     * inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        binding.activity = this
        binding.lifecycleOwner = this
        initElements()
        loadData()
    }

    override fun onDestroy() {
        // Covers the case where the activity ends before the load reply arrives.
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_save ->{
                // No subscription is made for the save, so its outcome is not reported on this
                // screen.
                val saveRequest = EimeMessage("SAVE", domain = "chat", subject = "USER_INFO")

                // When a new image was picked, its path, AVATAR_CHANGED true, the image as Base64
                // PNG, and a MIME type are added.
                imagePath?.let{
                    saveRequest.arguments?.add("path",it)
                    saveRequest.arguments?.add("AVATAR_CHANGED",true)
                    // decodeFile gives null for an unreadable file; compress is then skipped and
                    // no bytes are written to the stream.
                    val image = BitmapFactory.decodeFile(it)
                    var str = ""
                    var byteStream: ByteArrayOutputStream? = null

                    try {
                        byteStream = ByteArrayOutputStream()
                        // PNG is lossless, so Android ignores the quality value of 90 for this
                        // format.
                        image?.compress(Bitmap.CompressFormat.PNG, 90, byteStream)
                        val bytes = byteStream.toByteArray()
                        // NO_WRAP keeps the Base64 text on a single line with no line breaks.
                        str = Base64.encodeToString(bytes, Base64.NO_WRAP)
                    }
                    finally {
                        try {
                            byteStream?.close()
                        } catch (e: IOException) {
                            AdamLogger.e("SAVE AVATAR BITMAP ERROR", "ByteArrayOutputStream was not closed")
                        }
                    }
                    saveRequest.arguments?.add("avatar",str)
                    // The MIME type comes from the file path, with image/png used when none can be
                    // found.
                    val mimeType = FileUtil.getMimeType(it)?: "image/png"
                    saveRequest.arguments?.add("mime",mimeType)
                }?: run {
                    saveRequest.arguments?.add("AVATAR_CHANGED",false);
                }

                val nickname = findViewById<TextView>(R.id.text_view_nickname).text
                // Empty nickname or status texts are left out of the request rather than sent as
                // empty values.
                if(nickname != null && nickname.isNotEmpty())
                    saveRequest.arguments?.add("NICKNAME",findViewById<TextView>(
                        R.id.text_view_nickname).text.toString())

                val status = findViewById<TextView>(R.id.text_view_status).text
                if(status != null && status.isNotEmpty())
                    saveRequest.arguments?.add("STATUS",findViewById<TextView>(
                        R.id.text_view_status).text.toString())

                val imComponent : EimeComponent = EimeRuntime.appComponents.get(ImComponent::class)
                imComponent.inPort("INPUT").receiveMessage(saveRequest)
                // Returning true marks the menu item as handled.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Makes sure the image directory exists, then opens ImagePicker limited to PNG and JPEG
     * gallery images with output in that directory; the result comes back through
     * onActivityResult.
     */
    fun onSelectImage() {
        val dir = DirectoryManager.getDirectory(
            DirectoryManager.Directory.IMAGE,
            this
        )
        val saveDir = File(dir)
        if (!saveDir.isDirectory) {
            saveDir.mkdirs()
        }
        val builder = ImagePicker.with(this)
        builder.galleryMimeTypes(
            arrayOf(
                "image/png",
                "image/jpg",
                "image/jpeg"
            )
        )
            .saveDir(saveDir)
            .crop(0F, 0F)
        builder.start()
    }

}
