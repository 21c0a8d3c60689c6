// Stand-in for the device's calendar provider (authority com.android.calendar), which Robolectric lacks.
// The start and the tests register it; the app's "add to calendar" reads its calendars and inserts into it.
package device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract

/** Two calendars of one account; the events inserted into them are kept in [inserted]. */
class CalendarStandIn : ContentProvider() {
    companion object {
        val inserted = mutableListOf<ContentValues>()
    }

    override fun onCreate() = true.also { inserted.clear() }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        MatrixCursor(arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.ACCOUNT_NAME, CalendarContract.Calendars.ACCOUNT_TYPE)).apply {
            addRow(arrayOf<Any>(1L, "Personal", "ola@example.com", "com.google"))
            addRow(arrayOf<Any>(2L, "School", "ola@example.com", "com.google"))
        }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        inserted += ContentValues(values)
        return ContentUris.withAppendedId(uri, inserted.size.toLong())
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
