package app.usecase

import android.support.v4.media.session.b_2

/**
 * Carries the new end date-time as a plain string.
 */
data class ChangeEndDate(val dateTime: String) : b_2()
