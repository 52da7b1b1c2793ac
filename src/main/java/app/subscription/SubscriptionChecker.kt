/*
 * Adds extension checks to MutableLiveData holding a subscription status, each comparing the
 * current value with enum constants. They are members of the object, so Kotlin callers must import
 * them or call them inside with(SubscriptionChecker).
 */
package app.subscription

import androidx.lifecycle.MutableLiveData

/**
 * A subscription checker object
 */
object SubscriptionChecker {

    //Subscription Status
    enum class SubscriptionStatus {
        NORMAL,
        PAY_PER_USE,
        BUNDLE_EXPIRED,
        SUSPENDED,
        DEACTIVATED,
        BUNDLE_EXPIRED_WITH_ACTIVE_ADD_ON
    }

    /**
     * Restricted means pay-per-use, suspended or deactivated; a null value or either
     * expired-bundle status counts as not restricted.
     */
    fun MutableLiveData<SubscriptionStatus>.isRestricted(): Boolean {
        return SubscriptionStatus.PAY_PER_USE == value
                || SubscriptionStatus.SUSPENDED == value
                || SubscriptionStatus.DEACTIVATED == value
    }

    /**
     * Same check as canUseService: true for every status except SUSPENDED, including a null value.
     */
    fun MutableLiveData<SubscriptionStatus>.isNotSuspended(): Boolean {
        return SubscriptionStatus.SUSPENDED != value
    }

    fun MutableLiveData<SubscriptionStatus>.canUseService(): Boolean {
        return SubscriptionStatus.SUSPENDED != value
    }

    fun MutableLiveData<SubscriptionStatus>.isDeactivated(): Boolean {
        return SubscriptionStatus.DEACTIVATED == value
    }

    @JvmStatic
    fun MutableLiveData<SubscriptionStatus>.isBundleExpired(): Boolean {
        // Only plain BUNDLE_EXPIRED matches; BUNDLE_EXPIRED_WITH_ACTIVE_ADD_ON returns false.
        return SubscriptionStatus.BUNDLE_EXPIRED == value
    }

    fun MutableLiveData<SubscriptionStatus>.isPayPerUse(): Boolean {
        return SubscriptionStatus.PAY_PER_USE == value
    }

    fun MutableLiveData<SubscriptionStatus>.isNormal(): Boolean {
        return SubscriptionStatus.NORMAL == value
    }

    fun MutableLiveData<SubscriptionStatus>.isSuspended(): Boolean {
        return SubscriptionStatus.SUSPENDED == value
    }
}
