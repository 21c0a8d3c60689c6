package org.zenmetix.mobile.ui.components.feedback.main.data

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import org.zenmetix.mobile.ui.main.observer.ActivityHolder

/**
 * context is public, activityHolder private.
 */
class FeedbackHandler(
    val context: Context,
    private val activityHolder: ActivityHolder
) {
    /**
     * Turns the answer to the review-info request into the in-app review and reports how it went:
     * Canceled when the request was cancelled, Error when Play gave no review info, Unknown when no
     * activity is there to show the review on, otherwise Success or LaunchError as the review flow
     * ran or failed to run.
     */
    fun handleReviewRequest(
        reviewManager: ReviewManager,
        task: Task<ReviewInfo>,
        onReviewResult: (ReviewResult) -> Unit,
    ) {
        when {
            task.isCanceled -> onReviewResult(ReviewResult.Canceled.INSTANCE)
            !task.isSuccessful -> onReviewResult(ReviewResult.Error.INSTANCE)
            else -> {
                val activity = activityHolder.activity
                if (activity == null) {
                    onReviewResult(ReviewResult.Unknown.INSTANCE)
                } else {
                    reviewManager.launchReviewFlow(activity, task.result).addOnCompleteListener { launch ->
                        onReviewResult(if (launch.isSuccessful) ReviewResult.Success.INSTANCE else ReviewResult.LaunchError.INSTANCE)
                    }
                }
            }
        }
    }
}
