package it.dalvara.dea.storereview

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.RuntimeExecutionException
import com.google.android.play.core.tasks.Task

class GoogleStoreManager: BaseStoreManager(), IStoreManager {
    /**
     * Handles a Task yielding ReviewInfo; manager, reviewManager and activity are lateinit and
     * must be set before onComplete runs, or access throws.
     */
    class RequestStoreReviewListener<ResultT> : OnCompleteListener<ReviewInfo> {
        lateinit var manager: GoogleStoreManager
        lateinit var reviewManager: ReviewManager
        lateinit var activity: Activity

        @Override
        override fun onComplete(request: Task<ReviewInfo>) {
            if (request.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo: ReviewInfo = request.result
                // The review flow needs the ReviewInfo from this successful request; markRated
                // runs whatever the flow's outcome.
                val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                    manager.markRated(activity)
                }
            } else {
                // There was some problem, continue regardless of the result.
                val ex = request.exception as? RuntimeExecutionException
                ex?.errorCode
            }
        }
    }
}
