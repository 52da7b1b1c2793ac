/*
 * Derives the dashboard's visibility flags and status banner from the view model's inputs
 * lineCheck, activationPending, noOptions, lineStatus, banners and savings. observeSources
 * registers those inputs with addSource on the derived showBonus, showTopUp, showReferral,
 * showDebit, showBanner and bannerData. Each registered handler ignores the value it receives and
 * calls an update function that rereads every input it needs. showReferral is both an output and a
 * source of showDebit, so a referral change reruns updateAvailability. showBanner is written by
 * both updateLineFlags and updateStatusMessage, so whichever ran last sets it.
 */
package app.dashboard

import android.app.Application
import app.helpers.UiEventState
import app.subscription.SubscriptionChecker
import app.subscription.SubscriptionChecker.isBundleExpired
import app.subscription.SubscriptionChecker.isDeactivated
import app.subscription.SubscriptionChecker.isNormal
import app.subscription.SubscriptionChecker.isPayPerUse
import app.subscription.SubscriptionChecker.isSuspended
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel

/**
 * Picks the banner in priority order. It is hidden when noOptions is true, or when the line is
 * checked and not suspended. Next comes pending activation (fraud message), then deactivated or
 * suspended (the same suspension message), then pay-per-use, whose title and message switch to the
 * bundle-expired texts. Otherwise it is hidden. For example, noOptions false, lineCheck true and a
 * suspended line skip the first branch and show the suspension message.
 */
internal fun DashboardViewModel.updateStatusMessage() {
    val context = getApplication<Application>().applicationContext

    // && binds tighter than ||, so this reads noOptions || (lineCheck && not suspended); null
    // flags count as false.
    if ( noOptions.value == true || lineCheck.value == true && !lineStatus.isSuspended()) {
        bannerData.value = UserStatus(false, "", "", false)
    }
    else{
        if(activationPending.value == true) {
            bannerData.value = UserStatus(
                true,
                "",
                context.resources.getString(R.string.dashboard_fraud_message),
                false
            )
            // postValue sets dashboardLog asynchronously, unlike the direct .value writes in this
            // function, which must run on the main thread.
            UiEventState.dashboardLog.postValue(false)
            // Hiding the list banners here overrides what updateLineFlags set, until one of its
            // sources fires again.
            showBanner.value = false
       } else if (lineStatus.isDeactivated()){
            bannerData.value = UserStatus(
                true,
                "",
                context.resources.getString(R.string.dashboard_suspended_new_message),
                false
            )
            UiEventState.dashboardLog.postValue(false)
            showBanner.value = false
        } else if (lineStatus.isSuspended()){
            bannerData.value = UserStatus(
                true,
                "",
                context.resources.getString(R.string.dashboard_suspended_new_message),
                false
            )
            UiEventState.dashboardLog.postValue(false)
            showBanner.value = false
        }
        else {
            if (lineStatus.isPayPerUse()) {
                // hasLink comes out true here because this branch runs only for pay-per-use lines.
                bannerData.value = UserStatus(
                    true,
                    context.resources.getString(
                        if (lineStatus.isBundleExpired()) R.string.bundle_expired_title else R.string.dashboard_ppu_title
                    ),
                    context.resources.getString(
                        if (lineStatus.isBundleExpired()) R.string.bundle_expired_message else R.string.dashboard_ppu_message
                    ),
                    lineStatus.isPayPerUse()
                )
                UiEventState.dashboardLog.postValue(false)
                showBanner.value = false
            }else {
                bannerData.value = UserStatus(false, "", "", false)
                // This case turns showBanner on without looking at banners; updateLineFlags
                // recomputes it from the list on its next trigger.
                showBanner.value = true
            }
        }
    }
}

internal fun DashboardViewModel.updateLineFlags(){
    // Null banners count as empty and every null flag as false, so with all inputs unset, a
    // non-empty list shows the banners.
    showBanner.value = ( banners.value?.isNotEmpty() ?: false) && activationPending.value != true && lineCheck.value != true && noOptions.value != true && lineStatus.isPayPerUse() != true
}

internal fun DashboardViewModel.updateEligibility() {
    // Top-up needs no blocking flag set and a normal or bundle-expired line; any other status
    // yields false.
    showTopUp.value =
        lineCheck.value != true && activationPending.value != true && noOptions.value != true && (lineStatus.isNormal() || lineStatus.isBundleExpired())
}

internal fun DashboardViewModel.updateAvailability(){
    // Unlike the other flags, debit needs lineCheck explicitly true. It is hidden while
    // showReferral is true, so it depends on the output of updateStatusFlags.
    showDebit.value = activationPending.value != true && noOptions.value != true && showReferral.value != true && lineCheck.value == true && !lineStatus.isSuspended()
}

