/*
 * Builds a full-page verification screen that the system back press cannot leave.
 * KRKVerificationView owns the only screen state: which FAQ item is open and whether the logout
 * sheet is visible. It passes both down as plain values plus callbacks, so the private composables
 * hold no screen state of their own. The layout is a fixed toolbar above a Box. The Box holds a
 * scrolling column (an info card, a collapsible FAQ and a logout button) with a full-width image
 * painted over its top. The toolbar's power icon and the bottom button open the same logout sheet,
 * and the last FAQ item opens Intercom.
 */
package org.zenmetix.mobile.ui.components.verification

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.BodyTextStyle
import org.zenmetix.mobile.ui.common.HeaderTextStyle
import org.zenmetix.mobile.ui.common.TitleTextStyle
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.components.first.login.creator.steps.GuidelineItem
import org.zenmetix.mobile.ui.components.logout.sheet.LogoutBottomSheet
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common.LineSpaceSection
import org.zenmetix.mobile.ui.theme.BackgroundColor
import org.zenmetix.mobile.ui.theme.ButtonShape
import org.zenmetix.mobile.ui.theme.CardShape
import org.zenmetix.mobile.ui.theme.IconTintColor
import org.zenmetix.mobile.ui.theme.OutlineColor
import org.zenmetix.mobile.ui.theme.PrimaryTextColor
import org.zenmetix.mobile.ui.theme.SecondaryTextColor
import org.zenmetix.mobile.ui.theme.SurfaceColor
import analytics.Analytics

/**
 * Entry composable for the screen. It takes no parameters and reads the user's name straight from
 * Analytics.userProfile, so the caller supplies nothing.
 */
@Composable
fun KRKVerificationView() {
    // NOTHING means every FAQ item is collapsed. Since one value is stored, at most one item can
    // be open at a time. It is kept with remember rather than rememberSaveable, so it resets if
    // the activity is recreated.
    var expandedContent by remember { mutableStateOf(ExpandedContent.NOTHING) }
    // Set to true by both the toolbar power icon and the bottom button, and back to false only by
    // the sheet's callback.
    var showLogoutSheet by remember { mutableStateOf(false) }

    // Consumes the system back press so the user cannot leave this screen
    BackHandler { }

    // The sheet is composed only while the flag is true. The lambda handed to it clears the flag,
    // which drops the sheet from composition on the next recomposition.
    if (showLogoutSheet) {
        LogoutBottomSheet { showLogoutSheet = false }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor)
    ) {
        // Placed outside the scrolling column, so it stays pinned at the top while the content
        // below scrolls.
        KRKVerificationToolbar(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            onPowerClick = { showLogoutSheet = true }
        )
        // Box draws its children in declaration order, so the image declared after the column
        // paints on top of the scrolling content.
        Box {
            Column(
                modifier = Modifier
                    .background(BackgroundColor)
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 32.dp)
                    .align(Alignment.TopCenter)
            ) {
                // Leaves a 39dp gap at the top of the scrolled content before the card. The
                // overlay image is aligned to the same top edge of the Box.
                Spacer(Modifier.height(39.dp))
                // Modifier order matters here. The first padding makes outer margins, clip and
                // background then paint the rounded card inside them, and the last padding insets
                // the card's content by 16dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .clip(CardShape)
                        .background(SurfaceColor)
                        .padding(16.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.krk_verification),
                        contentDescription = "",
                        modifier = Modifier
                            .size(96.dp)
                            .align(Alignment.CenterHorizontally)
                    )
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(id = R.string.krk_verification_header),
                        style = HeaderTextStyle
                    )
                    Spacer(Modifier.height(16.dp))
                    // Each safe call falls back to an empty string when the profile, its dashboard
                    // data or the name is null. This means the format argument is never null.
                    Text(
                        text = stringResource(
                            id = R.string.krk_verification_description_header,
                            Analytics.userProfile?.dashboardData?.name ?: ""
                        ),
                        style = BodyTextStyle.copy(color = SecondaryTextColor)
                    )
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(id = R.string.krk_verification_description),
                        style = BodyTextStyle.copy(color = SecondaryTextColor)
                    )
                    LineSpaceSection(modifier = Modifier.padding(vertical = 16.dp))
                    KRKActivateInfoDescription()
                }
                // The toggle keeps at most one item open. For example, with SECOND open, tapping
                // SECOND sets NOTHING and collapses it, while tapping FOURTH replaces SECOND with
                // FOURTH. The onClick lambda presents the Intercom home space and reaches only the
                // fifth item's contact button.
                CollapsibleFAQ(
                    expandedContent = expandedContent,
                    onContentClick = { content ->
                        if (expandedContent == content) {
                            expandedContent = ExpandedContent.NOTHING
                        } else {
                            expandedContent = content
                        }
                    },
                    onClick = { Intercom.client().present(IntercomSpace.Home) }
                )
                // Opens the same sheet as the toolbar power icon rather than navigating directly.
                LogOutButton(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
                ) {
                    showLogoutSheet = true
                }
            }
            // Sits outside the verticalScroll column, so it stays put while the content moves
            // beneath it. FillWidth scales it to the Box width and keeps its aspect ratio, so its
            // height follows the drawable.
            Image(
                painter = painterResource(id = R.drawable.eskul_backhround),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

/**
 * The caller's modifier comes first in the chain, so its padding lands outside the 48dp button
 * height. The transparent container leaves only the text visible against the background.
 */
@Composable
private fun LogOutButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(1f)
            .height(48.0.dp),
        shape = ButtonShape,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        content = {
            Text(
                text = stringResource(id = R.string.krk_verification_back_to_login),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }
    )
}

