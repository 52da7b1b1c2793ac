/*
 * Checks that every banner action passes isValid, giving true for an empty list, and logs the
 * outcome.
 */
package app.nextbest

import app.util2.Logger

fun List<NextBestAction<BannerContent>>.isValidResponse() =
    all {
        it.isValid()
    }.also {
        Logger.debug("isValidResponse $it", "CMA_LOG")
    }
