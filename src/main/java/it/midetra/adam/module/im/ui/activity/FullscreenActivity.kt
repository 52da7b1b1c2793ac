/*
 * Shows one chat message's image or video full screen and lets taps switch the toolbar and system
 * bars on and off. onCreate reads the conversation and message ids from the intent extras, loads
 * the message through the IM facade and branches on its type. Images go straight into a zoomable
 * PhotoView. Videos are set up by a runnable posted 400 ms later. A single Handler orders the UI
 * changes: hide() drops the toolbar and later hides the system bars, and show() restores the bars
 * and later shows the toolbar, each cancelling the other's pending step.
 */
package it.midetra.adam.module.im.ui.activity

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback

import it.midetra.adam.module.im.ImComponent
import it.midetra.adam.module.im.databinding.ActivityFullscreenBinding
import it.midetra.adam.module.im.domain.ImageMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.MessageType
import it.midetra.adam.module.im.domain.VideoMessagePayloadModel
import it.midetra.adam.very.R
import it.midetra.eime.core.runtime.EimeRuntime

class FullscreenActivity: AppCompatActivity() {

    private lateinit var binding: ActivityFullscreenBinding
    /**
     * Falls back to "0" when the extra is missing; it is used only to load the conversation's
     * user, which is bound into the layout.
     */
    private var conversationId = "0"
    private lateinit var messageId : String
    /**
     * Stays null until initElements runs, and also when the facade returns no message; this value
     * is handed to the layout binding.
     */
    private var message: Message? = null
    private val imFacade =
        EimeRuntime.appComponents[ImComponent::class]

    /**
     * The view whose systemUiVisibility hide and show change: the PhotoView for images, the video
     * container for videos. No other message type sets it, so hideRunnablePart2 checks whether it
     * has been initialized.
     */
    private lateinit var viewContainer: View

    /**
     * Whether the toolbar is currently shown.
     */
    private var isFullscreen = false

    /**
     * Shared by every delayed runnable here, so one removeCallbacks call can cancel a pending step
     * before another is posted.
     */
    private val hideHandler = Handler()

    private fun getExtra() {
        intent.extras?.let { extra ->
            conversationId = extra.getString("conversationId") ?: "0"
            messageId = extra.getString("messageId") ?: ""
        }
    }

    /**
     * Second stage of hide(). IMMERSIVE_STICKY lets a swipe bring the bars back briefly without
     * clearing these flags.
     */
    @SuppressLint("InlinedApi")
    private val hideRunnablePart2 = Runnable {
        // Delayed removal of status and navigation bar
        if (!::viewContainer.isInitialized) return@Runnable
        viewContainer.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    /**
     * Second stage of show(), run UI_ANIMATION_DELAY (300 ms) after the system bars are restored.
     */
    private val showActionBarRunnable = Runnable {
        findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
    }

    private val hideRunnable = Runnable { hide() }

    /**
     * Posted by initVideo. It reads the payload as a video model, shows the spinner and container,
     * and wires up the player.
     */
    private val showVideoRunnable = Runnable{
        val videoPath = (message?.payload as VideoMessagePayloadModel).path
        val uri = Uri.parse(videoPath)

        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.container_video).visibility = View.VISIBLE

        // Configure the height and width
        findViewById<VideoView>(R.id.videoPlayer).minimumWidth = getScale().widthPixels
        findViewById<VideoView>(R.id.videoPlayer).minimumHeight = getScale().heightPixels

        findViewById<VideoView>(R.id.videoPlayer).setVideoURI(uri)

        // Every time the controller appears, the toolbar is shown with it.
        val mediaController = object : MediaController(this) {
            override fun show() {
                this@FullscreenActivity.findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                super.show()
            }
        }
        // addOnUnhandledKeyEventListener only exists from API 28. On that level, releasing Back
        // closes the controller and leaves the screen. The listener returns true, so it consumes
        // every unhandled key.
        if (SDK_INT >= Build.VERSION_CODES.P) {
            mediaController.addOnUnhandledKeyEventListener { _, event ->
                if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    mediaController.hide()
                    onBackPressed()
                }
                true
            }
        }
        findViewById<VideoView>(R.id.videoPlayer).setMediaController(mediaController)

