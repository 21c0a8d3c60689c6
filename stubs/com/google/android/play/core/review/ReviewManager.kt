// Stand-in for Google Play's in-app review API (ReviewManagerFactory, ReviewManager, ReviewInfo).
// No review dialog runs here. Asking for the review flow works only when the Play Store app
// (com.android.vending) is installed on the device, as with the real service; otherwise the task
// fails. Launching the flow succeeds while the activity is alive, and each launch is kept in
// launchedReviews.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ReviewInfo internal constructor(val packageName: String)

class ReviewException(message: String) : Exception(message)

interface ReviewManager {
    fun requestReviewFlow(): Task<ReviewInfo>

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?>
}

object ReviewManagerFactory {
    private const val PLAY_STORE_PACKAGE = "com.android.vending"

    /** Review flows launched through any manager, oldest first. */
    val launchedReviews = mutableListOf<ReviewInfo>()

    @JvmStatic
    fun create(context: Context): ReviewManager = object : ReviewManager {
        override fun requestReviewFlow(): Task<ReviewInfo> =
            if (isPlayStoreInstalled(context)) Tasks.forResult(ReviewInfo(context.packageName))
            else Tasks.forException(ReviewException("The Play Store app is not installed"))

        override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> {
            if (activity.isFinishing || activity.isDestroyed) {
                return Tasks.forException(ReviewException("The activity is finishing"))
            }
            synchronized(launchedReviews) { launchedReviews += reviewInfo }
            return Tasks.forResult(null)
        }
    }

    private fun isPlayStoreInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(PLAY_STORE_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