internal fun DashboardViewModel.updateStatusFlags() {
    // savings is not registered as a source, so this reruns only when noOptions or lineCheck
    // change.
    showReferral.value = noOptions.value == true || (lineCheck.value == true && savings.value == null)
    // dashboardLog turns true exactly when the referral is hidden.
    UiEventState.dashboardLog.postValue(showReferral.value != true)
}

internal fun DashboardViewModel.updateEnabled(){
    showBonus.value = lineCheck.value != true && activationPending.value != true && noOptions.value != true
}

/**
 * Must run before the outputs are observed, because sources are followed only while an output has
 * active observers. The update that each source reruns is fixed by the handler bound here, not by
 * the handler's name.
 */
fun DashboardViewModel.observeSources() {
    showBonus.addSource(lineCheck, this::onTokenSourceChanged)
    showBonus.addSource(activationPending, this::onSimSourceChanged)
    showBonus.addSource(noOptions, this::onEligibilityChanged)
    showTopUp.addSource(lineCheck, this::onConnectionChanged)
    showTopUp.addSource(activationPending, this::onSimChanged)
    showTopUp.addSource(noOptions, this::onAccountChanged)
    showTopUp.addSource(lineStatus, this::onAddressChanged)
    showReferral.addSource(noOptions, this::onRoamingChanged)
    showReferral.addSource(lineCheck, this::onRoamingStatusChanged)
    showDebit.addSource(lineCheck, this::onStatusChanged)
    showDebit.addSource(activationPending, this::onStatusSourceChanged)
    showDebit.addSource(noOptions, this::onAccountStatusChanged)
    showDebit.addSource(showReferral, this::onTokenChanged)
    showDebit.addSource(lineStatus, this::onSuspensionChanged)
    showBanner.addSource(banners, this::onLinesChanged)
    showBanner.addSource(activationPending, this::onPrimaryChanged)
    showBanner.addSource(noOptions, this::onCampaignChanged)
    bannerData.addSource(lineCheck, this::onFraudChanged)
    bannerData.addSource(activationPending, this::onPpuChanged)
    bannerData.addSource(noOptions, this::onExpiryChanged)
    bannerData.addSource(lineStatus, this::onRemainingChanged)
}

/**
 * Every handler below discards its argument, which exists only to match the observer signature
 * addSource expects.
 */
private fun DashboardViewModel.onTokenChanged(it: Boolean?) {
    updateAvailability()
}

private fun DashboardViewModel.onSuspensionChanged(it: SubscriptionChecker.SubscriptionStatus?) {
    updateAvailability()
}

private fun DashboardViewModel.onLinesChanged(it: List<NbaBanner>?) {
    updateLineFlags()
}

private fun DashboardViewModel.onPrimaryChanged(it: Boolean?) {
    updateLineFlags()
}

private fun DashboardViewModel.onCampaignChanged(it: Boolean?) {
    updateLineFlags()
}

private fun DashboardViewModel.onFraudChanged(it: Boolean?) {
    updateStatusMessage()
}

private fun DashboardViewModel.onPpuChanged(it: Boolean?) {
    updateStatusMessage()
}

private fun DashboardViewModel.onExpiryChanged(it: Boolean?) {
    updateStatusMessage()
}

private fun DashboardViewModel.onEligibilityChanged(it: Boolean?) {
    updateEnabled()
}

private fun DashboardViewModel.onRemainingChanged(it: SubscriptionChecker.SubscriptionStatus?) {
    updateStatusMessage()
}

private fun DashboardViewModel.onConnectionChanged(it: Boolean?) {
    updateEligibility()
}

private fun DashboardViewModel.onSimChanged(it: Boolean?) {
    updateEligibility()
}

private fun DashboardViewModel.onAccountChanged(it: Boolean?) {
    updateEligibility()
}

private fun DashboardViewModel.onAddressChanged(it: SubscriptionChecker.SubscriptionStatus?) {
    updateEligibility()
}

private fun DashboardViewModel.onRoamingChanged(it: Boolean?) {
    updateStatusFlags()
}

private fun DashboardViewModel.onRoamingStatusChanged(it: Boolean?) {
    updateStatusFlags()
}

private fun DashboardViewModel.onStatusChanged(it: Boolean?) {
    updateAvailability()
}

private fun DashboardViewModel.onTokenSourceChanged(it: Boolean?) {
    updateEnabled()
}

private fun DashboardViewModel.onSimSourceChanged(it: Boolean?) {
    updateEnabled()
}

private fun DashboardViewModel.onStatusSourceChanged(it: Boolean?) {
    updateAvailability()
}

private fun DashboardViewModel.onAccountStatusChanged(it: Boolean?) {
    updateAvailability()
}
