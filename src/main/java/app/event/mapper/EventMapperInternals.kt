// Decompiled library code that R8 merged into the event mapper's file (subtitle periods, vector
// images, Lottie, OkHttp, Coil, parcel writers): not the app's own logic. Kept apart from the mapper
// so that the mapper compiles; see the README for why this file is outside the build.
package app.event.mapper

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.util.Xml
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.event.model.AddressModel
import app.event.model.CancelReason
import app.event.model.ClassItemModel
import app.event.model.CommentEventItemModel
import app.event.model.DateStatus
import app.event.model.EventCreateOrEditItemModel
import app.event.model.EventDateItem
import app.event.model.EventIconInfo
import app.event.model.EventKind
import app.event.model.EventModel
import app.event.model.EventSoonestDate
import app.event.model.EventStatus
import app.event.model.EventTabItemModel
import app.event.model.EventType
import app.event.model.EventUpdateModel
import app.event.model.EventUserParticipantsItemModel
import app.event.model.EventsListModel
import app.event.model.OnlineType
import app.event.model.OrganizerModel
import app.event.model.RecipientsFilter
import app.map.model.MapEventItemModel
import app.profile.PointMapper
import db.UserRole
import app.schoolclass.model.SchoolClassesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.zenmetix.mobile.R
import org.zenmetix.mobile.data.models.event.EventReasonDTO
import org.zenmetix.mobile.data.models.event.EventStatusDTO
import org.zenmetix.mobile.data.models.event.EventTypeDTO
import org.zenmetix.mobile.data.models.event.comment.list.ResultResponseDTO
import org.zenmetix.mobile.data.models.event.request.AddressRequestDTO
import org.zenmetix.mobile.data.models.event.request.EventRequest
import org.zenmetix.mobile.data.models.event.request.RecipientsFilterRequestDTO
import org.zenmetix.mobile.data.models.event.response.EventDateItemDTO
import org.zenmetix.mobile.data.models.event.response.EventOrganizationNameDTO
import org.zenmetix.mobile.data.models.event.response.EventResponseDTO
import org.zenmetix.mobile.data.models.event.response.EventsListResponseDTO
import org.zenmetix.mobile.data.models.event.response.ResultEventsParticipantsListResponseDTO
import org.zenmetix.mobile.data.models.event.response.SoonestDateDTO
import org.zenmetix.mobile.data.models.event.response.TypeResponseDTO
import org.zenmetix.mobile.data.models.login.UserRoleDTO
import org.zenmetix.mobile.ui.utils.isBeforeNow
import org.zenmetix.mobile.ui.utils.isPastEpoch
import org.zenmetix.mobile.ui.utils.replaceSchoolNameOrGetDefault
import org.zenmetix.mobile.ui.utils.toOffsetDateTimeString
import org.xmlpull.v1.XmlPullParserException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import java.util.logging.Logger
@JvmField
var cachedImageVector: F0.f_2? = null

/**
 * Emits at most one period for index. The period holds the cues j gives at e(index), starts at
 * e(index) and lasts e(index + 1) - e(index). When there are no cues, nothing is emitted and no
 * error is raised, whatever the index. Example: e(2) = 1000, e(3) = 1500 and non-empty cues give
 * one f3.a_2(cues, 1000, 500).
 */
fun f3.d_2.emitPeriod(index: Int, emit: r2.c_2<f3.a_2>) {
    val start = e(index)
    val cues = j(start)
    if (cues.isEmpty()) return
    // This is reached only with non-empty cues, so the last index throws only when it has cues; it
    // has no next value to end its period.
    if (index == n() - 1) throw IllegalStateException()
    val duration: Long = e(index + 1) - e(index)
    // A zero or negative difference, such as two equal values in a row, emits nothing.
    if (duration > 0L) {
        emit.a(f3.a_2(cues, start, duration))
    }
}

/**
 * Emits the periods from options.a onward. It first emits the rest of the period holding the seek
 * position, then every later index in order through emitPeriod. When options.b is set, it
 * continues from index 0 and ends with the piece of the seek period before options.a. Example with
 * e = 0, 1000, 2000, 3000, a(1500) returning 2 and no cues at 3000: it emits (1500, 500) and
 * (2000, 1000); with options.b it then emits (0, 1000) and finally (1000, 500), so the seek period
 * appears split in two.
 */
fun f3.d_2.emitPeriodsForSeek(options: f3.i_2, emit: r2.c_2<f3.a_2>) {
    val startTime = options.a
    var index: Int
    // For this options.a value the scan starts at index 0. No partial piece is emitted, because
    // the test before the partial step excludes this value.
    if (startTime == -9223372036854775807L) {
        index = 0
    } else {
        // a can yield -1. That case maps to n(), which leaves the forward loop empty; with
        // options.b, the wrap-around loop below still covers every index.
        index = a(startTime)
        if (index == -1) {
            index = n()
        }
        // When the value just before index equals the seek time exactly, that index is taken
        // instead. The period starting at options.a is then emitted whole, and the partial test
        // below fails because seekTime equals e(index).
        if (index > 0 && e(index - 1) == startTime) {
            index--
        }
    }
    // The cues active at the seek position are emitted for the part before the next event.
    var hasPartialPeriod = false
    // A partial piece needs a value after the seek position to end it, so it is skipped when index
    // is n().
    if (startTime != -9223372036854775807L && index < n()) {
        val cues = j(startTime)
        val nextEventTime = e(index)
        if (cues.isNotEmpty()) {
            val seekTime = options.a
            // Equal times would give a zero-length piece, so only a seek strictly before e(index)
            // emits one.
            if (seekTime < nextEventTime) {
                emit.a(f3.a_2(cues, seekTime, nextEventTime - seekTime))
                hasPartialPeriod = true
            }
        }
    }
    var i = index
    while (i < n()) {
        emitPeriod(i, emit)
        i++
    }
    // options.b wraps around: the periods before the seek position follow the forward ones.
    if (options.b) {
        if (hasPartialPeriod) {
            // With a partial piece, index - 1 is the period that holds the seek position. Stepping
            // back keeps that period out of the loop below: its later part was already emitted and
            // its earlier part is emitted last.
            index--
        }
        for (earlier in 0 until index) {
            emitPeriod(earlier, emit)
        }
        if (hasPartialPeriod) {
            // The leftover piece runs from e(index) up to options.a and carries the cues j gives
            // at the seek time. Example: e(1) = 1000 and options.a = 1500 give (1000, 500).
            emit.a(f3.a_2(j(startTime), e(index), startTime - e(index)))
        }
    }
}

