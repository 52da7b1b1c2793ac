/*
 * Extension functions on DashboardViewModel that turn shared LiveData inputs into dashboard
 * visibility flags and a status banner. observeSources links each MediatorLiveData output to its
 * inputs, and the outputs stay unchanged until it has run; after that, each update function
 * recomputes one output from the inputs' current values. A null input counts as false throughout.
 * A true lineCheck, activationPending or noOptions hides the bonus, top-up and special-offer
 * outputs. The banner-visibility and user-status functions also post to
 * LiveEventManager.topupEvent.
 */
package it.dalvara.dea.view.dashboard

import android.app.Application
import androidx.lifecycle.Observer
import it.very.mobile.R
import it.dalvara.dea.common.LiveEventManager
import app.dashboard.NbaBanner
import app.dashboard.UserStatus
import app.subscription.SubscriptionChecker
import app.subscription.SubscriptionChecker.isBundleExpired
import app.subscription.SubscriptionChecker.isDeactivated
import app.subscription.SubscriptionChecker.isNormal
import app.subscription.SubscriptionChecker.isPayPerUse
import app.subscription.SubscriptionChecker.isSuspended

/**
 * Each derived value recomputes whenever any of its inputs changes. showDebit also listens to
 * showReferral, so a banner update carries through to debt visibility.
 */
fun DashboardViewModel.observeSources() {
    // MediatorLiveData calls each observer with the source's current value once the mediator
    // becomes active and the source holds a value, so outputs start out computed. Calling
    // observeSources a second time would add the same sources with new lambdas, which
    // MediatorLiveData rejects with IllegalArgumentException.
    showBonus.addSource(lineCheck,  Observer<Boolean> {updateLoadingState()})
    showBonus.addSource(activationPending, Observer<Boolean> {updateLoadingState()})
    showBonus.addSource(noOptions, Observer<Boolean> {updateLoadingState()})

    showTopUp.addSource(lineCheck,  Observer<Boolean> {updateLineAvailable()})
    showTopUp.addSource(activationPending,  Observer<Boolean> {updateLineAvailable()})
    showTopUp.addSource(noOptions, Observer<Boolean> {updateLineAvailable()})
    // Top-up also depends on subscription status, so a status change on its own re-evaluates it.
    showTopUp.addSource(lineStatus, Observer<SubscriptionChecker.SubscriptionStatus> {updateLineAvailable()})

    showReferral.addSource(noOptions, Observer<Boolean> {updateBannerVisibility()})
    showReferral.addSource(lineCheck,  Observer<Boolean> {updateBannerVisibility()})
    showReferral.addSource(savings, Observer<Double> {updateBannerVisibility()})

    showDebit.addSource(lineCheck,  Observer<Boolean> {updateDebtVisibility()})
    showDebit.addSource(activationPending, Observer<Boolean> {updateDebtVisibility()})
    showDebit.addSource(noOptions, Observer<Boolean> {updateDebtVisibility()})
    showDebit.addSource(showReferral, Observer<Boolean> {updateDebtVisibility()})

    // Only the special offer listens to the banners list, so new banners change nothing else here.
    showBanner.addSource(banners, Observer<List<NbaBanner>> {updateSpecialOffer()})
    showBanner.addSource(lineCheck, Observer<Boolean> {updateSpecialOffer()})
    showBanner.addSource(activationPending, Observer<Boolean> {updateSpecialOffer()})
    showBanner.addSource(noOptions, Observer<Boolean> {updateSpecialOffer()})

    // The user-status banner does not listen to savings or banners, only to the flags and the
    // subscription status.
    bannerData.addSource(lineCheck,  Observer<Boolean> {updateUserStatus()})
    bannerData.addSource(activationPending, Observer<Boolean> {updateUserStatus()})
    bannerData.addSource(noOptions, Observer<Boolean> {updateUserStatus()})
    bannerData.addSource(lineStatus, Observer<SubscriptionChecker.SubscriptionStatus> {updateUserStatus()})

}

fun DashboardViewModel.updateLoadingState() {
    // Example: lineCheck null, activationPending false and noOptions null give true. Any single
    // true flag gives false.
    showBonus.value = !(lineCheck.value == true || activationPending.value == true || noOptions.value == true)
}

