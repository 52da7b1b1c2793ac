package app.nextbest

import app.util2.Logger2

/**
 * An empty list counts as valid. all stops at the first invalid entry, so later entries are
 * neither checked nor logged.
 */
fun List<NextBestAction<BannerContent>>.isValidResponse() =
    all {
        it.isValid()
    }.also {
        Logger2.debug("isValidResponse $it", "CMA_LOG")
    }