fun parseCacheControl(headers: o9.r_2): o9.g_2 {
    val size = headers.size()
    var canUseHeaderValue = true
    var headerValue: String? = null
    var noCache = false
    var noStore = false
    // -1 is what each of the numeric directives keeps when it is absent.
    var maxAgeSeconds = -1
    var sMaxAgeSeconds = -1
    var isPrivate = false
    var isPublic = false
    var mustRevalidate = false
    var maxStaleSeconds = -1
    var minFreshSeconds = -1
    var onlyIfCached = false
    var noTransform = false
    var immutable = false
    for (i in 0 until size) {
        val name = headers.d(i)
        val value = headers.h(i)
        if (name.equals("Cache-Control", ignoreCase = true)) {
            if (headerValue == null) {
                headerValue = value
            } else {
                // A second Cache-Control header still has its directives parsed below, but the raw
                // text of one header can no longer stand for all of them.
                canUseHeaderValue = false
            }
        } else {
            if (!name.equals("Pragma", ignoreCase = true)) {
                continue
            }
            canUseHeaderValue = false
        }
        var pos = 0
        // Walks the value one directive at a time. Each pass moves pos past a separator, a
        // parameter or a closing quote, so the loop always advances.
        while (pos < value.length) {
            var tokenEnd = pos
            // A directive name ends at '=', ',' or ';', or at the end of the text.
            while (tokenEnd < value.length && !"=,;".contains(value[tokenEnd])) {
                tokenEnd++
            }
            val directive = value.substring(pos, tokenEnd).trim()
            val parameter: String?
            if (tokenEnd != value.length && value[tokenEnd] != ',' && value[tokenEnd] != ';') {
                // Only '=' leads here. Spaces and tabs after it are skipped before the parameter
                // is read.
                var parameterStart = tokenEnd + 1
                while (parameterStart < value.length &&
                    (value[parameterStart] == ' ' || value[parameterStart] == '\t')
                ) {
                    parameterStart++
                }
                // A quoted parameter runs to the next quote, or to the end when no quote closes
                // it. pos lands just past the quote, usually on a ',' that the next pass reads as
                // an empty directive, matches to nothing and skips.
                if (parameterStart < value.length && value[parameterStart] == '"') {
                    val quotedStart = parameterStart + 1
                    val quotedEnd = value.indexOf('"', quotedStart).let { if (it == -1) value.length else it }
                    parameter = value.substring(quotedStart, quotedEnd)
                    pos = quotedEnd + 1
                } else {
                    // An unquoted parameter runs to the next ',' or ';' and is trimmed, so
                    // "max-age = 60 " gives "60".
                    pos = parameterStart
                    while (pos < value.length && !",;".contains(value[pos])) {
                        pos++
                    }
                    parameter = value.substring(parameterStart, pos).trim()
                }
            } else {
                // With no parameter, the separator is skipped and parameter is null. A bare
                // max-stale therefore calls p9.b_2.y with Int.MAX_VALUE and null.
                pos = tokenEnd + 1
                parameter = null
            }
            when {
                "no-cache".equals(directive, ignoreCase = true) -> noCache = true
                "no-store".equals(directive, ignoreCase = true) -> noStore = true
                "max-age".equals(directive, ignoreCase = true) -> maxAgeSeconds = p9.b_2.y(-1, parameter)
                "s-maxage".equals(directive, ignoreCase = true) -> sMaxAgeSeconds = p9.b_2.y(-1, parameter)
                "private".equals(directive, ignoreCase = true) -> isPrivate = true
                "public".equals(directive, ignoreCase = true) -> isPublic = true
                "must-revalidate".equals(directive, ignoreCase = true) -> mustRevalidate = true
                "max-stale".equals(directive, ignoreCase = true) ->
                    maxStaleSeconds = p9.b_2.y(Int.MAX_VALUE, parameter)
                "min-fresh".equals(directive, ignoreCase = true) -> minFreshSeconds = p9.b_2.y(-1, parameter)
                "only-if-cached".equals(directive, ignoreCase = true) -> onlyIfCached = true
                "no-transform".equals(directive, ignoreCase = true) -> noTransform = true
                "immutable".equals(directive, ignoreCase = true) -> immutable = true
            }
        }
    }
    // The arguments follow the order of the flags declared above. The raw text goes last and is
    // null whenever canUseHeaderValue was cleared or no Cache-Control header came.
    return o9.g_2(
        noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
        maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable,
        if (canUseHeaderValue) headerValue else null
    )
}

/**
 * Returns the value held by a remembered state that starts as a new T4.o_2, and keeps a task from
 * createTask under the default key. spec, that key and a T4.u_2 carrying the state and the
 * "fonts/" and ".ttf" strings are handed to h0.d_2.g. The X and p(false) calls come in matched
 * pairs, and the L() reads and g0 writes happen in the same order on every call. Changing that
 * order or a pairing changes what later calls read back.
 */
fun rememberComposition(spec: T4.p, composer: h0.m_2): T4.o_2 {
    val composerImpl = composer as h0.q_2
    composerImpl.X(-1248473602)
    val retry = I.N_2(3, 3, null)
    val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
    composerImpl.X(1388713953)
    var rememberedResult = composerImpl.L()
    val empty = h0.l_2.a
    // The T4.o_2 state is made only when the slot read by L() is h0.l_2.a. It is then stored with
    // g0, and later calls get the same state object back.
    if (rememberedResult === empty) {
        rememberedResult = h0.d_2.P(T4.o_2(), h0.Q_2.y)
        composerImpl.g0(rememberedResult)
    }
    val result = rememberedResult as h0.Z_2<Any?>
    composerImpl.p(false)
    composerImpl.X(1388714244)
    // The task is remade when f reports true for the constant key or when its slot still reads
    // h0.l_2.a.
    val keyChanged = composerImpl.f("__LottieInternalDefaultCacheKey__")
    var rememberedTask = composerImpl.L()
    if (keyChanged || rememberedTask === empty) {
        // createTask turns this default key into a day or night key based on the current uiMode.
        rememberedTask = createTask(context, spec, "__LottieInternalDefaultCacheKey__")
        composerImpl.g0(rememberedTask)
    }
    composerImpl.p(false)
    h0.d_2.g(
        spec, "__LottieInternalDefaultCacheKey__",
        T4.u_2(retry, context, spec, null, "fonts/", ".ttf", "__LottieInternalDefaultCacheKey__", result, null),
        composerImpl
    )
    val value = result.value as T4.o_2
    composerImpl.p(false)
    return value
}

/**
 * Rounds half up through Math.round, but clamps first, so values beyond the Int range give
 * Int.MAX_VALUE or Int.MIN_VALUE. Examples: 3.0E9 gives Int.MAX_VALUE, -2.5 gives -2 and 2.5 gives
 * 3. NaN throws instead of silently becoming 0.
 */
fun roundDoubleToInt(value: Double): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return if (value > 2.147483647E09) Int.MAX_VALUE
    else if (value < -2.147483648E09) Int.MIN_VALUE
    else Math.round(value).toInt()
}

/**
 * Math.round on a Float already returns an Int clamped to the Int range, so only NaN, which it
 * would turn into 0, needs a check. Examples: 1.5f gives 2 and -1.5f gives -1.
 */
fun roundFloatToInt(value: Float): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

/**
 * Same rule for Long: Math.round(Double) clamps to the Long range itself, so only NaN is rejected.
 */