/**
 * Outlined button on the surface colour with a 1dp border. The click is wrapped in a lambda that
 * forwards to onClick.
 */
@Composable
private fun ContactSupportButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth(),
        shape = ButtonShape,
        colors = ButtonDefaults.buttonColors(containerColor = SurfaceColor, contentColor = PrimaryTextColor),
        border = BorderStroke(1.0.dp, OutlineColor),
        content = {
            Text(
                text = stringResource(id = R.string.krk_verification_contact_support),
                modifier = Modifier.fillMaxWidth(1f),
                textAlign = TextAlign.Center
            )
        }
    )
}

/**
 * Each of the five items compares its own enum constant with expandedContent to decide whether it
 * is open. It reports that constant upward on tap and leaves the open-or-close decision to the
 * caller's onContentClick.
 */
@Composable
private fun CollapsibleFAQ(expandedContent: ExpandedContent, onContentClick: (ExpandedContent) -> Unit, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.0.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        CollapsibleItem(
            iconResId = R.drawable.two_people_with_heart,
            text = stringResource(id = R.string.krk_verification_whats_in_application_header),
            isExpanded = expandedContent == ExpandedContent.FIRST,
            onClick = { onContentClick(ExpandedContent.FIRST) },
            content = { WhatsInApplicationExpandedContent() }
        )
        CollapsibleItem(
            iconResId = R.drawable.school_bag_with_study_books,
            text = stringResource(id = R.string.krk_verification_where_to_find),
            isExpanded = expandedContent == ExpandedContent.SECOND,
            onClick = { onContentClick(ExpandedContent.SECOND) },
            content = { WhatsInApplicationExpandedContent() }
        )
        CollapsibleItem(
            iconResId = R.drawable.exams,
            text = stringResource(id = R.string.krk_verification_what_will_you_find),
            isExpanded = expandedContent == ExpandedContent.THIRD,
            onClick = { onContentClick(ExpandedContent.THIRD) },
            content = { WhatsInApplicationExpandedContent() }
        )
        CollapsibleItem(
            iconResId = R.drawable.open_book,
            text = stringResource(id = R.string.krk_verification_where_to_check),
            isExpanded = expandedContent == ExpandedContent.FOURTH,
            onClick = { onContentClick(ExpandedContent.FOURTH) },
            content = { WhatsInApplicationExpandedContent() }
        )
        CollapsibleItem(
            iconResId = R.drawable.question_challenge,
            text = stringResource(id = R.string.krk_verification_have_questions),
            isExpanded = expandedContent == ExpandedContent.FIFTH,
            onClick = { onContentClick(ExpandedContent.FIFTH) },
            content = {
                HaveQuestionsContent(
                    onContactClick = onClick
                )
            }
        )
    }
}

/**
 * Stateless card with a header row and an animated body. Whether it is open comes entirely from
 * isExpanded, and tapping only calls onClick.
 */
