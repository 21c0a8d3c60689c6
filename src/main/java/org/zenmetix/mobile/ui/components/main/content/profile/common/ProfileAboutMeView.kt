/*
 * Renders a rounded profile card that holds a title, the about-me body and, depending on the text,
 * a show-more/less label or an add icon. The caller owns the expanded flag and flips it through
 * clickShowTextButton, so the card keeps no state and simply recomposes with what it is passed.
 * Empty text falls back to the placeholder for display, while the label and the icon are both
 * decided from the raw text.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

/**
 * The title picks between two string resources on truncate, while the body and the toggle label
 * pick on expanded.
 */
@Composable
fun ProfileAboutMeView(
    text: String,
    expanded: Boolean,
    clickShowTextButton: () -> Unit,
    truncate: Boolean = false,
    placeholder: String = ""
) {
    // ifEmpty replaces only a zero-length string, so whitespace-only text is shown as it is.
    val displayText = text.ifEmpty { placeholder }

    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp
            )
            .clip(shapeLarge)
            .background(color01)
    ) {
        // The text column has weight 0.75 and the icon column below has 0.25, but the icon column
        // exists only for empty text, so otherwise this column takes the full row width.
        Column(
            modifier = Modifier
                .weight(.75f)
        ) {
            Row(modifier = Modifier) {
                Text(
                    text = if (truncate) stringResource(R.string.profile_about_me_title_less) else stringResource(
                        R.string.profile_about_me_title
                    ),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        ),
                    style = body1Style.copy(
                        color = color21
                    )
                )

                // The spacer's weight of 1 takes the leftover width, pushing the toggle label to
                // the right edge.
                Spacer(
                    modifier = Modifier
                        .weight(1F)
                )

                // The label appears only for raw text over 150 characters, so a placeholder never
                // gets one; with expanded true it shows the common_show_more string, matching the
                // cut body below.
                if (text.length > 150) {
                    Text(
                        text = if (expanded) stringResource(R.string.common_show_more) else stringResource(
                            R.string.common_show_less
                        ),
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp,
                                bottom = 8.dp
                            )
                            .clickable { clickShowTextButton() },
                        style = caption2Style.copy(
                            color = color21
                        )
                    )
                }
            }

            // The selection container lets the user select and copy the body text.
            SelectionContainer {
                // With expanded set, texts longer than 150 characters are cut and end with "..."
                val slicedText = if (expanded) {
                    // A 200-character text with expanded true becomes its first 150 characters
                    // plus "...", 153 in all, while a text of exactly 150 stays whole; the length
                    // is taken from displayText, so a long placeholder is cut the same way.
                    if (displayText.length > 150) {
                        displayText.substring(0, 150) + "..."
                    } else {
                        displayText
                    }
                } else {
                    displayText
                }

                Text(
                    text = slicedText,
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                    style = caption2Style.copy(
                        color = color34
                    )
                )
            }
        }

        // The add icon depends only on the raw text being empty, whatever the placeholder holds.
        if (text.isEmpty()) {
            Column(
                modifier = Modifier
                    .weight(.25f)
                    .align(Alignment.CenterVertically)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_round_add_24),
                    contentDescription = ""
                )
            }
        }
    }
}

@Preview
@Composable
fun ProfileAboutMeViewPreview() {
    // The preview passes empty text and the default empty placeholder, so it shows the title, an
    // empty body and the add icon, with no toggle label.
    ProfileAboutMeView(
        text = "",
        expanded = true,
        clickShowTextButton = {}
    )
}
