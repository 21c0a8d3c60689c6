package analytics

import android.os.Bundle
import app.profile.UserProfileModel
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The signed-in user's profile as last loaded, shared by the screens, and the place where they log
 * what the user does.
 */
object Analytics {
    var userProfile: UserProfileModel? = null

    fun logEvent(event: String) {
        FirebaseAnalyticsProvider.getAnalytics().logEvent(event, null)
    }

    fun logScreenView(screenName: String) {
        FirebaseAnalyticsProvider.getAnalytics().logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName) }
        )
    }
}
