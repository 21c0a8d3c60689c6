/*
 * Runs one of several one-argument actions on its bound receiver, picked by the integer kind.
 * Kinds 0 to 5 forward a MapMarker to MarkerEventListener callbacks, 6 queues an action on a
 * ComposeView, and 9 passes a Throwable to an ErrorSink. Kind 8 turns a hardware key event into
 * typed text or mapped commands on a FocusController, and 10 starts taking or picking an image for
 * a CropImageActivity. Kind 7, 11 and the default move focus between Compose and Android views
 * through FocusFinder. Each branch casts receiver and p1 itself, so a mismatched pair throws
 * ClassCastException.
 */
package maps

import graphics.RectangleShapes
import keyboard.KeyboardMover
import functions.NoArgAction
import functions.OneArgAction
import markers.MarkerEventListener
import nodes.CompositionUtils
import app.logging.FileProviderUtils
import platform.ComposeView
import textinput.FocusController
import coroutines.ErrorSink
import mapobjects.MapMarker
import errors.IllegalRoleException
import keyevents.KeyEventUtils
import keyevents.KeyEventWrapper
import text.RangeUtils
import selection.TextSelectionEditor
import cropping.CropShape
import editing.EditorValue
import editing.KeyInputEvent
import kotlin.jvm.internal.j_2
import kotlin.jvm.internal.u_2
import app.event.mapper.EventMapper
import interop.FocusHostView
import interop.FocusSearchUtils
import lists.ListUtils
import focus.FocusDirectionKey
import focus.FocusDirectionUtils
import focus.FocusResult
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.canhub.cropper.CropImageActivity
import java.io.File

/**
 * The constructor passes arity, flags, owner, boundReceiver, name and signature to j_2 in a
 * different order than it receives them, and keeps kind only to choose the branch in invoke.
 */
class MapEventDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : j_2(arity, flags, owner, boundReceiver, name, signature),
    OneArgAction {

    /**
     * The result type depends on kind: kind 0 returns onMarkerClick's own result, 7 and 8 return a
     * Boolean, 11 and the default return a FocusResult, and all others return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // Each kind stands for one bound function reference on the receiver.
        return when (kind) {
            0 -> (receiver as MarkerEventListener).onMarkerClick(p1 as MapMarker)
            1 -> {
                (receiver as MarkerEventListener).onInfoWindowClick(p1 as MapMarker)
                // Callbacks whose results are not passed on yield Unit, so every branch produces a
                // value for the Any? result.
                Unit
            }
            2 -> {
                (receiver as MarkerEventListener).onMarkerDragStart(p1 as MapMarker)
                Unit
            }
            3 -> {
                (receiver as MarkerEventListener).onMarkerDrag(p1 as MapMarker)
                Unit
            }
            4 -> {
                (receiver as MarkerEventListener).onMarkerDragEnd(p1 as MapMarker)
                Unit
            }
            5 -> {
                (receiver as MarkerEventListener).onInfoWindowLongClick(p1 as MapMarker)
                Unit
            }
            6 -> {
                val action = p1 as NoArgAction
                val actions = (receiver as ComposeView).pendingActions
                // The contains check stops the same action from being queued twice, with sameness
                // decided by the action's equals.
                if (!actions.contains(action)) {
                    actions.add(action)
                }
                Unit
            }
            7 -> {
                val direction = (p1 as FocusDirectionKey).value
                val view = receiver as ComposeView
                var handled = false
                // Directions 7 and 8 skip the search entirely and report false.
                if (!FocusDirectionKey.sameDirection(direction, 7) && !FocusDirectionKey.sameDirection(direction, 8)) {
                    // A direction with no Android equivalent throws IllegalStateException instead
                    // of returning false.
                    val androidDirection = FocusDirectionUtils.toAndroidDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    // If Compose reports focused bounds, the search starts from that rectangle.
                    // Otherwise it starts from the view that currently holds Android focus.
                    val bounds = view.focusedBounds()
                    val rect = if (bounds != null) RectangleShapes.toAndroidRect(bounds) else null
                    val finder = FocusFinder.getInstance()
                    val next = if (rect == null) {
                        finder.findNextFocus(view, view.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(view, rect, androidDirection)
                    }
                    if (next != null) {
                        // handled turns true only when the found view accepts focus; a null result
                        // from the finder leaves it false.
                        handled = FocusDirectionUtils.requestFocus(next, androidDirection, rect)
                    }
                }
                handled
            }
            8 -> {
                val event = (p1 as KeyEventWrapper).nativeKeyEvent
                val input = receiver as FocusController
                var handled = false
                // Text is built only for ACTION_DOWN events whose unicodeChar is not an ISO
                // control character. For example, a key with no character reports 0, which counts
                // as a control character, so the event goes on to the key-mapping branch.
                val command: KeyInputEvent? =
                    if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                        val combiner = input.deadKeyCombiner
                        val unicodeChar = event.unicodeChar
                        val codePoint: Int?
                        if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                            // A dead key only waits for the next character.
                            combiner.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                            // The dead key itself produces no text, so command stays null and the
                            // event falls through to the key-mapping check.
                            codePoint = null
                        } else {
                            val deadChar = combiner.pendingDeadChar
                            if (deadChar != null) {
                                combiner.pendingDeadChar = null
                                // getDeadChar returns 0 when the pending accent cannot combine
                                // with this character, and the plain character is typed instead.
                                // Either way the accent is gone, because pendingDeadChar was
                                // cleared first.
                                val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                                codePoint = if (combined == 0) unicodeChar else combined
                            } else {
                                codePoint = unicodeChar
                            }
                        }
                        if (codePoint != null) {
                            // appendCodePoint writes a surrogate pair for code points above
                            // 0xFFFF, so the string can be two chars long.
                            KeyInputEvent(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                val selectionState = input.preparedSelection
                val editable = input.editable
                // A typed character on a read-only field is left unhandled, and it does not fall
                // through to the key mapping either.
                if (command != null) {
                    if (editable) {
                        input.applyCommands(ListUtils.listOfSingle(command))
                        // cachedValue is cleared only on this text-insertion path; the
                        // mapped-command path below leaves it untouched.
                        selectionState.cachedValue = null
                        handled = true
                    }
                } else if (EventMapper.sameType(KeyEventUtils.eventType(event), 2)) {
                    val keyCommand = input.keyMapping.map(event)
                    if (keyCommand != 0) {
                        // Commands that change the text need an editable field.
                        val editsText = when (keyCommand) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // For example, command 5 runs even on a read-only field, while command 20
                        // runs only when the field is editable; any value outside 1..48 throws
                        // NullPointerException first.
                        if (!editsText || editable) {
                            // consumed starts true and is handed to KeyboardMover, and whatever it
                            // holds after the action runs becomes the result.
                            val consumed = u_2()
                            consumed.t = true
                            val action = KeyboardMover(keyCommand, input, consumed)
                            val layout = input.textState.layoutResult()
                            val current = input.currentValue
                            // The editor starts from a snapshot of currentValue, so the action
                            // works on the editor and the outcome can be compared with that
                            // snapshot afterwards.
                            val editor = TextSelectionEditor(current, input.offsetMapping, layout, selectionState)
                            val text = editor.text
                            action.invoke(editor)
                            // onValueChange fires only when the selection range or the text
                            // differs from the snapshot, so a command that changes nothing sends
                            // no update.
                            if (!RangeUtils.sameRange(editor.selection, current.selection) || text != current.text) {
                                input.onValueChange.invoke(EditorValue.copyOf(current, text, editor.selection, 4))
                            }
                            val history = input.history
                            // history may be null. When it is present, the flag is set after every
                            // command that ran, whether or not the value changed.
                            if (history != null) {
                                history.forceNextSnapshot = true
                            }
                            handled = consumed.t
                        }
                    }
                }
                handled
            }
            9 -> {
                (receiver as ErrorSink).onError(p1 as Throwable)
                Unit
            }
            10 -> {
                val source = p1 as CropShape
                val activity = receiver as CropImageActivity
                when (source.ordinal) {
                    0 -> {
                        val file = File.createTempFile("tmp_image_file", ".png", activity.cacheDir)
                        file.createNewFile()
                        // deleteOnExit removes the file only when the JVM exits normally, not when
                        // this branch or the activity finishes.
                        file.deleteOnExit()
                        val uri = FileProviderUtils.uriForFile(activity, file)
                        activity.x = uri
                        activity.z.a(uri)
                    }
                    1 -> activity.y.a("image/*")
                    else -> throw IllegalRoleException(0)
                }
                Unit
            }
            11 -> {
                val direction = (p1 as FocusDirectionKey).value
                val node = receiver as FocusHostView
                val view = FocusSearchUtils.embeddedView(node)
                // If the embedded view or any of its descendants already has focus, Captured is
                // returned without asking for focus again.
                if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = (CompositionUtils.requireOwner(node) as ComposeView).focusOwner
                    val hostView = CompositionUtils.requireOwner(node) as View
                    // The request starts from the rectangle that focusedRect derives from the
                    // Compose focus owner. The branch gives Captured when the embedded view
                    // accepts focus and Cancelled when it refuses.
                    if (FocusDirectionUtils.requestFocus(
                            view,
                            FocusDirectionUtils.toAndroidDirection(direction),
                            FocusSearchUtils.focusedRect(focusOwner, hostView, view)
                        )
                    ) {
                        FocusResult.Captured
                    } else {
                        FocusResult.Cancelled
                    }
                } else {
                    FocusResult.Captured
                }
            }
            else -> {
                val direction = (p1 as FocusDirectionKey).value
                val node = receiver as FocusHostView
                val view = FocusSearchUtils.embeddedView(node)
                // When nothing inside the embedded view holds focus, Captured is returned at once.
                if (!view.hasFocus()) {
                    FocusResult.Captured
                } else {
                    val focusOwner = (CompositionUtils.requireOwner(node) as ComposeView).focusOwner
                    val hostView = CompositionUtils.requireOwner(node) as View
                    // A view that is not a ViewGroup has no children to search among, so focus
                    // goes straight to the host view.
                    if (view !is ViewGroup) {
                        // A host view that refuses focus throws instead of producing a
                        // FocusResult.
                        if (!hostView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        FocusResult.Captured
                    } else {
                        val rect = FocusSearchUtils.focusedRect(focusOwner, hostView, view)
                        // Unlike kind 7, a direction with no Android equivalent does not throw
                        // here but falls back to View.FOCUS_DOWN.
                        val androidDirection = FocusDirectionUtils.toAndroidDirection(direction) ?: View.FOCUS_DOWN
                        val finder = FocusFinder.getInstance()
                        val focused = node.focusedChild
                        // The search starts from the host's focused child when there is one,
                        // otherwise from the focused rectangle.
                        val next = if (focused != null) {
                            finder.findNextFocus(hostView as ViewGroup, focused, androidDirection)
                        } else {
                            finder.findNextFocusFromRect(hostView as ViewGroup, rect, androidDirection)
                        }
                        // A candidate inside the embedded view receives focus and the branch
                        // returns Cancelled. A missing candidate, or one outside the embedded
                        // view, sends focus to the host view, which must accept it.
                        if (next != null && FocusSearchUtils.containsDescendant(view, next)) {
                            next.requestFocus(androidDirection, rect)
                            FocusResult.Cancelled
                        } else {
                            if (!hostView.requestFocus()) {
                                throw IllegalStateException("host view did not take focus")
                            }
                            FocusResult.Captured
                        }
                    }
                }
            }
        }
    }

}