/**
 * A null banner list counts as empty, so the offer stays hidden until banners arrive. One banner
 * with all three flags false or null shows it.
 */
fun DashboardViewModel.updateSpecialOffer() {
    showBanner.value = banners.value?.isNotEmpty() == true &&
            activationPending.value != true &&
            lineCheck.value != true &&
            noOptions.value != true
}

/**
 * This reads showReferral, so the showReferral source makes it run again once the banner value
 * settles. Example: lineCheck true with savings null makes showReferral true, so debt stays
 * hidden. Once savings is 12.5, showReferral turns false and debt shows.
 */
fun DashboardViewModel.updateDebtVisibility(){

    balanceEntries.value?.size

    // Debt is shown only when lineCheck is true and no fraud, block or banner is showing. The banner
    // takes precedence over the debt view.
    showDebit.value = activationPending.value != true &&
            noOptions.value != true &&
            showReferral.value != true &&
            lineCheck.value == true;

}

/**
 * Example: noOptions false, lineCheck true and savings null give true, while savings 3.0 gives
 * false. postValue delivers later on the main thread, and a newer post made before delivery
 * replaces the older one.
 */
fun DashboardViewModel.updateBannerVisibility() {
    // A debt shows the banner only while no savings have been computed. Blocked shows it
    // regardless.
    showReferral.value = noOptions.value == true || (lineCheck.value == true && savings.value == null)
    //Publish whether the banner is hidden
    LiveEventManager.topupEvent.postValue(showReferral.value != true)
}

/**
 * This uses the same gate as updateLoadingState, and the SubscriptionChecker status must also be
 * normal or bundle-expired. Any other status keeps top-up hidden.
 */
fun DashboardViewModel.updateLineAvailable() {
    showTopUp.value = !(lineCheck.value == true || activationPending.value == true || noOptions.value == true ) &&
            (lineStatus.isNormal() || lineStatus.isBundleExpired())
}

fun DashboardViewModel.updateUserStatus () {
    val application = getApplication<Application>()
    val context = application.applicationContext

    // A status banner shows only when neither noOptions nor lineCheck is true. Otherwise the outer
    // else clears it.
    if (noOptions.value != true && lineCheck.value != true) {
        // A pending activation takes precedence over every lineStatus case. It also posts false to
        // topupEvent, which may follow or replace the value posted by updateBannerVisibility.
        if (activationPending.value == true) {
            bannerData.value = UserStatus(true, "",
                context.resources.getString(R.string.dashboard_fraud_message), false)

            LiveEventManager.topupEvent.postValue(false)
        } else {
            // The checks run in order (deactivated, suspended, then pay-per-use) and the first
            // match wins. Deactivated and suspended show identical strings.
            if (lineStatus.isDeactivated()) {
                bannerData.value = UserStatus(
                    true, context.resources.getString(R.string.dashboard_deactivated_title),
                    context.resources.getString(R.string.dashboard_deactivated_message), false
                )
            } else if (lineStatus.isSuspended()) {

                bannerData.value = UserStatus(
                    true, context.resources.getString(R.string.dashboard_deactivated_title),
                    context.resources.getString(R.string.dashboard_deactivated_message), false
                )
            } else if (lineStatus.isPayPerUse()) {
                // Bundle-expired only switches the texts within the pay-per-use case. The last
                // argument is always true here, because reaching this branch requires isPayPerUse.
                bannerData.value = UserStatus(
                    true,
                    context.resources.getString(
                        if (lineStatus.isBundleExpired()
                        ) R.string.bundle_expired_title
                        else R.string.dashboard_ppu_title
                    ),
                    context.resources.getString(
                        if (lineStatus.isBundleExpired()
                        ) R.string.bundle_expired_message
                        else R.string.dashboard_ppu_message
                    ),
                    lineStatus.isPayPerUse()
                )
            } else
                bannerData.value = UserStatus(
                    false, "",
                    "", false
                )
        }
    } else bannerData.value = UserStatus(
        false, "",
        "", false
    )

}
