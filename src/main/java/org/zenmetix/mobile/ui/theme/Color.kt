package org.zenmetix.mobile.ui.theme

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Theme color constants, each built once at class load; names are numbered rather than
 * descriptive, so check every use before changing a value.
 */

/**
 * Literals such as 0xFFF9FAFB exceed the Int maximum of 2147483647, so they are Long and go
 * through the Color(Long) ARGB overload.
 */
val color03 = Color(0xFFF9FAFB)
val color04 = Color(0xFFF3F4F6)
val color05 = Color(0xFFE5E7EB)
val color06 = Color(0xFFD1D5DB)
val color07 = Color(0xFF9CA3AF)
val color08 = Color(0xFF6B7280)
val color12 = Color(0xFFE9E4DE)
val color18 = Color(0xFFDBEFFF)
val color20 = Color(0xFF1757B2)
val color21 = Color(0xFF113F82)
val color22 = Color(0xFFFFF1CB)
val color23 = Color(0xFFFFCD43)
val color31 = Color(0x99262626)
val color01 = Color(0xFFFFFFFF)
val color02 = Color(0xA8FFFFFF)
val color09 = Color(0xFFF9F5F3)
val color16 = Color(0xFFE0EDFF)
val color19 = Color(0xFF8AA7E4)
val color24 = Color(0xFFF4AE45)
val color25 = Color(0xFFE6F7F1)
val color26 = Color(0xFFDCFFCF)
val color27 = Color(0xFFD4F3C9)
val color32 = Color(0xFF262626)
val color10 = Color(0xFFF2E6E0)
val color11 = Color(0xFF705B47)
val color13 = Color(0xFFFF6B00)
val color14 = Color(0xFFFEE5E7)
val color15 = Color(0xFFEA565C)
val color17 = Color(0xFFC3CFE0)
val color28 = Color(0xFF70D84A)
val color29 = Color(0xFF55721E)
val color30 = Color(0xFF02B075)

val background = Color(0xFFF5F5F5)
val ChipSelectedBackground = Color(0xFFC8E0F3)

// Only this color goes through the Int overload; 0x54113F82 (1410416514) fits in an Int, unlike
// the Long literals above.
val color33 = Color(0x54113F82)
val color34 = Color(0xFF495974)

/**
 * The text field colors of the app's forms: a light blue indicator when focused, grey otherwise.
 */
@Composable
fun buildColorScheme(): TextFieldColors {
    // The same accent color fills both error slots of the scheme.
    val accent = color15
    return TextFieldDefaults.colors(
        focusedIndicatorColor = color19,
        unfocusedIndicatorColor = color06,
        errorIndicatorColor = accent,
        errorCursorColor = accent
    )
}

/** Text field colors on a white field: the accent marks the focused field and the cursor. */
@Composable
fun textFieldColors(): TextFieldColors = TextFieldDefaults.colors(
    focusedContainerColor = color01,
    unfocusedContainerColor = color01,
    disabledContainerColor = color04,
    errorContainerColor = color01,
    cursorColor = color20,
    focusedIndicatorColor = color20,
    unfocusedIndicatorColor = color06,
    errorIndicatorColor = color15
)

// Named roles, each pointing at one of the numbered colors above (or a plain color where none
// fits). Several spellings of one role are in use across the screens; they share one value.

// Material-style roles.
val primary = color20
val onSurface = color21
val md_theme_light_surface = color01

// Text.
val PrimaryTextColor = color21
@get:JvmName("getPrimaryTextColorLower")
val primaryTextColor = PrimaryTextColor
val TextPrimaryColor = color21
val ColorTextPrimary = color21
val TitleTextColor = color21
@get:JvmName("getTitleTextColorLower")
val titleTextColor = TitleTextColor
val HeadingTextColor = color21
val BodyTextColor = color21
val colorBodyText = color21
val WelcomeTextColor = color21
val ChipText = color21
val ChipTextColor = color21
val text = color21
val inputTextColor = color21
val SecondaryTextColor = color34
@get:JvmName("getSecondaryTextColorLower")
val secondaryTextColor = SecondaryTextColor
val TextSecondaryColor = color34
val ColorTextSecondary = color34
val SecondaryText = color34
val DescriptionTextColor = color34
@get:JvmName("getDescriptionTextColorLower")
val descriptionTextColor = DescriptionTextColor
val SubtitleTextColor = color34
@get:JvmName("getSubtitleTextColorLower")
val subtitleTextColor = SubtitleTextColor
val subtitleColor = color34
val InfoTextColor = color34
val LabelColor = color34
val labelTextColor = color34
val SectionLabelColor = color34
val dateTextColor = color34
val noteTextColor = color34
val noticeText = color34
val caretColor = color34
val ColorTextTertiary = color08
val hint = color08
val HintTextColor = color07
val actionTextColor = color20
val LinkColor = color20
val LinkTextColor = color20
val LinkText = color20
val ColorDefaultLink = color20
val ColorMessage = color11
val buttonTextColor = color01
val OnAccentColor = color01
val SecondaryButtonText = color20
val DisabledContentColor = color01

@Composable
fun textPrimaryColor(): Color = PrimaryTextColor

@Composable
fun textSecondaryColor(): Color = SecondaryTextColor

@Composable
fun textHintColor(): Color = HintTextColor

