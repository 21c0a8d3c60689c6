package org.zenmetix.mobile.ui.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import org.zenmetix.mobile.ui.theme.color20
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.fontFamily
import org.zenmetix.mobile.ui.theme.onSurface
import org.zenmetix.mobile.ui.theme.primary

/**
 * Shared text styles. Every one uses fontFamily with weight SemiBold or Normal. Line height is
 * centered in the line box and not trimmed. (The Android build also turned the font padding off
 * through PlatformTextStyle, which has no such option on desktop.)
 */

// Declared before the styles: top-level values are initialized in file order.
private val lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)

/**
 * Of the base styles, only the headings pass a colour (onSurface). Their sizes and line heights are 24/31 and
 * 20/26.
 */
val heading1Style = TextStyle(color = onSurface, fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 31.sp, lineHeightStyle = lineHeightStyle)
val heading2Style = TextStyle(color = onSurface, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 26.sp, lineHeightStyle = lineHeightStyle)
/**
 * Here the line height is 1.5 times the font size, as in 16 and 24 or 14 and 21.
 */
val caption1Style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 24.sp, lineHeightStyle = lineHeightStyle)
val body1Style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 24.sp, lineHeightStyle = lineHeightStyle)
val caption2Style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 21.sp, lineHeightStyle = lineHeightStyle)
val body2Style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 21.sp, lineHeightStyle = lineHeightStyle)
val label1Style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 18.sp, lineHeightStyle = lineHeightStyle)
val labelStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 18.sp, lineHeightStyle = lineHeightStyle)
val label2Style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 15.sp, lineHeightStyle = lineHeightStyle)

// Styles in other weights, on the same size steps.
val medium14 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily, lineHeight = 21.sp, lineHeightStyle = lineHeightStyle)
val strong = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 21.sp, lineHeightStyle = lineHeightStyle)
val bold20 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 26.sp, lineHeightStyle = lineHeightStyle)
val H3_14_BOLD = strong.copy(color = color21)
val H3_14_BOLD_BLUE_100 = strong.copy(color = color20)
// Bold 14 with no colour of its own: the text takes the caller's or the surrounding colour.
val H3_14_BOLD_CLEAR = strong.copy(color = Color.Unspecified)
val linkStyle = caption2Style.copy(color = primary, textDecoration = TextDecoration.Underline)

// Named roles, each one of the styles above. Several spellings of one role are in use across the
// screens; they share one value. The numbered textStyleNN follow the order of the styles above
// (01 heading1, 02 heading2, 03 caption1, 04 body1, 05 caption2, 06 body2, ...).
val TextStyleHeading1 = heading1Style
val headline5Style = heading1Style
val WelcomeTitleTextStyle = heading1Style
val TitleTextStyle = heading2Style
@get:JvmName("getTitleTextStyleLower")
val titleTextStyle = TitleTextStyle
val textStyleTitle = heading2Style
val HeaderTextStyle = heading2Style
@get:JvmName("getHeaderTextStyleLower")
val headerTextStyle = HeaderTextStyle
val headingTextStyle = heading2Style
val TextStyleHeading2 = heading2Style
val h3 = heading2Style
val textStyle02 = heading2Style
val BodyTextStyle = body1Style
@get:JvmName("getBodyTextStyleLower")
val bodyTextStyle = BodyTextStyle
val textStyleBody = body1Style
val body1 = body1Style
val cardBody1Style = body1Style
val subheadlineStyle = body1Style
val subtitle1Style = body1Style
val SubtitleTextStyle = body1Style
@get:JvmName("getSubtitleTextStyleLower")
val subtitleTextStyle = SubtitleTextStyle
val rowTitleStyle = body1Style
val value1Style = body1Style
val ButtonTextStyle = body1Style
@get:JvmName("getButtonTextStyleLower")
val buttonTextStyle = ButtonTextStyle
val button = body1Style
val button1Style = body1Style
val interactive1Style = body1Style
val textStyle12 = body1Style
val body = body2Style
val button2Style = body2Style
val textStyle06 = body2Style
val CaptionTextStyle = caption1Style
@get:JvmName("getCaptionTextStyleLower")
val captionTextStyle = CaptionTextStyle
val caption1 = caption1Style
val TextStyleCaption1 = caption1Style
val regular16 = caption1Style
val regularTextStyle = caption1Style
val WelcomeContentTextStyle = caption1Style
val BaseTextStyle = caption1Style
@get:JvmName("getCaption2StyleUpper")
val Caption2Style = caption2Style
val TextStyleCaption2 = caption2Style
val InfoTextStyle = caption2Style
val ChipTextStyle = caption2Style
val inputTextStyle = caption2Style
val regular14 = caption2Style
val textStyle05 = caption2Style
val linkTextStyle = linkStyle
val textStyleLink = linkStyle
val LabelTextStyle = label1Style
@get:JvmName("getLabelTextStyleLower")
val labelTextStyle = LabelTextStyle
val textStyleLabel = label1Style
val TextStyleLabel1 = label1Style
val smallText = label1Style
val smallTextStyle = label1Style
val TEXT_12_NORMAL = label1Style
val noteTextStyle = label1Style

fun body1BoldStyle(): TextStyle = body1Style.copy(fontWeight = FontWeight.Bold)

/**
 * Link styles for annotated text: the link's colour (primary unless given) and an underline
 * (unless null is passed).
 */
fun createTextStyle(color: Color = primary, textDecoration: TextDecoration? = TextDecoration.Underline): TextLinkStyles {
    val spanStyle = SpanStyle(color = color, textDecoration = textDecoration)
    // Only the plain style is set; focused, hovered and pressed links look the same.
    return TextLinkStyles(style = spanStyle)
}

fun clickableTextLinkStyles(): TextLinkStyles = createTextStyle()

fun linkStyles(): TextLinkStyles = createTextStyle()

/** A bold 14sp link, for a link set in running body text. */
fun bodyBoldSmallStyle(): TextLinkStyles =
    TextLinkStyles(style = SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold))

// Getter-style accessors, as some screens call them.
@JvmName("readBody1Style")
fun getBody1Style(): TextStyle = body1Style

@JvmName("readCaption1Style")
fun getCaption1Style(): TextStyle = caption1Style

@JvmName("readHeading2Style")
fun getHeading2Style(): TextStyle = heading2Style