fun roundDoubleToLong(value: Double): Long {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

/**
 * Stores the text around the cursor in info for an input method. From API 30 the work goes to
 * H1.a_2.g. Below that, text goes through writeSurroundingText with the selection relative to the
 * written text. Password variations and a selection outside the text write null with 0 and 0. Text
 * longer than 2048 chars is cut to at most 2048 around the selection, up to 80% of it before the
 * selection, and a selection over 1024 chars is left out, leaving a cursor where it began.
 */
fun setSurroundingText(info: EditorInfo, text: CharSequence) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 30) {
        H1.a_2.g(info, text)
    } else if (sdkInt >= 30) {
        H1.a_2.g(info, text)
    } else {
        val initialSelStart = info.initialSelStart
        val initialSelEnd = info.initialSelEnd
        // initialSelStart may be past initialSelEnd, so both are ordered to make the start the
        // smaller one.
        val selectionStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
        val selectionEnd = if (initialSelStart <= initialSelEnd) initialSelEnd else initialSelStart
        val length = text.length
        // A negative start or an end past the text length writes null text instead of a range that
        // does not fit.
        if (selectionStart >= 0 && selectionEnd <= length) {
            val variation = info.inputType and 0xfff
            // Password inputs never expose their text.
            if (variation != 129 && variation != 225 && variation != 18) {
                // Short text is written whole, keeping the original selection offsets.
                if (length <= 2048) {
                    writeSurroundingText(info, text, selectionStart, selectionEnd)
                } else {
                    val selectionLength = selectionEnd - selectionStart
                    // Example: a 1500-char selection exceeds 1024, so keptSelectionLength is 0 and
                    // the full 2048 is available for text before and after.
                    val keptSelectionLength = if (selectionLength > 1024) 0 else selectionLength
                    val textAfterLength = text.length - selectionEnd
                    val available = 2048 - keptSelectionLength
                    // The part after gets what the text holds after the selection, capped by what
                    // is left once up to 80% of available is reserved for the part before.
                    // Example: length 10000 with the cursor at 5000 reserves min(5000, 1638) =
                    // 1638, so afterLength = min(5000, 410) = 410.
                    var afterLength = Math.min(
                        textAfterLength,
                        available - Math.min(selectionStart, (available * 0.8).toInt())
                    )
                    // The part before gets the rest of available, up to the selection start. In
                    // the example that is 2048 - 410 = 1638, so from = 5000 - 1638 = 3362, the
                    // written text is chars 3362 to 5410 and the cursor sits at 1638.
                    var beforeLength = Math.min(selectionStart, available - afterLength)
                    var from = selectionStart - beforeLength
                    // Cutting between the two chars of a surrogate pair would leave half a
                    // character, so the start moves one char right and the before part shrinks by
                    // one.
                    if (Character.isLowSurrogate(text[from])) {
                        from++
                        beforeLength--
                    }
                    // The same applies at the end: a high surrogate as the last kept char is
                    // dropped.
                    if (Character.isHighSurrogate(text[selectionEnd + afterLength - 1])) {
                        afterLength--
                    }
                    // Offsets are relative to the written text. The selection starts at
                    // beforeLength and, when the selection was dropped, ends there too.
                    val newSelectionEnd = beforeLength + keptSelectionLength
                    val totalLength = newSelectionEnd + afterLength
                    writeSurroundingText(
                        info,
                        if (keptSelectionLength != selectionLength) {
                            // With the selection dropped, the before part and the after part are
                            // joined, so the selection's own text is missing from what is written.
                            TextUtils.concat(
                                text.subSequence(from, from + beforeLength),
                                text.subSequence(selectionEnd, afterLength + selectionEnd)
                            )
                        } else {
                            // With the selection kept, one contiguous slice starts at from and
                            // holds the before part, the selection and the after part.
                            text.subSequence(from, totalLength + from)
                        },
                        beforeLength,
                        newSelectionEnd
                    )
                }
            } else {
                writeSurroundingText(info, null, 0, 0)
            }
        } else {
            writeSurroundingText(info, null, 0, 0)
        }
    }
}

/**
 * Writes the three EditorInfoCompat extras that describe surrounding text: the text as a new
 * SpannableStringBuilder copy (or null), then the selection head and end. The extras Bundle is
 * made when info has none, so the puts always have a target. Each call overwrites the values from
 * earlier calls.
 */
fun writeSurroundingText(info: EditorInfo, text: CharSequence?, selectionHead: Int, selectionEnd: Int) {
    if (info.extras == null) {
        info.extras = Bundle()
    }
    val builder = if (text != null) SpannableStringBuilder(text) else null
    info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
}

/**
 * Each call builds a fresh B.m0_2 from true and B.m_2.u and passes it, with 0.0f, alongside enter
 * and exit, so results share nothing.
 */
fun combineTransitions(enter: B.Y_2, exit: B.a0): B.J_2 {
    val sizeTransform = B.m0_2(true, B.m_2.u)
    return B.J_2(enter, exit, 0.0f, sizeTransform)
}

/**
 * A null Bundle writes nothing, not even a header, so the field is simply absent. Otherwise the
 * bundle goes between beginVariableField and finishVariableField, which write the header first and
 * the payload size afterwards.
 */
fun writeBundleField(parcel: Parcel, fieldId: Int, bundle: Bundle?) {
    if (bundle == null) return
    val start = beginVariableField(parcel, fieldId)
    parcel.writeBundle(bundle)
    finishVariableField(parcel, start)
}

/**
 * Same layout as writeBundleField, for a strong binder; null writes nothing.
 */
fun writeBinderField(parcel: Parcel, fieldId: Int, binder: IBinder?) {
    if (binder == null) return
    val start = beginVariableField(parcel, fieldId)
    parcel.writeStrongBinder(binder)
    finishVariableField(parcel, start)
}

/**
 * The parcelable writes itself with flags between the header and the size backfill; null writes
 * nothing.
 */
fun writeParcelableField(parcel: Parcel, fieldId: Int, parcelable: Parcelable?, flags: Int) {
    if (parcelable == null) return
    val start = beginVariableField(parcel, fieldId)
    parcelable.writeToParcel(parcel, flags)
    finishVariableField(parcel, start)
}

/**
 * Shows content for each state of transition that is entering or leaving, under one layout node.
 * currentlyVisible starts with the current state. A new target joins it or replaces the entry with
 * the same contentKey, and once current and target match, the list shrinks back to the current
 * state. contentMap holds one entry per visible state, and each entry is composed under its
 * contentKey, so a state that keeps its key keeps its place.
 */
