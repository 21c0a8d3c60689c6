/*
 * Converts a raw value according to the kind fixed at construction. Kind 0 wraps bytes in a
 * ByteBuffer, 1 maps a local path Uri to a File, 2 unwraps ResourceHolder, 3 and 4 convert between
 * resource ids and android.resource URIs, and any other kind parses a String. A raw value of the
 * wrong type for its kind fails at the cast.
 */
package app.uri

import android.content.res.Resources
import android.net.Uri
import app.meeting.MeetingPointType
import app.network.tls.ResourceHolder
import app.util.DocumentUris
import java.io.File
import java.nio.ByteBuffer

class UriMapper(
  private val kind: Int,
) {
  fun map(
    raw: Any?,
    options: MeetingPointType,
  ): Any? =
    when (kind) {
      0 -> ByteBuffer.wrap(raw as ByteArray)
      1 -> {
        // Absolute path with a "file" scheme or no scheme at all → File
        val u = raw as Uri
        when {
          DocumentUris.isDocumentUri(u) -> null
          u.scheme?.let { it != "file" } == true -> null
          // This rejects relative paths and paths with no segments; a bare "/" has none, so it
          // yields null.
          !u.path.orEmpty().startsWith('/') || u.pathSegments.lastOrNull() == null -> null
          // With no scheme, the whole string is the path, so "/sdcard/a.jpg" gives
          // File("/sdcard/a.jpg").
          u.scheme == "file" -> u.path?.let { File(it) }
          else -> File(u.toString())
        }
      }
      4 -> { // android.resource URI naming a resource → the same URI with its numeric id
        val u = raw as Uri
        if (u.scheme != "android.resource" || u.authority.isNullOrBlank() || u.pathSegments.size != 2) {
          null
        } else {
          val pkg = u.authority.orEmpty()
          val res = options.context.packageManager.getResourcesForApplication(pkg)
          val type = u.pathSegments[0]
          val name = u.pathSegments[1]
          val id = res.getIdentifier(name, type, pkg)
          // An unresolved name throws instead of returning null, unlike the malformed-URI cases
          // above.
          check(id != 0) { "Invalid android.resource URI: $u" }
          Uri.parse("android.resource://$pkg/$id")
        }
      }
      3 -> { // resource id → android.resource URI, if the resource exists
        val id = (raw as Number).toInt()
        // The entry name serves only as an existence check, and a missing id yields null instead
        // of an exception.
        val name = try {
          options.context.resources.getResourceEntryName(id)
        } catch (_: Resources.NotFoundException) {
          null
        }
        if (name == null) null else Uri.parse("android.resource://${options.context.packageName}/$id")
      }
      2 -> (raw as ResourceHolder).resources
      else -> Uri.parse(raw as String)
    }
}
