/*
 * Shows the support chat for the currently selected line by hosting a ChatFragment inside a
 * container. onCreate takes the shared view model from the application, resolves the session id
 * and conversation, reads an optional SHOW_INPUT_CHAT flag, builds the views and only then adds
 * the fragment. refreshViews switches between the message frame and an empty placeholder based on
 * the stored message count. When input is hidden, it also shows a label with a clickable support
 * link through addSupportLink and openLink. Activity results and permission results are passed on
 * to the fragment.
 */
package it.dalvara.dea.view.support.chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.ChatFragment
import app.chat.HiltChatActivity
import app.dea.DeaAuthManager
import app.dea.TriplettaHelper
import it.midetra.adam.module.im.domain.Conversation
import it.very.mobile.R
import it.dalvara.dea.DeaApplication
import app.util.TextFormatter

class ChatActivity : HiltChatActivity() {

    /**
     * Assigned once in onCreate from the application; reading it before that assignment throws
     * because it is lateinit.
     */
    lateinit var chatViewModel: ChatViewModel
        private set

    private var title = ""

    private var conversation: Conversation? = null

    private var frameContainer: FrameLayout? = null

    private var labelView: TextView? = null

    private var loadingContainer: LinearLayout? = null

    private var loadingText: TextView? = null

    private var noMessageContainer: LinearLayout? = null

    private var faqContainer: LinearLayout? = null

    private lateinit var eimeFragment: ChatFragment

    /**
     * Stays false unless the intent says otherwise, so by default the FAQ container is shown and
     * the label gets the support link.
     */
    private var sessionShowInput = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the inflated layout
        // picks it up.
        setTheme(R.style.AppThemeNoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        var dea = application as DeaApplication
        val viewModel = dea.chatViewModelOrNull()
        // The activity closes as soon as any prerequisite is missing: no view model, no selected
        // line, an empty session id or no conversation.
        if (viewModel == null) {
            finish()
            return
        }
        chatViewModel = viewModel
        val line = chatViewModel.stateLiveData.value ?: run {
            finish()
            return
        }
        val sessionId = line.id
        if (TextUtils.isEmpty(sessionId)) {
            finish()
            return
        }
        conversation = TriplettaHelper.getConversation(chatViewModel.deaRepository, sessionId)
        val myConversation = conversation ?: run {
            finish()
            return
        }

        if (intent?.extras != null) {
            val containsShowInput =
                intent.extras!!.containsKey("SHOW_INPUT_CHAT")
            if (containsShowInput) {
                // The cast throws if the extra holds a value that is not a Boolean.
                val rawShowInputValue =
                    intent.extras!!.get("SHOW_INPUT_CHAT") as Boolean
                sessionShowInput = rawShowInputValue
            }
        }
        // The views are looked up before the fragment is created, because its loading callbacks
        // write to loadingContainer and loadingText.
        initViews()

        eimeFragment =
            ChatFragment.newInstance(myConversation.id, line.id, sessionShowInput).apply {
                setLoadingListener(object : ChatFragment.LoadingListener {
                    override fun onLoadingStarted() {
                        loadingContainer?.visibility = View.GONE
                    }

                    override fun onLoadingFinished() {
                        loadingText?.text = this@ChatActivity.getString(R.string.chat_loading_error)
                    }
                })
            }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.frame_layout_container,
            eimeFragment,
            ChatFragment.TAG
        )
        // The commit goes ahead even after the activity state has been saved, so the transaction
        // can be lost if that state is later restored.
        transaction.commitAllowingStateLoss()
    }

    /*
     *
     *
     * onActivityResult serve a fragment per chiamare callback
     *
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        eimeFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded the same way, so the fragment's own handling runs.
        eimeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun refreshViews() {
        faqContainer?.visibility = if (sessionShowInput) View.GONE else View.VISIBLE
        // conversation is non-null only after onCreate resolved it, so this call must not run
        // before that. For example, a count of 0 hides the frame but keeps its layout space, and
        // shows the no-message container.
        if (DeaAuthManager.getInstanceWith(chatViewModel.deaRepository)
                .countMessages(conversation!!.id) == 0
        ) {
            frameContainer?.visibility = View.INVISIBLE
            noMessageContainer?.visibility = View.VISIBLE
        } else {
            frameContainer?.visibility = View.VISIBLE
            noMessageContainer?.visibility = View.GONE
        }
        if (!sessionShowInput) {
            val messageSpanned =
                TextFormatter.toSpanned(getString(R.string.support_chat_label_support)) as SpannableStringBuilder
            addSupportLink(messageSpanned)
            labelView?.text = messageSpanned
            labelView?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun initViews() {
        findViewById<ImageView>(R.id.top_cta).apply {
            setOnClickListener { finish() }
        }
        labelView = findViewById(R.id.text_view_label)
        frameContainer = findViewById(R.id.frame_layout_container)
        noMessageContainer = findViewById(R.id.linear_layout_container_no_message)
        faqContainer = findViewById(R.id.linear_layout_container_faq)
        loadingContainer = findViewById(R.id.linear_layout_chat_loading)
        loadingText = loadingContainer?.findViewById(R.id.text_view_chat_loading)

        loadingText?.text = getString(R.string.chat_loading)

        refreshViews()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Open the link given, prefixing "http://" when it has no scheme
     * @param link the link
     */
    fun openLink(link: String) {
        var openLink = if (link.startsWith("http://") || link.startsWith("https://")) link else "http://".plus(
            link
        )
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(openLink))
        // If no app can handle the intent, nothing happens; a SecurityException during launch is
        // caught and ignored.
        if (intent.resolveActivity(packageManager) != null) {
            try {
                ContextCompat.startActivity(this, intent, Bundle())
            } catch (ex: SecurityException) {
                // should not crash
            }
        }
    }

    /**
     * Makes the fixed support-text range clickable, opening the support site
     */
    fun addSupportLink(spannableString: SpannableStringBuilder?) {
        // Clearing the spans drops any formatting added by TextFormatter, so the link becomes the
        // only span.
        spannableString!!.clearSpans()
        // The clickable range is fixed at characters 45 to 61, so the label text must be at least
        // 61 characters long or setSpan throws.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openLink("https://help.example")
            }
        }, 45, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