fun animatedContent(
    transition: C.J0_2<Any?>,
    modifier: t0.q_2,
    transitionSpec: L8.c_2<Any?, Any?>,
    contentAlignment: t0.d_2,
    contentKey: L8.c_2<Any?, Any?>,
    content: p0.a_2,
    composer: h0.m_2,
    changed: Int
) {
    val composerImpl = composer as h0.q_2
    composerImpl.Y(-114689412)
    // Each parameter has a 3-bit field in changed. When the caller left a field at 0, the composer
    // is asked: the upper value of the field (4, 32, 256, ...) is set when f or h reports a
    // change, and the lower one (2, 16, 128, ...) is set otherwise. Example: a changed transition
    // with changed = 0 gives dirty = 4.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(transition)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(transitionSpec)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(contentAlignment)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(contentKey)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 131072 else 65536)
    }
    // Skipping needs bit 0 of dirty clear and the lowest bit of all six fields set, the pattern
    // 74898 under the mask 0x12493, and C() must be true. Otherwise the body runs.
    if ((0x12493 and dirty) == 74898 && composerImpl.C()) {
        composerImpl.P()
    } else {
        val layoutDirection = composerImpl.k(S0.k0_2.l) as m1.k
        // A value of 4 in the transition field means the transition argument changed; the scope,
        // the visible list and the content map are then all rebuilt.
        val transitionChanged = (dirty and 0xe) == 4
        val empty = h0.l_2.a
        var rememberedScope = composerImpl.L()
        if (transitionChanged || rememberedScope === empty) {
            rememberedScope = B.w_2(transition, contentAlignment, layoutDirection)
            composerImpl.g0(rememberedScope)
        }
        val scope = rememberedScope as B.w_2<Any?>
        var rememberedList = composerImpl.L()
        if (transitionChanged || rememberedList === empty) {
            val list = r0.p<Any?>()
            rememberedList = list
            list.addAll(arrayOf<Any?>(transition.a.K()).asList())
            composerImpl.g0(rememberedList)
        }
        val currentlyVisible = rememberedList as r0.p<Any?>
        var rememberedMap = composerImpl.L()
        if (transitionChanged || rememberedMap === empty) {
            rememberedMap = z.C_2<Any?, Any?>()
            composerImpl.g0(rememberedMap)
        }
        var contentMap = rememberedMap as z.C_2<Any?, Any?>
        val containsCurrent = currentlyVisible.contains(transition.a.K())
        val currentState = transition.a
        // After a rebuild or a jump in state, the visible list may not hold the current state; it
        // is then reset to that state alone.
        if (!containsCurrent) {
            currentlyVisible.clear()
            currentlyVisible.add(currentState.K())
        }
        val current = currentState.K()
        val targetState = transition.d
        // Once the transition has settled, only the current state stays visible, and the scope
        // takes the latest alignment and layout direction.
        if (current == targetState.value) {
            if (currentlyVisible.size != 1 || currentlyVisible[0] != currentState.K()) {
                currentlyVisible.clear()
                currentlyVisible.add(currentState.K())
            }
            if (contentMap.e != 1 || contentMap.b(currentState.K())) {
                contentMap.a()
            }
            scope.b = contentAlignment
            scope.c = layoutDirection
        }
        // Example: visible [A], target B. If contentKey(B) equals contentKey(A), B replaces A in
        // place and keeps its slot; otherwise the list becomes [A, B].
        if (currentState.K() != targetState.value && !currentlyVisible.contains(targetState.value)) {
            val index = currentlyVisible.indexOfFirst {
                contentKey.invoke(it) == contentKey.invoke(targetState.value)
            }
            if (index == -1) {
                currentlyVisible.add(targetState.value)
            } else {
                currentlyVisible[index] = targetState.value
            }
        }
        // When b is true for both target and current, the map is left as it is. Otherwise it is
        // cleared with a() and given one entry per visible item, each built from p0.b_2.b and B.k
        // for that item.
        if (contentMap.b(targetState.value) && contentMap.b(currentState.K())) {
            composerImpl.W(915535767)
            composerImpl.p(false)
        } else {
            composerImpl.W(912931457)
            contentMap.a()
            val size = currentlyVisible.size
            var i = 0
            while (i < size) {
                val item = currentlyVisible[i]
                val map = contentMap
                map.i(
                    item,
                    p0.b_2.b(
                        885640742,
                        B.k(transition, item, transitionSpec, scope, currentlyVisible, content),
                        composerImpl
                    )
                )
                i++
                contentMap = map
            }
            composerImpl.p(false)
        }
        // The content transform is remade from transitionSpec whenever the transition's current
        // segment or the scope changes, so a new target can pick a different transform.
        val segment = transition.f()
        val scopeChanged = composerImpl.f(scope)
        val specInvalid = composerImpl.f(segment) or scopeChanged
        var rememberedTransform = composerImpl.L()
        if (specInvalid || rememberedTransform === empty) {
            rememberedTransform = transitionSpec.invoke(scope) as B.J_2
            composerImpl.g0(rememberedTransform)
        }
        val contentTransform = rememberedTransform as B.J_2
        val scopeChangedAgain = composerImpl.f(scope)
        var rememberedAnimating = composerImpl.L()
        if (scopeChangedAgain || rememberedAnimating === empty) {
            rememberedAnimating = h0.d_2.P(false, h0.Q_2.y)
            composerImpl.g0(rememberedAnimating)
        }
        val animating = rememberedAnimating as h0.Z_2<Any?>
        val sizeTransform = h0.d_2.T(contentTransform.d, composerImpl)
        val scopeTransition = scope.a
        // animating turns false once scope.a's current state equals its target, and true while
        // they differ and a size transform exists. In any other case it keeps its last value.
        if (scopeTransition.a.K() == scopeTransition.d.value) {
            animating.value = false
        } else if (sizeTransform.value != null) {
            animating.value = true
        }
        val isAnimating = animating.value as Boolean
        var sizeModifier: t0.q_2 = t0.n_2.t
        // The size animation and its modifier exist only while animating; otherwise scope.f is
        // cleared.
        if (isAnimating) {
            composerImpl.W(249037309)
            val converter = C.S0_2.h
            val sizeAnimation = C.O0.a(scope.a, converter, null, composerImpl, 0, 2)
            val animationChanged = composerImpl.f(sizeAnimation)
            var rememberedModifier = composerImpl.L()
            if (animationChanged || rememberedModifier === empty) {
                // When this value is null, or its a is true, y8.z_2.i is applied to the modifier
                // before the size step is added.
                val value = sizeTransform.value as B.m0_2?
                if (value == null || value.a) {
                    sizeModifier = y8.z_2.i(sizeModifier)
                }
                rememberedModifier = sizeModifier.j(B.u_2(scope, sizeAnimation, sizeTransform))
                composerImpl.g0(rememberedModifier)
            }
            sizeModifier = rememberedModifier as t0.q_2
            composerImpl.p(false)
        } else {
            composerImpl.W(249353726)
            composerImpl.p(false)
            scope.f = null
        }
        val layoutModifier = modifier.j(sizeModifier)
        var rememberedPolicy = composerImpl.L()
        if (rememberedPolicy === empty) {
            rememberedPolicy = B.o_2(scope)
            composerImpl.g0(rememberedPolicy)
        }
        val measurePolicy = rememberedPolicy as B.o_2
        val compoundKey = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = t0.a_2.d(composerImpl, layoutModifier)
        val nodeFactory = R0.j_2.b
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.j0()
        }
        h0.d_2.X(R0.j_2.f, composerImpl, measurePolicy)
        h0.d_2.X(R0.j_2.e, composerImpl, localMap)
        val setKeyHash = R0.j_2.g
        if (composerImpl.O || composerImpl.L() != compoundKey) {
            y3.a_2.t(compoundKey, composerImpl, compoundKey, setKeyHash)
        }
        h0.d_2.X(R0.j_2.d, composerImpl, materialized)
        composerImpl.W(-1491001814)
        val visibleCount = currentlyVisible.size
        // Items are composed in list order, each in a group keyed by its contentKey. An item with
        // no map entry yields an empty group. Each T/W pair is matched by the two p(false) calls
        // that follow.
        for (i in 0 until visibleCount) {
            val item = currentlyVisible[i]
            composerImpl.T(1908315325, contentKey.invoke(item))
            val itemContent = contentMap.e(item) as L8.e_2<Any?, Any?, Any?>?
            if (itemContent == null) {
                composerImpl.W(-971711888)
            } else {
                composerImpl.W(1908317105)
                itemContent.invoke(composerImpl, 0)
            }
            composerImpl.p(false)
            composerImpl.p(false)
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
    // The restart lambda captures the original arguments and changed, so a recomposition reruns
    // this function with the same inputs.
    val restartScope = composerImpl.u()
    if (restartScope != null) {
        restartScope.d = B.l_2(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed)
    }
}

/**
 * Same layout as writeBundleField, for a String. A null String writes nothing, so null and absent
 * look the same in the parcel.
 */
fun writeStringField(parcel: Parcel, fieldId: Int, value: String?) {
    if (value == null) return
    val start = beginVariableField(parcel, fieldId)
    parcel.writeString(value)
    finishVariableField(parcel, start)
}

/**
 * Builds a transition from state and label with C.O0.d and hands it to animatedContent. On a run
 * that is not skipped, the alignment and content key passed in are replaced by t0.b_2.t and
 * B.c_2.u, and those replacements are what the restart lambda captures. On a skipped run, the
 * passed ones are kept.
 */
