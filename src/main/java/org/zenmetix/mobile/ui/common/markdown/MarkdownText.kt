/*
 * Renders a small markdown subset (bold, italic, strikethrough, links, underline and blank-line
 * paragraph breaks) as a Compose annotated string and handles gestures on it. MarkdownText scans
 * the input with one regex. It appends the text between matches with backslashes removed, appends
 * styled text for each match, and tags link text with a "URL" string annotation. Its tap and
 * long-press detectors map the touch point to a character through the layout result that
 * onTextLayout stores, then pass it to handleTap or handleLongPress. handleTap opens or navigates
 * to a tapped link, and handleLongPress copies one.
 */
package org.zenmetix.mobile.ui.common.markdown

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.fontFamily
import org.zenmetix.mobile.ui.utils.deepLinks
import timber.log.Timber

val defaultTextStyle = caption1Style.copy(color = color34)

val defaultLinkStyle = SpanStyle(color = color20, textDecoration = TextDecoration.Underline)

/**
 * isSelectable sets the starting selection mode and enables long-press handling; onTap is called
 * only for taps that do not land on a link.
 */
@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier,
    style: TextStyle = defaultTextStyle,
    linkStyle: SpanStyle = defaultLinkStyle,
    navigator: NavHostController? = null,
    isSelectable: Boolean = false,
    onTap: () -> Unit = {}
) {
    // Decides whether the text is wrapped in a SelectionContainer. Only handleLongPress changes
    // it, briefly setting it false while a link is copied.
    val isMenuShown = remember {
        mutableStateOf(isSelectable)
    }

    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current

    // This is a plain remembered holder, not state. onTextLayout writes it and the gesture handlers
    // read it when an event fires. It stays null until the first layout, and until then taps only
    // clear focus.
    val layoutResult = remember { arrayOfNulls<TextLayoutResult>(1) }

    // Each alternative is guarded by a negative lookbehind, so a marker preceded by a backslash
    // stays plain text. The dot does not cross newlines, so a styled span ends on its own line.
    // The lazy ".*?" after "\n\n" matches nothing, so that alternative yields exactly "\n\n".
    val regex = Regex("(?<!\\\\)(\\*\\*.*?\\*\\*|(?<!\\\\)_(.*?)(?<!\\\\)_|(?<!\\\\)~~.*?~~|(?<!\\\\)\\[.*?\\]\\(.*?\\)|(?<!\\\\)<u>.*?</u>|(?<!\\\\)\n\n.*?)")

    val annotatedText = buildAnnotatedString {
        var currentIndex = 0
        // Matches come in order and do not overlap, so currentIndex is never past the next match
        // start.
        regex.findAll(markdown).forEach { matchResult ->
            val startIndex = matchResult.range.first
            val endIndex = matchResult.range.last
            val matchValue = matchResult.value
            // Dropping every backslash from plain runs removes the escape characters that kept
            // markers from matching.
            append(markdown.substring(currentIndex, startIndex).replace("\\", ""))
            when {
                // The inner text is the match minus its marker lengths, e.g. "**hi**" appends a
                // bold "hi".
                matchValue.startsWith("**") && matchValue.endsWith("**") -> {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(matchValue.substring(2, matchValue.length - 2))
                    }
                }
                matchValue.startsWith("_") && matchValue.endsWith("_") -> {
                    withStyle(style = SpanStyle(fontStyle = FontStyle.Italic, fontFamily = fontFamily)) {
                        append(matchValue.substring(1, matchValue.length - 1))
                    }
                }
                matchValue.startsWith("~~") && matchValue.endsWith("~~") -> {
                    withStyle(style = SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        append(matchValue.substring(2, matchValue.length - 2))
                    }
                }
                // Splitting "[a](b)" on "](" gives "[a" and "b)", so the link text is "a" and the
                // URL is "b".
                matchValue.startsWith("[") && matchValue.contains("](") -> {
                    val (linkText, linkUrl) = matchValue.split("](").let {
                        it[0].substring(1) to it[1].substring(0, it[1].length - 1)
                    }
                    // The annotation covers only the appended link text, so the handlers find it
                    // by the "URL" tag at any character of that text.
                    pushStringAnnotation("URL", linkUrl)
                    withStyle(style = linkStyle) {
                        append(linkText)
                    }
                    pop()
                }
                matchValue.startsWith("<u>") && matchValue.endsWith("</u>") -> {
                    withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append(matchValue.substring(3, matchValue.length - 4))
                    }
                }
                // A blank line keeps both newlines in the text but gets a paragraph style with a
                // 2.sp line height.
                matchValue == "\n\n" -> {
                    withStyle(style = ParagraphStyle(lineHeight = 2.sp)) {
                        append(matchValue)
                    }
                }
            }
            // range.last is inclusive, so the next plain run starts one past it. For "x **b** y"
            // the match spans 2..6 and the tail " y" starts at 7.
            currentIndex = endIndex + 1
        }
        // Appends the text after the last match, or the whole string when nothing matched.
        append(markdown.substring(currentIndex).replace("\\", ""))
    }

    // pointerInput(Unit) starts its detector only once. These holders let the handlers read the
    // current text, navigator and tap callback after recomposition, rather than the ones first
    // captured.
    val currentAnnotatedText = rememberUpdatedState(annotatedText)
    val currentNavigator = rememberUpdatedState(navigator)
    val currentOnTap = rememberUpdatedState(onTap)

    // Built once and placed either inside or outside the SelectionContainer, so both branches
    // render the same text and gestures.
    val content: @Composable () -> Unit = {
        BasicText(
            text = annotatedText,
            modifier = modifier.pointerInput(Unit) {
                detectTapGestures(
                    onLongPress = { offset ->
                        handleLongPress(
                            offset,
                            isSelectable,
                            layoutResult[0],
                            currentAnnotatedText.value,
                            clipboardManager,
                            context,
                            coroutineScope
                        ) { shown -> isMenuShown.value = shown }
                    },
                    onTap = { offset ->
                        handleTap(offset, layoutResult[0], currentAnnotatedText.value, context, currentNavigator.value, focusManager, currentOnTap.value)
                    }
                )
            },
            style = style,
            onTextLayout = { result ->
                layoutResult[0] = result
            }
        )
    }

    if (isMenuShown.value) {
        SelectionContainer {
            content()
        }
    } else {
        content()
    }
}

