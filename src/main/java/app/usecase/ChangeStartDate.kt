package app.usecase

import android.support.v4.media.session.b_2

/**
 * Carries the new start date-time as a plain string.
 */
data class ChangeStartDate(val dateTime: String) : b_2()