fun animatedContentForState(
    state: app.ui.X0_2<Any?>,
    modifier: t0.q_2,
    transitionSpec: L8.c_2<Any?, Any?>,
    contentAlignment: t0.d_2,
    label: String,
    contentKey: L8.c_2<Any?, Any?>,
    content: p0.a_2,
    composer: h0.m_2,
    changed: Int
) {
    val composerImpl = composer as h0.q_2
    composerImpl.Y(2132720749)
    // For the state field, bit 8 of changed chooses between f and h, so the caller decides how the
    // state argument is compared.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.f(state) else composerImpl.h(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    // The alignment and content-key fields are forced to 0xc00 and 0x30000 rather than compared,
    // since those arguments are not checked against the composer here.
    val dirtyWithSpec = (if ((changed and 0x180) == 0) {
        dirty or (if (composerImpl.h(transitionSpec)) 256 else 128)
    } else {
        dirty
    }) or 0xc00
    var dirtyAll = (if ((changed and 0x6000) == 0) {
        dirtyWithSpec or (if (composerImpl.f(label)) 16384 else 8192)
    } else {
        dirtyWithSpec
    }) or 0x30000
    if ((0x180000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.h(content)) 1048576 else 524288)
    }
    val usedAlignment: t0.d_2
    val usedContentKey: L8.c_2<Any?, Any?>
    // Same skip test as animatedContent, over seven fields: 0x92493 masks bit 0 and each field's
    // lowest bit, and 599186 is that pattern with bit 0 clear.
    if ((0x92493 and dirtyAll) == 599186 && composerImpl.C()) {
        composerImpl.P()
        usedAlignment = contentAlignment
        usedContentKey = contentKey
    } else {
        usedAlignment = t0.b_2.t
        usedContentKey = B.c_2.u
        // C.O0.d gets the state field in place and the label field moved from bits 13-15 down to
        // bits 4-6, the position of its second argument.
        val transition = C.O0.d(state, label, composerImpl, (dirtyAll and 0xe) or ((dirtyAll shr 9) and 0x70), 0)
        // For animatedContent, the modifier, spec and alignment fields keep their positions
        // through the 0x1ff0 mask. The content-key and content fields move down three bits into
        // 0xe000 and 0x70000. The label field is dropped and the transition field is left at 0, so
        // animatedContent asks the composer about the transition itself.
        val shifted = dirtyAll shr 3
        animatedContent(
            transition, modifier, transitionSpec, usedAlignment, usedContentKey, content, composerImpl,
            (dirtyAll and 0x1ff0) or (0xe000 and shifted) or (shifted and 0x70000)
        )
    }
    val restartScope = composerImpl.u()
    if (restartScope != null) {
        restartScope.d = B.d_2(state, modifier, transitionSpec, usedAlignment, label, usedContentKey, content, changed)
    }
}

/**
 * Inside one variable-length field, writes the length, then for each element either 0 for null or
 * its byte size followed by its bytes. A null array writes nothing.
 */
fun writeParcelableArrayField(parcel: Parcel, fieldId: Int, values: Array<out Parcelable?>?, flags: Int) {
    if (values == null) return
    val start = beginVariableField(parcel, fieldId)
    val length = values.size
    parcel.writeInt(length)
    for (i in 0 until length) {
        val parcelable = values[i]
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            // Each element is prefixed with its size, written after the element itself.
            val sizePosition = parcel.dataPosition()
            // The 1 only holds the slot until the size overwrites it, so an element that writes no
            // bytes leaves 0 there, the same as a null one.
            parcel.writeInt(1)
            val elementStart = parcel.dataPosition()
            parcelable.writeToParcel(parcel, flags)
            val elementEnd = parcel.dataPosition()
            parcel.setDataPosition(sizePosition)
            parcel.writeInt(elementEnd - elementStart)
            // Moving back to elementEnd puts the next element after this one instead of over it.
            parcel.setDataPosition(elementEnd)
        }
    }
    finishVariableField(parcel, start)
}

/**
 * Packs first's raw float bits into the high 32 bits and second's into the low 32. Example: 1f and
 * 2f give 0x3F80000040000000. The mask matters for a negative second value: the bits of -1f,
 * 0xBF800000, sign-extend when widened and would otherwise fill the high half with ones, wiping
 * out first.
 */
fun packFloats(first: Float, second: Float): Long {
    val high = java.lang.Float.floatToRawIntBits(first).toLong()
    return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Starts a field whose size is not yet known. It writes a header with the id in the low 16 bits
 * and 0xffff in the high 16, then a 0 placeholder for the size. The returned position is where the
 * payload starts and must be passed to finishVariableField. Example: fieldId 3 writes 0xffff0003.
 */
fun beginVariableField(parcel: Parcel, fieldId: Int): Int {
    parcel.writeInt(fieldId or 0xffff0000.toInt())
    parcel.writeInt(0)
    return parcel.dataPosition()
}

/**
 * Bit 0x20 of defaultsMask drops spanStyles in favour of the empty list. placeholders are always
 * empty, and false is always passed along with maxLines and constraints.
 */
fun createParagraph(
    text: String,
    style: a1.L_2,
    constraints: Long,
    density: m1.b_2,
    fontFamilyResolver: f1.n_2,
    spanStyles: List<*>,
    maxLines: Int,
    defaultsMask: Int
): a1.a_2 {
    val placeholders = emptyList<Any?>()
    val usedSpanStyles = if ((defaultsMask and 0x20) != 0) placeholders else spanStyles
    return a1.a_2(
        i1.c_2(text, style, usedSpanStyles, placeholders, fontFamilyResolver, density),
        maxLines,
        false,
        constraints
    )
}

/**
 * The size slot sits 4 bytes before start, because beginVariableField returned the position just
 * after it. Example: start 100 and end 164 write 64 at position 96, then the position returns to
 * 164 so writing continues after the payload.
 */
fun finishVariableField(parcel: Parcel, start: Int) {
    val end = parcel.dataPosition()
    parcel.setDataPosition(start - 4)
    parcel.writeInt(end - start)
    parcel.setDataPosition(end)
}

/**
 * left and top come straight from offset. right and bottom add the two values read from size to
 * those same offset values, so a zero size gives right equal to left and bottom equal to top.
 */
fun rectOf(offset: Long, size: Long): z0.d_2 {
    val left = z0.c_2.e(offset)
    val top = z0.c_2.f(offset)
    val offsetX = z0.c_2.e(offset)
    val right = z0.f_2.d(size) + offsetX
    val offsetY = z0.c_2.f(offset)
    val bottom = z0.f_2.b(size) + offsetY
    return z0.d_2(left, top, right, bottom)
}

/**
 * Writes a fixed-size header with size in the high 16 bits and fieldId in the low 16. Example:
 * fieldId 2 and size 4 give 0x00040002. fieldId must stay below 0x10000 or it overlaps the size,
 * and a size of 0xffff would give the same header as beginVariableField.
 */
fun writeFieldHeader(parcel: Parcel, fieldId: Int, size: Int) {
    parcel.writeInt(fieldId or (size shl 16))
}

/**
 * Suspends until one of the two T4.q_2 objects holding the continuation resumes it. Then, one
 * after the other on Dispatchers.IO, it runs the T4.s_2 step with the image folder when
 * composition.d is non-empty and the T4.r_2 step with the font folder and extension when
 * composition.f is non-empty. The composition is returned after both steps.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadComposition(
    context: Context,
    spec: T4.p,
    imageAssetsFolder: String?,
    fontAssetsFolder: String?,
    fontFileExtension: String?,
    cacheKey: String?
): P4.a_2 {
    val task = createTask(context, spec, cacheKey)
    val composition = suspendCancellableCoroutine<P4.a_2> { continuation ->
        task.b(T4.q_2(continuation, 0))
        task.a(T4.q_2(continuation, 1))
    }
    if (composition.d.isNotEmpty()) {
        withContext(
            Dispatchers.IO,
            T4.s_2(composition, context, imageAssetsFolder, null) as suspend CoroutineScope.() -> Any?
        )
    }
    if (composition.f.isNotEmpty()) {
        withContext(
            Dispatchers.IO,
            T4.r_2(composition, context, fontAssetsFolder, fontFileExtension, null) as suspend CoroutineScope.() -> Any?
        )
    }
    return composition
}

/**
 * Picks a painter by the image's type. A w4.a_2 is wrapped from its bitmap with filterQuality. A
 * w4.e_2 is turned into a drawable through the context's resources and mutated, so changes made
 * through the painter stay off other users of that drawable's state. Anything else goes to x4.r_2.
 */
fun toPainter(image: w4.k, context: Context, filterQuality: Int): E0.b_2 {
    return if (image is w4.a_2) {
        val bitmap = image.a
        y8.z_2.a(A0.f_2(bitmap), filterQuality)
    } else if (image is w4.e_2) {
        h5.a_2(w4.n_2.b(image, context.resources).mutate())
    } else {
        x4.r_2(image)
    }
}

/**
 * Returns at once when the lifecycle is STARTED or RESUMED. Otherwise it suspends until the
 * registered O4.e_2 resumes it. The observer is stored before addObserver, so the finally block
 * removes it whether the wait ended normally, was cancelled or threw. As with any addObserver
 * call, this must run on the main thread.
 */
suspend fun awaitStarted(lifecycle: Lifecycle) {
    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
        return
    }
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startObserver = O4.e_2(continuation, 0)
            observer = startObserver
            lifecycle.addObserver(startObserver)
        }
    } finally {
        observer?.let { lifecycle.removeObserver(it) }
    }
}

