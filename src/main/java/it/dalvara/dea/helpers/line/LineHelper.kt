/*
 * Answers status questions about a line by comparing the current value of a LiveData against
 * LineStatus constants; nothing is cached, so each call reads the value afresh.
 */
package it.dalvara.dea.helpers.line

import androidx.lifecycle.MutableLiveData

object LineHelper {

    /**
     * BUNDLE_EXPIRED and NORMAL are not limited, and a null value returns false.
     */
    fun isLimitedStatus(liveData: MutableLiveData<LineStatus>): Boolean = LineStatus.PAY_PER_USE == liveData.value
            || LineStatus.SUSPENDED == liveData.value
            || LineStatus.DEACTIVATED == liveData.value

    /**
     * Unlike the positive checks, a null value yields true here, as it does in
     * isNotSuspendedStatus.
     */
    fun isNotSuspended(liveData: MutableLiveData<LineStatus>): Boolean = LineStatus.SUSPENDED != liveData.value

    fun isNotSuspendedStatus(liveData: MutableLiveData<LineStatus>): Boolean = LineStatus.SUSPENDED != liveData.value

    fun isDeactivated(liveData: MutableLiveData<LineStatus>): Boolean = LineStatus.DEACTIVATED == liveData.value

    fun isBundleExpired(liveData: MutableLiveData<LineStatus>) = LineStatus.BUNDLE_EXPIRED == liveData.value

    fun isPayPerUse(liveData: MutableLiveData<LineStatus>) = LineStatus.PAY_PER_USE == liveData.value

    fun isNormal(liveData: MutableLiveData<LineStatus>) = LineStatus.NORMAL == liveData.value

    fun isSuspended(liveData: MutableLiveData<LineStatus>) = LineStatus.SUSPENDED == liveData.value

    enum class LineStatus {
        NORMAL,
        PAY_PER_USE,
        BUNDLE_EXPIRED,
        SUSPENDED,
        DEACTIVATED,
        BUNDLE_EXPIRED_WITH_ACTIVE_ADD_ON,
    }
}