@Composable
private fun CollapsibleItem(
    iconResId: Int,
    text: String,
    isExpanded: Boolean,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SurfaceColor, CardShape)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Top alignment overrides the row's centre alignment for the icon. This keeps the icon
            // level with the first line when the title wraps onto several lines.
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Top)
            )
            Spacer(Modifier.width(8.dp))
            // weight(1f, true) makes the title fill all the width left between the icons. The
            // arrow stays pinned to the end, and long titles wrap instead of pushing it out.
            Text(
                text = text,
                modifier = Modifier.weight(1f, true),
                style = TitleTextStyle.copy(color = PrimaryTextColor)
            )
            // Only this arrow reacts to taps, not the whole header. Because clickable follows
            // padding(2.dp), its hit area is the inner 12dp square. With indication set to null,
            // no ripple is drawn.
            Image(
                painter = painterResource(id = if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(2.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    ),
                colorFilter = ColorFilter.tint(IconTintColor)
            )
        }
        // The unscoped variant is used on purpose: its default enter and exit transitions differ from the ColumnScope one
        androidx.compose.animation.AnimatedVisibility(visible = isExpanded) {
            // The unscoped AnimatedVisibility gives its lambda an AnimatedVisibilityScope
            // receiver. The enclosing Column's scope is therefore passed in explicitly to satisfy
            // content's ColumnScope receiver.
            content(this@Column)
        }
    }
}

/**
 * Body of the fifth FAQ item: markdown text, a 16dp gap, then the support button wired to
 * onContactClick.
 */
@Composable
private fun HaveQuestionsContent(onContactClick: () -> Unit) {
    Column {
        BasicContentDescription(
            text = stringResource(id = R.string.krk_verification_have_questions_description)
        )
        Spacer(Modifier.height(16.dp))
        ContactSupportButton(onClick = onContactClick)
    }
}

/**
 * Row with a help icon and a body-styled notice. The icon is top-aligned and the text takes the
 * remaining width, so wrapped lines stay beside the icon.
 */
@Composable
private fun KRKActivateInfoDescription() {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_help_optional_1),
            contentDescription = null,
            modifier = Modifier
                .size(32.0.dp)
                .align(Alignment.Top)
        )
        Spacer(modifier = Modifier.width(8.0.dp))
        Text(
            text = stringResource(id = R.string.krk_verification_account_not_active),
            modifier = Modifier.weight(1f, true),
            style = BodyTextStyle.copy(color = SecondaryTextColor)
        )
    }
}

/**
 * Public toolbar with the logo at the start and the power icon at the end of one Box. The caller's
 * modifier receives the surface background first, so any padding it carries is painted too.
 */
@Composable
fun KRKVerificationToolbar(modifier: Modifier, onPowerClick: () -> Unit) {
    Column(
        modifier = modifier.background(SurfaceColor)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(SurfaceColor)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_krk_2),
                contentDescription = "",
                modifier = Modifier
                    .padding(16.0.dp)
                    .height(32.0.dp)
                    .align(Alignment.CenterStart)
            )
            // The 20dp end padding comes before size and clickable, so it spaces the icon from the
            // edge without enlarging the 24dp tap area. With indication set to null, taps show no
            // ripple.
            Image(
                painter = painterResource(id = R.drawable.ic_power_settings_new_24),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 20.0.dp)
                    .size(24.0.dp)
                    .align(Alignment.CenterEnd)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onPowerClick
                    )
            )
        }
    }
}

/**
 * Draws a divider line with 12dp above and 16dp below, then renders the text as markdown in the
 * secondary colour. Being internal, it can be reused by other screens in the module.
 */
@Composable
internal fun BasicContentDescription(text: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LineSpaceSection(modifier = Modifier.padding(top = 12.0.dp, bottom = 16.0.dp))
        MarkdownText(
            markdown = text,
            modifier = modifier,
            style = BodyTextStyle.copy(color = SecondaryTextColor)
        )
    }
}

/**
 * An intro paragraph followed by three guideline items separated by 11dp gaps, each text taken
 * from its own string resource.
 */
@Composable
private fun WhatsInApplicationExpandedContent() {
    Column {
        BasicContentDescription(text = stringResource(id = R.string.krk_verification_whats_in_application_description))
        Spacer(Modifier.height(16.dp))
        GuidelineItem(stringResource(R.string.krk_verification_whats_in_application_item_1))
        Spacer(Modifier.height(11.dp))
        GuidelineItem(stringResource(R.string.krk_verification_whats_in_application_item_2))
        Spacer(Modifier.height(11.dp))
        GuidelineItem(stringResource(R.string.krk_verification_whats_in_application_item_3))
    }
}

/**
 * Renders the whole screen, including the toolbar and the closed logout sheet state. Intercom is
 * only touched when the contact button is clicked.
 */
@Preview
@Composable
private fun KRKVerificationPreview() {
    KRKVerificationView()
}
