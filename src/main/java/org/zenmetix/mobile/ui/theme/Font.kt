package org.zenmetix.mobile.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Eight entries over the font resources 0x7f090001..0x7f090008 (res/values/public_fonts.xml fixes
 * these ids); resource 2131296258 appears four times with different weights, so those weights all
 * resolve to one resource.
 */
val fontFamily = FontFamily(
    Font(2131296263),
    Font(2131296257, FontWeight.SemiBold),
    Font(2131296259, FontWeight.Bold),
    Font(2131296264, FontWeight.Light, FontStyle.Italic),
    Font(2131296258, FontWeight.SemiBold, FontStyle.Italic),
    Font(2131296258, FontWeight.Normal, FontStyle.Italic),
    Font(2131296258, FontWeight.Bold, FontStyle.Italic),
    Font(2131296258, FontWeight.Medium, FontStyle.Italic)
)

// Other names the screens use for the same family.
val AppFontFamily = fontFamily
val MainFontFamily = fontFamily
