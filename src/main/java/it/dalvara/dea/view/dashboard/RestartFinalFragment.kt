/*
 * Shows a result screen for a restart flow. Its arguments fill in the title, message and icon, and
 * the close button flags top-up success and returns to the dashboard. The screen is tracked only
 * when the restarted flag is set.
 */
package it.dalvara.dea.view.dashboard

import analytics.TrackingKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.helpers.UiEventState
import app.inject.BaseFragment
import it.very.mobile.R

/**
 * Restart final fragment.
 */
class RestartFinalFragment : BaseFragment() {

    private var message = ""
    private var title = ""
    private var iconResId = R.drawable.icon_alerts_warning_red
    private var isRestarted = false

    override val backCallback: () -> Unit
        get() = RestartNoOpAction

    /**
     * Null when isRestarted is false, so the tracking name applies only once the arguments set
     * that flag to true.
     */
    override val screenName: String?
        get() = if (isRestarted) TrackingKeys.renewTopUpConfirm else null

    override fun navigateBack() {
        // The success flag is set before the pop, and passing false pops back to the dashboard
        // while keeping the dashboard on the stack.
        UiEventState.topupSuccess.value = true
        popBackStackTo(R.id.navigation_dashboard, false)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?,
                                   savedInstanceState: Bundle?): View? {
        setBottomBarVisible(false)
        // Absent arguments or missing keys leave the field defaults. All values are read before
        // any view text or icon is set.
        arguments?.run {
            message = getString("message", getString(R.string.msg_final_restart_desc))
            title = getString("title", getString(R.string.msg_final_restart_desc))
            iconResId = getInt("icon", R.drawable.icon_alerts_warning_red)
            isRestarted = getBoolean("isRestarted", false)
        }
        val view = inflater.inflate(R.layout.fragment_restart_final, container, false)
        view.findViewById<Button>(R.id.close_restart_final).setOnClickListener {
            navigateBack()
        }
        val imageIconView = view.findViewById<ImageView>(R.id.icon_final)
        val titleTv = view.findViewById<TextView>(R.id.title_error_final)
        val textTv = view.findViewById<TextView>(R.id.text_error_final)
        titleTv.text = title
        textTv.text = message
        imageIconView.setImageResource(iconResId)
        return view
    }
}
