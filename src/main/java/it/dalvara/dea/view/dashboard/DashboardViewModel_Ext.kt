package it.dalvara.dea.view.dashboard

import android.app.Application
import androidx.lifecycle.Observer
import it.very.mobile.R
import it.dalvara.dea.common.LiveEventManager
import it.dalvara.dea.helpers.line.LineHelper
import it.dalvara.windmanager.model.balance.Debt

/**
 * Each derived value recomputes whenever any of its inputs changes. debtVisible also listens to
 * bannerVisible, so a banner update carries through to debt visibility.
 */
fun DashboardViewModel.observeSources() {
    loadingState.addSource(hasDebt,  Observer<Boolean> {updateLoadingState()})
    loadingState.addSource(isFraud, Observer<Boolean> {updateLoadingState()})
    loadingState.addSource(isBlocked, Observer<Boolean> {updateLoadingState()})

    lineAvailable.addSource(hasDebt,  Observer<Boolean> {updateLineAvailable()})
    lineAvailable.addSource(isFraud,  Observer<Boolean> {updateLineAvailable()})
    lineAvailable.addSource(isBlocked, Observer<Boolean> {updateLineAvailable()})
    lineAvailable.addSource(lineStatus, Observer<LineHelper.LineStatus> {updateLineAvailable()})

    bannerVisible.addSource(isBlocked, Observer<Boolean> {updateBannerVisibility()})
    bannerVisible.addSource(hasDebt,  Observer<Boolean> {updateBannerVisibility()})
    bannerVisible.addSource(bannerSuppressed, Observer<Boolean> {updateBannerVisibility()})

    debtVisible.addSource(hasDebt,  Observer<Boolean> {updateDebtVisibility()})
    debtVisible.addSource(isFraud, Observer<Boolean> {updateDebtVisibility()})
    debtVisible.addSource(isBlocked, Observer<Boolean> {updateDebtVisibility()})
    debtVisible.addSource(bannerVisible, Observer<Boolean> {updateDebtVisibility()})

    specialOfferVisible.addSource(hasSpecialOffer, Observer<Boolean> {updateSpecialOffer()})
    specialOfferVisible.addSource(hasDebt, Observer<Boolean> {updateSpecialOffer()})
    specialOfferVisible.addSource(isFraud, Observer<Boolean> {updateSpecialOffer()})
    specialOfferVisible.addSource(isBlocked, Observer<Boolean> {updateSpecialOffer()})

    userStatus.addSource(hasDebt,  Observer<Boolean> {updateUserStatus()})
    userStatus.addSource(isFraud, Observer<Boolean> {updateUserStatus()})
    userStatus.addSource(isBlocked, Observer<Boolean> {updateUserStatus()})
    userStatus.addSource(lineStatus, Observer<LineHelper.LineStatus> {updateUserStatus()})

}

fun DashboardViewModel.updateLoadingState() {
    // A null flag counts as false. Loading stays true only while none of debt, fraud or blocked is
    // true.
    loadingState.value = !(hasDebt.value == true || isFraud.value == true || isBlocked.value == true)
}

fun DashboardViewModel.updateSpecialOffer() {
    specialOfferVisible.value = hasSpecialOffer.value == true &&
            isFraud.value != true &&
            hasDebt.value != true &&
            isBlocked.value != true
}

fun DashboardViewModel.updateDebtVisibility(){

    (debts.value as? List<Debt>)?.size

    // Debt is shown only when hasDebt is true and no fraud, block or banner is showing. The banner
    // takes precedence over the debt view.
    debtVisible.value = isFraud.value != true &&
            isBlocked.value != true &&
            bannerVisible.value != true &&
            hasDebt.value == true;

}

fun DashboardViewModel.updateBannerVisibility() {
    // bannerSuppressed must be exactly false. While it is still null, a debt alone does not show
    // the banner. Blocked shows it regardless.
    bannerVisible.value = isBlocked.value == true || (hasDebt.value == true && bannerSuppressed.value == false)
    //Publish whether the banner is hidden
    LiveEventManager.topupEvent.postValue(bannerVisible.value != true)
}

fun DashboardViewModel.updateLineAvailable() {
    // All three flags must be false or null, and the line must be normal or have an expired
    // bundle.
    lineAvailable.value = !(hasDebt.value == true || isFraud.value == true || isBlocked.value == true ) &&
            (LineHelper
                    .isNormal(lineStatus) || LineHelper
                    .isBundleExpired(lineStatus))
}

fun DashboardViewModel.updateUserStatus () {
    val application = getApplication<Application>()
    val context = application.applicationContext

    // Blocked or debt hides the status entirely, overriding fraud and every line state.
    if (isBlocked.value != true && hasDebt.value != true) {
        if (isFraud.value == true) {
            userStatus.value = UserStatus(true, "",
                context.resources.getString(R.string.dashboard_fraud_message), false)

            // Fraud also publishes the banner as not hidden, regardless of what
            // updateBannerVisibility last sent.
            LiveEventManager.topupEvent.postValue(false)
        } else {
            if (LineHelper.isDeactivated(lineStatus)) {
                userStatus.value = UserStatus(
                    true, context.resources.getString(R.string.dashboard_deactivated_title),
                    context.resources.getString(R.string.dashboard_deactivated_message), false
                )
            } else if (LineHelper.isSuspended(lineStatus)) {

                // Suspended lines reuse the deactivated title and message.
                userStatus.value = UserStatus(
                    true, context.resources.getString(R.string.dashboard_deactivated_title),
                    context.resources.getString(R.string.dashboard_deactivated_message), false
                )
            } else if (LineHelper.isPayPerUse(lineStatus)) {
                // hasLink is always true here because this branch requires pay-per-use. An expired
                // bundle swaps in its own title and message.
                userStatus.value = UserStatus(
                    true,
                    context.resources.getString(
                        if (LineHelper
                                .isBundleExpired(lineStatus)
                        ) R.string.bundle_expired_title
                        else R.string.dashboard_ppu_title
                    ),
                    context.resources.getString(
                        if (LineHelper
                                .isBundleExpired(lineStatus)
                        ) R.string.bundle_expired_message
                        else R.string.dashboard_ppu_message
                    ),
                    LineHelper.isPayPerUse(lineStatus)
                )
            } else
                userStatus.value = UserStatus(
                    false, "",
                    "", false
                )
        }
    } else userStatus.value = UserStatus(
        false, "",
        "", false
    )

}