// Copies a long-pressed link and turns text selection off for a second
private fun handleLongPress(
    offset: Offset,
    isSelectable: Boolean,
    layoutResult: TextLayoutResult?,
    annotatedText: AnnotatedString,
    clipboardManager: ClipboardManager,
    context: Context,
    coroutineScope: CoroutineScope,
    setMenuShown: (Boolean) -> Unit
) {
    // Does nothing unless the text is selectable and has been laid out.
    if (isSelectable && layoutResult != null) {
        val position = layoutResult.getOffsetForPosition(offset)
        val annotations = annotatedText.getStringAnnotations(position, position)
        // A long press on annotated text hides the selection container so selection does not
        // start, then restores it after one second. A long press elsewhere turns selection on.
        if (annotations.isNotEmpty()) {
            setMenuShown(false)
            annotations.firstOrNull { it.tag == "URL" }?.let { url ->
                clipboardManager.setText(AnnotatedString(url.item))
                // Android 13 and later show their own clipboard confirmation, so the toast is
                // shown only on older versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    Toast.makeText(context, context.getString(2131951866), Toast.LENGTH_SHORT).show()
                }
            }
            coroutineScope.launch {
                delay(1000)
                setMenuShown(true)
            }
        } else {
            setMenuShown(true)
        }
    }
}

// Opens a tapped link, in the app for event deep links, otherwise calls onTap
private fun handleTap(
    offset: Offset,
    layoutResult: TextLayoutResult?,
    annotatedText: AnnotatedString,
    context: Context,
    navigator: NavHostController?,
    focusManager: FocusManager,
    onTap: () -> Unit
) {
    // Without a layout the tap cannot be mapped to a character, so it only clears focus.
    if (layoutResult != null) {
        val position = layoutResult.getOffsetForPosition(offset)
        val annotations = annotatedText.getStringAnnotations(position, position)
        // A tap on an annotated character never reaches onTap, even if that annotation is not
        // tagged "URL".
        if (annotations.isNotEmpty()) {
            annotations.firstOrNull { it.tag == "URL" }?.let { annotation ->
                val url = annotation.item
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)

                try {
                    // A URL containing any entry of deepLinks is handled inside the app instead of
                    // by the ACTION_VIEW intent.
                    val correctDeepLink = deepLinks.firstOrNull {
                        url.contains(it)
                    }
                    if (correctDeepLink == null) {
                        context.startActivity(intent, null)
                    } else {
                        // The part after "/share/event/" becomes the route argument, e.g.
                        // ".../share/event/42" navigates to "eventDetailsView/42". With no
                        // navigator nothing happens.
                        val parts = url.split("/share/event/")
                        if (parts.isEmpty()) {
                            context.startActivity(intent, null)
                        } else {
                            navigator?.navigate("eventDetailsView/${parts[1]}")
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from starting the activity or navigating is logged and goes no
                    // further.
                    Timber.e(e)
                }
            }
        } else {
            onTap()
        }
    }
    // Focus is cleared after every tap, whether or not it hit a link.
    focusManager.clearFocus()
}

@Preview
@Composable
fun MarkdownTextPreview() {
    // The sample covers each style. A single "\n" stays an ordinary line break, while "\n\n" gets
    // the paragraph style.
    MarkdownText(
        markdown = "test **pogrubienia**\ntest _kursywy_\n\ntest <u>podkreślenia</u>\n\ntest ~~przekreślenia~~\n\ntetst",
        modifier = Modifier,
        navigator = rememberNavController()
    )
}
