/*
 * Extension functions convert a possibly null EventStatus into a MyHubResult and classify it as
 * finished or pending.
 */
package it.dalvara.windmanager.myhub.model

/**
 * There is no else branch, so a new EventStatus constant fails compilation here until it is
 * mapped.
 */
fun EventStatus?.toMyHubResult(): MyHubResult {
    return when (this) {
        EventStatus.OK       -> MyHubResult.OK
        EventStatus.FAIL     -> MyHubResult.FAIL
        EventStatus.EXPIRED  -> MyHubResult.EXPIRED
        EventStatus.WAITING  -> MyHubResult.WAITING
        EventStatus.NEW      -> MyHubResult.NEW
        // Missing status reports WAITING, matching isFinished treating it as unfinished.
        null -> MyHubResult.WAITING
    }
}

fun EventStatus?.isFinished(): Boolean =
    when (this) {
        null                -> false
        EventStatus.OK,
        EventStatus.FAIL,
        EventStatus.EXPIRED -> true
        else -> false
    }

/**
 * Null gives false, so a missing status is neither pending nor finished.
 */
fun EventStatus?.isPending(): Boolean =
    when (this) {
        null                     -> false
        EventStatus.WAITING,
        EventStatus.NEW          -> true
        else -> false
    }