        // The spinner stays visible until the video is prepared, and playback starts automatically
        // at that point.
        findViewById<VideoView>(R.id.videoPlayer).setOnPreparedListener {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            findViewById<VideoView>(R.id.videoPlayer).start()
        }
        findViewById<VideoView>(R.id.videoPlayer).setOnTouchListener (delayHideTouchListener)
        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own. The toast is skipped when the activity is already finishing.
        findViewById<VideoView>(R.id.videoPlayer).setOnErrorListener { _, _, _ ->
            if (!isFinishing) {
                runOnUiThread {
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    Toast.makeText(this, getString(R.string.toast_error_open_video), Toast.LENGTH_SHORT).show()
                }

            }
            true
        }
        findViewById<RelativeLayout>(R.id.container_video).setOnClickListener {
            toggle()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initImage(){
        viewContainer = findViewById(R.id.full_screen_image)
        val imagePath = (message?.payload as ImageMessagePayloadModel).path
        val uri = Uri.parse(imagePath)
        findViewById<PhotoView>(R.id.full_screen_image).visibility = View.VISIBLE
        findViewById<PhotoView>(R.id.full_screen_image).setImageURI(uri)
        findViewById<PhotoView>(R.id.full_screen_image).setOnClickListener {
            toggle()
        }
    }

    private fun initVideo(){
        // Removing any queued copy first means repeated calls still set up the player only once,
        // 400 ms after the last call.
        viewContainer = findViewById(R.id.container_video)
        hideHandler.removeCallbacks(showVideoRunnable)
        hideHandler.postDelayed(showVideoRunnable, 400)
    }

    private fun initElements(){
        message = imFacade.getMessageById(messageId)
        // Any type other than IMAGE or VIDEO leaves the screen empty and viewContainer unset.
        when(message?.type){
            MessageType.IMAGE ->{
                initImage()
            }
            MessageType.VIDEO ->{
                initVideo()
            }
            else -> {}
        }
    }

    private fun initMaterialTransformation(){
        // Only runs on API 29 and up. Window features must be requested before the content view is
        // set.
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
            // Gives the content root a transition name so both container transforms animate it.
            findViewById<View>(android.R.id.content).transitionName = "messageContent"
            setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
            getWindow().sharedElementEnterTransition = MaterialContainerTransform().apply {
                addTarget(android.R.id.content)
                duration = 300L
            }
            getWindow().sharedElementReturnTransition = MaterialContainerTransform().apply {
                addTarget(android.R.id.content)
                duration = 250L
            }
        }
    }

    override fun onBackPressed() {
        // Playback is stopped and the player hidden before the activity exits through
        // super.onBackPressed.
        if(findViewById<View>(R.id.container_video).visibility == View.VISIBLE){
            findViewById<VideoView>(R.id.videoPlayer).stopPlayback()
            findViewById<VideoView>(R.id.videoPlayer).visibility = View.GONE
        }
        super.onBackPressed()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Placed before super.onCreate and setContentView because requestFeature is only accepted
        // before the content is added.
        initMaterialTransformation()

        super.onCreate(savedInstanceState)
        getExtra()

        // Set up the user interface
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fullscreen)

        // Has to come after setContentView because the init methods look up views. It also has to
        // come before binding.message so the binding receives the loaded message.
        initElements()

        binding.activity = this
        binding.message = message
        binding.lifecycleOwner = this

        isFullscreen = false
        binding.executePendingBindings()

        /**
         * Load the user of the conversation and bind it.
         */
        imFacade.getUserById(conversationId).observe(this){ user->
            binding.user = user
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Hides the UI automatically 100 ms after creation, starting the hide sequence.
        delayedHide(100)
    }

    /**
     * isFullscreen is true after show() and false after hide(). For example, after the initial
     * auto-hide it is false, so the first tap calls show().
     */
    private fun toggle() {
        if (isFullscreen) {
            hide()
        } else {
            show()
        }
    }

    /**
     * Hides the toolbar at once. The system bars are hidden 300 ms later by hideRunnablePart2, and
     * any pending toolbar-show step is cancelled.
     */
    private fun hide() {
        // Hide UI first
        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        isFullscreen = false

        // Schedule a runnable to remove the status and navigation bar after a delay
        hideHandler.removeCallbacks(showActionBarRunnable)
        hideHandler.postDelayed(hideRunnablePart2, UI_ANIMATION_DELAY.toLong())
    }

    /**
     * Restores the system bars at once. The toolbar appears 300 ms later, and any pending bar-hide
     * step is cancelled.
     */
    @SuppressLint("InlinedApi")
    private fun show() {
        // Show the system bar
        viewContainer.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        isFullscreen = true

        // Schedule a runnable to show the toolbar after a delay
        hideHandler.removeCallbacks(hideRunnablePart2)
        hideHandler.postDelayed(showActionBarRunnable, UI_ANIMATION_DELAY.toLong())
    }

    /**
     * Schedules a call to hide() in [delayMillis], canceling any
     * previously scheduled calls.
     */
    private fun delayedHide(delayMillis: Int) {
        // Cancelling first means only the most recent request survives. Each touch-down therefore
        // restarts the 2000 ms countdown.
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(hideRunnable, delayMillis.toLong())
    }

    /**
     * Returns the default display's current size in pixels as a fresh DisplayMetrics each call.
     */
    private fun getScale():DisplayMetrics {
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        return displaymetrics
    }

    companion object {
        /**
         * Delay in milliseconds before hiding the UI after a touch.
         */
        private const val AUTO_HIDE_DELAY_MILLIS = 2000

        /**
         * Delay in milliseconds between a toolbar change and a change
         * of the status and navigation bar.
         */
        private const val UI_ANIMATION_DELAY = 300
    }

    /**
     * Touch-down postpones the auto-hide and touch-up toggles the UI. Returning false lets
     * VideoView keep handling the touch itself.
     */
    private val delayHideTouchListener = View.OnTouchListener { _, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> delayedHide(AUTO_HIDE_DELAY_MILLIS)
            MotionEvent.ACTION_UP -> toggle()
        }
        false
    }

}