/**
 * Keeps a state that starts at initialValue, plus an effect keyed on flow, lifecycle,
 * minActiveState and context that runs, with that state, the producer made by j2.c_2. The producer
 * is remade when any of those inputs changes. The state is made only once and keeps its last value
 * across such changes.
 */
fun collectWithLifecycle(
    flow: Y8.h_2<Any?>,
    initialValue: Any?,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    context: B8.i_2,
    composer: h0.m_2,
    changed: Int
): h0.Z_2<Any?> {
    val keys = arrayOf<Any?>(flow, lifecycle, minActiveState, context)
    val composerImpl = composer as h0.q_2
    val lifecycleChanged = composerImpl.h(lifecycle)
    // minActiveState is checked through the 0x1c00 field. From collectStateWithLifecycle, changed
    // is 8, so 0 xor 0xc00 = 3072 > 2048 and f is asked. A field equal to 2048 counts as changed
    // without asking.
    val invalid = (
        ((changed and 0x1c00) xor 0xc00) > 2048 && composerImpl.f(minActiveState) ||
            (changed and 0xc00) == 2048
        ) or lifecycleChanged or composerImpl.h(context) or composerImpl.h(flow)
    var rememberedProducer = composerImpl.L()
    val empty = h0.l_2.a
    if (invalid || rememberedProducer === empty) {
        rememberedProducer = j2.c_2(lifecycle, minActiveState, context, flow, null)
        composerImpl.g0(rememberedProducer)
    }
    val producer = rememberedProducer as L8.e_2<Any?, Any?, Any?>
    var rememberedState = composerImpl.L()
    if (rememberedState === empty) {
        rememberedState = h0.d_2.P(initialValue, h0.Q_2.y)
        composerImpl.g0(rememberedState)
    }
    val state = rememberedState as h0.Z_2<Any?>
    // effectKeys holds the same four arguments as keys, in a new array.
    val effectKeys = keys.copyOf(4)
    val producerChanged = composerImpl.h(producer)
    var rememberedEffect = composerImpl.L()
    if (producerChanged || rememberedEffect === empty) {
        rememberedEffect = h0.O0(producer, state, null)
        composerImpl.g0(rememberedEffect)
    }
    h0.d_2.h(effectKeys, rememberedEffect as L8.e_2<Any?, Any?, Any?>, composerImpl)
    return state
}

/**
 * Collects a StateFlow against the composition's lifecycle owner, active from STARTED, with the
 * flow's current value as the first state. Passing 8 as changed means the composer is asked
 * whether minActiveState changed.
 */
fun collectStateWithLifecycle(stateFlow: Y8.x0_2<Any?>, composer: h0.m_2): h0.Z_2<Any?> {
    val owner = (composer as h0.q_2).k(j2.j_2.a) as LifecycleOwner
    return collectWithLifecycle(
        stateFlow, stateFlow.value, owner.lifecycle, Lifecycle.State.STARTED, B8.j_2.t, composer, 8
    )
}

/**
 * Widens an IntArray element by element and returns a LongArray as the same instance. Anything
 * else, null included, gives null. Example: intArrayOf(1, 2) gives longArrayOf(1L, 2L).
 */
fun toLongArrayOrNull(value: Serializable?): LongArray? {
    if (value is IntArray) {
        val result = LongArray(value.size)
        for (i in value.indices) {
            result[i] = value[i].toLong()
        }
        return result
    }
    if (value is LongArray) {
        return value
    }
    return null
}

fun isSameValue(first: Int, second: Int): Boolean = first == second

/**
 * Example: 5 gives "5". An id above the threshold that the resources do not know also falls back
 * to its number instead of throwing.
 */
fun getResourceNameOrId(context: Context, id: Int): String {
    // Ids below the package range are plain numbers, not resource ids.
    return if (id <= 16777215) {
        id.toString()
    } else {
        try {
            context.resources.getResourceName(id)
        } catch (e: Resources.NotFoundException) {
            id.toString()
        }
    }
}

/**
 * Requires a finished future; otherwise it throws IllegalStateException, with the future in the
 * message built by formatLenient. get() therefore does not wait. It is retried after each
 * InterruptedException, and the interrupt flag is set again before returning or rethrowing, so the
 * caller still sees the interrupt. The result is dropped, and an ExecutionException from get()
 * reaches the caller.
 */