// Plain colors, some under the number of the palette entry they repeat.
val White = color01
@get:JvmName("getWhiteLower")
val white = White
val Black = Color(0xFF000000)
@get:JvmName("getColor01Upper")
val Color01 = color01
val White01 = color01
val White07 = color07
val White09 = color09
@get:JvmName("getWhite09Lower")
val white09 = White09
val White10 = color10
val White16 = color16
val White19 = color19
val White21 = color21
@get:JvmName("getColor34Upper")
val Color34 = color34
val greysE = color05
val greysG = color08
val greysH = color32
val blueU = color20
val blueW = color21

// Backgrounds and surfaces.
val BackgroundColor = color09
@get:JvmName("getBackgroundColorLower")
val backgroundColor = BackgroundColor
val ScreenBackground = color09
@get:JvmName("getScreenBackgroundLower")
val screenBackground = ScreenBackground
val ScreenBackgroundColor = color09
val HeaderBackground = color09
val eventContentBackground = color09
val SurfaceColor = color01
@get:JvmName("getSurfaceColorLower")
val surfaceColor = SurfaceColor
val CardBackground = color01
val CardBackgroundColor = color01
@get:JvmName("getCardBackgroundColorLower")
val cardBackgroundColor = CardBackgroundColor
val ColorCardBackground = color01
val SheetBackgroundColor = color01
val BottomSheetContainerColor = color01
val ButtonPanelBackground = color01
val LightBackground = color01
val AvatarBackground = color16
val AvatarBackgroundColor = color16
@get:JvmName("getAvatarBackgroundColorLower")
val avatarBackgroundColor = AvatarBackgroundColor
val ColorAvatarBackground = color16
val ImageBackground = color16
val ImageTintColor = color20
val IconBackgroundColor = color16
val IconTintColor = color20
val InfoRowBackgroundColor = color18
val InfoRowContentColor = color20
val logoBackgroundColor = color16
val ColorBannerBackground = color22
val ColorBannerBorder = color23
val desktopInformation = color18
val newsBannerActiveAccent = color30
val newsBannerExpiredAccent = color07
val copyLinkToastBackground = color31
val errorBackground = color14
val ErrorColor = color15
val backgroundSuccess = color25
val accentsWarningBase = color24
val badgeBackgroundColor = color15

// Event and status labels: text color on a light background of the same family.
val statusNeutralTextColor = color34
val statusNeutralBackgroundColor = color04
val statusEndedTextColor = color08
val statusEndedBackgroundColor = color05
val statusAccentColor = color20
val statusAccentBackgroundColor = color16
val endedNoteTextColor = color08
val endedNoteBackgroundColor = color04

// Exam statuses (app.grades).
val NegativeStatusColor = color15
val PassedStatusColor = color30
val RegisteredStatusColor = color20
val PendingStatusColor = color24
val NotRegisteredStatusColor = color07

// Buttons: dark blue when enabled, light blue when disabled.
val ButtonColor = color21
@get:JvmName("getButtonColorLower")
val buttonColor = ButtonColor
val ButtonBackgroundColor = color21
@get:JvmName("getButtonBackgroundColorLower")
val buttonBackgroundColor = ButtonBackgroundColor
val ButtonContainerColor = color21
val ButtonEnabledColor = color21
val ColorButtonBackground = color21
val PrimaryButton = color21
@get:JvmName("getPrimaryButtonLower")
val primaryButton = PrimaryButton
val PrimaryButtonColor = color21
val colorButton = color21
val buttonActiveColor = color21
val AcceptButtonColor = color21
@get:JvmName("getAcceptButtonColorLower")
val acceptButtonColor = AcceptButtonColor
val rejectButtonColor = color15
val ButtonDisabledColor = color16
val DisabledButtonColor = color16
@get:JvmName("getDisabledButtonColorLower")
val disabledButtonColor = DisabledButtonColor
val DisabledButtonBackgroundColor = color16
val disabledColor = color16
val colorButtonDisabled = color16
val primaryButtonDisabled = color16
val buttonInactiveColor = color16

@Composable
fun buttonDisabledColor(): Color = ButtonDisabledColor

// Accent: selection, checkboxes, switches, sliders.
val AccentColor = color20
@get:JvmName("getAccentColorLower")
val accentColor = AccentColor
val PrimaryColor = color20
@get:JvmName("getPrimaryColorLower")
val primaryColor = PrimaryColor
val SliderColor = color20
val CheckboxCheckedColor = color20
@get:JvmName("getCheckboxCheckedColorLower")
val checkboxCheckedColor = CheckboxCheckedColor
val colorCheckboxChecked = color20
val checkboxUncheckedColor = color07
val checkboxDisabledColor = color06
val checkmarkColor = color01
val SwitchCheckedTrack = color20
val SwitchDisabledCheckedTrack = color19
val SwitchDisabledUncheckedTrack = color05
val TimeSelectorColor = color16
val unselectedItemColor = color07

// Borders, dividers and scrims.
val BorderColor = color06
val OutlineColor = color06
val DividerColor = color05
@get:JvmName("getDividerColorLower")
val dividerColor = DividerColor
val ColorDivider = color05
val SeparatorColor = color05
val ScrimColor = color31
val BottomSheetScrimColor = color31
val bottomSheetScrim = color31

@Composable
fun borderColor(): Color = BorderColor

// Getter-style accessors, as some screens call them.
@JvmName("readBackgroundColor")
fun getBackgroundColor(): Color = BackgroundColor

@JvmName("readButtonColor")
fun getButtonColor(): Color = ButtonColor

// The white of the cards and the bottom button panel.
fun getColor012(): Color = color01

@JvmName("readColor21")
fun getColor21(): Color = color21

@JvmName("readColor34")
fun getColor34(): Color = color34
