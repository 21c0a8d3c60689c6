package org.zenmetix.mobile.ui.components.feedback.main.data

import android.content.Context
import org.zenmetix.mobile.ui.main.observer.ActivityHolder

/**
 * Only carries its constructor arguments: context is public, activityHolder private.
 */
class FeedbackHandler(
    val context: Context,
    private val activityHolder: ActivityHolder
)