@Throws(ExecutionException::class)
fun getDoneUninterruptibly(future: L6.c_2) {
    if (!future.isDone) {
        throw IllegalStateException(formatLenient("Future was expected to be done: %s", future))
    }
    var interrupted = false
    while (true) {
        try {
            future.get()
        } catch (e: InterruptedException) {
            interrupted = true
            continue
        } catch (e: Throwable) {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            throw e
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
        return
    }
}

fun t3.w_2.toSequence(): S8.i_2<t3.w_2> = S8.k.P(t3.b_2.D, this)

/**
 * Decides caching by status code. For 200, 203, 204, 300, 301, 308, 404, 405, 410, 414 and 501,
 * the result depends only on b being false in both response.a() and request.a(). 302 and 307
 * additionally need an Expires header, a c other than -1, or f or e set on response.a(). Any other
 * code gives false. Example: 500 gives false, and so does a 302 with none of those.
 */
fun isCacheable(response: app.network.tls.H_2, request: o9.C_2): Boolean {
    val code = response.w
    if (code != 200 && code != 410 && code != 414 && code != 501 && code != 203 && code != 204) {
        if (code != 307) {
            if (code == 308 || code == 404 || code == 405) {
                return !response.a().b && !request.a().b
            }
            when (code) {
                300, 301 -> return !response.a().b && !request.a().b
                302 -> {}
                else -> return false
            }
        }
        // Temporary redirects are cacheable only with explicit freshness information.
        if (app.network.tls.H_2.b("Expires", response) == null && response.a().c == -1 &&
            !response.a().f && !response.a().e
        ) {
            return false
        }
    }
    return !response.a().b && !request.a().b
}

fun isNull(value: Any?): Boolean = value == null

/**
 * Replaces each %s in template, in order, with the string form of the next argument. null becomes
 * "null", and a toString that throws becomes "<Class@hash threw ExceptionClass>" after a WARNING
 * log. Extra arguments go at the end in brackets, and extra %s stay as they are. Examples: ("x
 * %s", 1, 2, 3) gives "x 1 [2, 3]"; ("a %s b %s", 1) gives "a 1 b %s". The vararg array is
 * overwritten with the strings.
 */
@Suppress("UNCHECKED_CAST")
fun formatLenient(template: String, vararg args: Any?): String {
    val values = args as Array<Any?>
    for (i in values.indices) {
        val original = values[i]
        val text: Any = if (original == null) {
            "null"
        } else {
            try {
                original.toString()
            } catch (e: Exception) {
                val objectToString = original.javaClass.name + "@" +
                    Integer.toHexString(System.identityHashCode(original))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
        values[i] = text
    }
    // The capacity estimate of 16 chars per argument plus the template length lets typical calls
    // fill the builder without regrowing.
    val builder = StringBuilder(values.size * 16 + template.length)
    var templateStart = 0
    var index = 0
    while (index < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[index])
        templateStart = placeholderStart + 2
        index++
    }
    builder.append(template, templateStart, template.length)
    if (index < values.size) {
        builder.append(" [")
        builder.append(values[index])
        for (i in index + 1 until values.size) {
            builder.append(", ")
            builder.append(values[i])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Builds an image vector from an XML parser positioned at its root tag. The root attributes give
 * size, viewport, tint and mirroring. Each following event is then read until the parser reaches
 * event type 1, or a type 3 event at depth 0. Nodes form a stack: a group or clip-path pushes a
 * group, a path is added to the top group, and a group's end pops it together with any clip-path
 * groups opened inside it.
 */
fun loadVectorResource(
    theme: Resources.Theme?,
    resources: Resources,
    parser: XmlResourceParser,
    changingConfigurations: Int
): W0.b_2 {
    val attrs = Xml.asAttributeSet(parser)
    val parserState = G0.a_2(parser)
    val array = F1.b_2.g(resources, theme, attrs, G0.b_2.a)
    parserState.b(array.changingConfigurations)
    val autoMirror = if (!F1.b_2.d(parser, "autoMirrored")) false else array.getBoolean(5, false)
    parserState.b(array.changingConfigurations)
    val viewportWidth = parserState.a(array, "viewportWidth", 7, 0.0f)
    val viewportHeight = parserState.a(array, "viewportHeight", 8, 0.0f)
    // A viewport of zero or less on either axis throws XmlPullParserException with the parser's
    // position.
    if (viewportWidth <= 0.0f) {
        throw XmlPullParserException(
            array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
        )
    }
    if (viewportHeight <= 0.0f) {
        throw XmlPullParserException(
            array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
        )
    }
    val width = array.getDimension(3, 0.0f)
    parserState.b(array.changingConfigurations)
    val height = array.getDimension(2, 0.0f)
    parserState.b(array.changingConfigurations)
    val tintColor: Long
    // When attribute 1 is present, a value of type 2 keeps the default A0.w_2.l. Otherwise the
    // color list's default color is used, or A0.w_2.l when there is no color list.
    if (array.hasValue(1)) {
        val value = TypedValue()
        array.getValue(1, value)
        if (value.type == 2) {
            tintColor = A0.w_2.l
        } else {
            val colorList = F1.b_2.b(array, parser, theme)
            parserState.b(array.changingConfigurations)
            tintColor = if (colorList != null) A0.V_2.c(colorList.defaultColor) else A0.w_2.l
        }
    } else {
        tintColor = A0.w_2.l
    }
    val tintMode = array.getInt(6, -1)
    parserState.b(array.changingConfigurations)
    // -1 means no tint mode was set; like any value not listed, it gives 5.
    val blendMode = when (tintMode) {
        3 -> 3
        9 -> 9
        14 -> 13
        15 -> 14
        16 -> 12
        else -> 5
    }
    // getDimension returns pixels, and dividing by density gives dp. Example: 48 px at density 2.0
    // gives 24.
    val widthDp = width / resources.displayMetrics.density
    val heightDp = height / resources.displayMetrics.density
    array.recycle()
    val builder = F0.e_2(null, widthDp, heightDp, viewportWidth, viewportHeight, tintColor, blendMode, autoMirror, 1)
    // Clip paths open an implicit group that is closed together with the enclosing group.
    var openClipPaths = 0
    while (parser.eventType != 1 && (parser.depth >= 1 || parser.eventType != 3)) {
        val xmlParser = parserState.a
        val eventType = xmlParser.eventType
        val nodes = builder.i
        if (eventType != 2) {
            // Closing a group pops openClipPaths + 1 groups: each clip-path group opened inside
            // it, then the group itself. Each popped group goes into the new top as an F0.L_2
            // child. Example: <group><clip-path/><path/></group> pushes G and C, puts the path in
            // C, and at the end moves C into G and G into the node below.
            if (eventType == 3 && "group" == xmlParser.name) {
                val groupsToClose = openClipPaths + 1
                for (i in 0 until groupsToClose) {
                    // When k_2 is set, the message goes to u.e_2.F and a NullPointerException is
                    // thrown before any node is touched.
                    if (builder.k_2) {
                        u.e_2.F("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                        throw NullPointerException()
                    }
                    val group = nodes.removeAt(nodes.size - 1) as F0.d_2
                    (nodes[nodes.size - 1] as F0.d_2).j
                        .add(F0.L_2(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h, group.i, group.j))
                }
                openClipPaths = 0
            }
        } else {
            val name = xmlParser.name
            if (name != null) {
                val emptyPath = emptyList<Any?>()
                val pathParser = parserState.c
                when (name) {
                    "group" -> {
                        val groupArray = F1.b_2.g(resources, theme, attrs, G0.b_2.b)
                        parserState.b(groupArray.changingConfigurations)
                        val rotation = parserState.a(groupArray, "rotation", 5, 0.0f)
                        val pivotX = groupArray.getFloat(1, 0.0f)
                        parserState.b(groupArray.changingConfigurations)
                        val pivotY = groupArray.getFloat(2, 0.0f)
                        parserState.b(groupArray.changingConfigurations)
                        val scaleX = parserState.a(groupArray, "scaleX", 3, 1.0f)
                        val scaleY = parserState.a(groupArray, "scaleY", 4, 1.0f)
                        val translateX = parserState.a(groupArray, "translateX", 6, 0.0f)
                        val translateY = parserState.a(groupArray, "translateY", 7, 0.0f)
                        val groupName = groupArray.getString(0)
                        parserState.b(groupArray.changingConfigurations)
                        // A missing name becomes the empty string, so every group carries a
                        // non-null name.
                        val usedName = groupName ?: ""
                        groupArray.recycle()
                        if (builder.k_2) {
                            u.e_2.F("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            throw NullPointerException()
                        }
                        nodes.add(
                            F0.d_2(usedName, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, emptyPath, 512)
                        )
                    }

                    "path" -> {
                        val pathArray = F1.b_2.g(resources, theme, attrs, G0.b_2.c)
                        parserState.b(pathArray.changingConfigurations)
                        // A path without a pathData attribute is rejected. An attribute that is
                        // present but reads as null gives an empty node list.
                        if (!F1.b_2.d(xmlParser, "pathData")) {
                            throw IllegalArgumentException("No path data available")
                        }
                        val pathName = pathArray.getString(0)
                        parserState.b(pathArray.changingConfigurations)
                        val usedName = pathName ?: ""
                        val pathData = pathArray.getString(2)
                        parserState.b(pathArray.changingConfigurations)
                        val pathNodes: List<Any?>
                        if (pathData == null) {
                            pathNodes = emptyPath
                        } else {
                            val parsedNodes = ArrayList<Any?>()
                            pathParser.l(pathData, parsedNodes)
                            pathNodes = parsedNodes
                        }
                        val fillColor = F1.b_2.c(pathArray, xmlParser, theme, "fillColor", 1)
                        parserState.b(pathArray.changingConfigurations)
                        val fillAlpha = parserState.a(pathArray, "fillAlpha", 12, 1.0f)
                        val lineCapValue = if (!F1.b_2.d(xmlParser, "strokeLineCap")) {
                            -1
                        } else {
                            pathArray.getInt(8, -1)
                        }
                        parserState.b(pathArray.changingConfigurations)
                        // Cap values other than 1 and 2, including -1 when the attribute is
                        // absent, give 0.
                        val strokeLineCap = when (lineCapValue) {
                            1 -> 1
                            2 -> 2
                            else -> 0
                        }
                        val lineJoinValue = if (!F1.b_2.d(xmlParser, "strokeLineJoin")) {
                            -1
                        } else {
                            pathArray.getInt(9, -1)
                        }
                        parserState.b(pathArray.changingConfigurations)
                        // Join maps 0 to 0 and 1 to 1. Any other value, including -1 when the
                        // attribute is absent, gives 2.
                        val strokeLineJoin = if (lineJoinValue != 0) (if (lineJoinValue != 1) 2 else 1) else 0
                        val strokeMiterLimit = parserState.a(pathArray, "strokeMiterLimit", 10, 1.0f)
                        val strokeColor = F1.b_2.c(pathArray, xmlParser, theme, "strokeColor", 3)
                        parserState.b(pathArray.changingConfigurations)
                        val strokeAlpha = parserState.a(pathArray, "strokeAlpha", 11, 1.0f)
                        val strokeWidth = parserState.a(pathArray, "strokeWidth", 4, 1.0f)
                        val trimPathEnd = parserState.a(pathArray, "trimPathEnd", 6, 1.0f)
                        val trimPathOffset = parserState.a(pathArray, "trimPathOffset", 7, 0.0f)
                        val trimPathStart = parserState.a(pathArray, "trimPathStart", 5, 0.0f)
                        val fillTypeValue = if (!F1.b_2.d(xmlParser, "fillType")) 0 else pathArray.getInt(13, 0)
                        parserState.b(pathArray.changingConfigurations)
                        pathArray.recycle()
                        // A shader takes precedence over a color. With neither a shader nor a
                        // non-zero color, the path gets no fill brush; the same holds for the
                        // stroke below.
                        val fillShader = fillColor.v as Shader?
                        val fillBrush: A0.r_2? = if (fillShader != null || fillColor.u != 0) {
                            if (fillShader != null) A0.s_2(fillShader) else A0.f0_2(A0.V_2.c(fillColor.u))
                        } else {
                            null
                        }
                        val strokeShader = strokeColor.v as Shader?
                        val strokeBrush: A0.r_2? = if (strokeShader != null || strokeColor.u != 0) {
                            if (strokeShader != null) A0.s_2(strokeShader) else A0.f0_2(A0.V_2.c(strokeColor.u))
                        } else {
                            null
                        }
                        // A fillType of 0 stays 0, and every other value becomes 1.
                        val fillType = if (fillTypeValue == 0) 0 else 1
                        if (builder.k_2) {
                            u.e_2.F("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            throw NullPointerException()
                        }
                        (nodes[nodes.size - 1] as F0.d_2).j.add(
                            F0.T_2(
                                usedName, pathNodes, fillType, fillBrush, fillAlpha, strokeBrush, strokeAlpha,
                                strokeWidth, strokeLineCap, strokeLineJoin, strokeMiterLimit, trimPathStart,
                                trimPathEnd, trimPathOffset
                            )
                        )
                    }

                    "clip-path" -> {
                        val clipArray = F1.b_2.g(resources, theme, attrs, G0.b_2.d)
                        parserState.b(clipArray.changingConfigurations)
                        val clipName = clipArray.getString(0)
                        parserState.b(clipArray.changingConfigurations)
                        val usedName = clipName ?: ""
                        val pathData = clipArray.getString(1)
                        parserState.b(clipArray.changingConfigurations)
                        val clipNodes: List<Any?>
                        if (pathData == null) {
                            clipNodes = emptyPath
                        } else {
                            val parsedNodes = ArrayList<Any?>()
                            pathParser.l(pathData, parsedNodes)
                            clipNodes = parsedNodes
                        }
                        clipArray.recycle()
                        if (builder.k_2) {
                            u.e_2.F("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            throw NullPointerException()
                        }
                        // A clip-path pushes a group with no rotation, scale 1 and no translation
                        // that holds the clip nodes. It is counted so that the enclosing group's
                        // end pops it too.
                        nodes.add(F0.d_2(usedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipNodes, 512))
                        openClipPaths++
                    }
                }
            }
        }
        // Advances on every pass, so unknown tags are skipped rather than looped on.
        parser.next()
    }
    // The result carries the changingConfigurations passed in by the caller.
    return W0.b_2(builder.b(), changingConfigurations)
}

/**
 * Finds or starts the load task for a cache key. The default key becomes "rawRes" plus "_night_"
 * or "_day_" plus 2131886087, so day and night get separate entries. A cached value gives a task
 * wrapping it, and a running task under the same key takes precedence over that. Otherwise a new
 * task is made from the loader. A null key skips both lookups and returns a new task on each call.
 */
fun createTask(context: Context, spec: T4.p, cacheKey: String?): P4.o_2 {
    val key = if (cacheKey == "__LottieInternalDefaultCacheKey__") {
        StringBuilder("rawRes")
            .append(if ((context.resources.configuration.uiMode and 0x30) == 32) "_night_" else "_day_")
            .append(2131886087).toString()
    } else {
        cacheKey
    }
    var task: P4.o_2? = null
    val reference = WeakReference(context)
    val applicationContext = context.applicationContext
    val loader = P4.b_2(reference, applicationContext, key, 0)
    val cached = if (key == null) null else V4.e_2.b.a(key)
    if (cached != null) {
        task = P4.o_2(cached)
    }
    val runningTasks = P4.d_2.a
    if (key != null && runningTasks.containsKey(key)) {
        task = runningTasks[key] as P4.o_2?
    }
    if (task == null) {
        task = P4.o_2(loader)
        if (key != null) {
            // Both P4.c_2 callbacks get the key and a shared AtomicBoolean. The task is stored in
            // runningTasks only when the flag is still false right after registering, and when
            // that makes it the map's only entry, P4.d_2.d() is called.
            val resultArrived = AtomicBoolean(false)
            task.b(P4.c_2(key, resultArrived, 0))
            task.a(P4.c_2(key, resultArrived, 1))
            if (!resultArrived.get()) {
                runningTasks[key] = task
                if (runningTasks.size == 1) {
                    P4.d_2.d()
                }
            }
        }
    }
    return task
}
