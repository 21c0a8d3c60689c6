/*
 * Builds a stateless news section: a header row over a horizontal row of cards. Each item goes to
 * NewsCarouselItemView with onItemClick unchanged, and the header link calls onClickOpenListNews.
 * An empty list leaves only the header.
 */
package org.zenmetix.mobile.ui.components.main.content.home.news.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.news.NewsShortItemModel
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.fontFamily

/**
 * The dashboard's news: a header with the title and an "all news" link above a horizontally
 * scrolling row of news cards, laid out like the events carousel. A card tap passes its news id to
 * onItemClick.
 */
@Composable
fun NewsCarouselView(
    newsShortItems: List<NewsShortItemModel>,
    onItemClick: (newsId: Long) -> Unit,
    onClickOpenListNews: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both header texts take weight 1f with fill, so each gets half the row. On a 360dp
            // row that is 180dp, and minus 32dp of padding it leaves 148dp before the title wraps.
            // wrapContentWidth then pins the title to the start of its half.
            Text(
                text = stringResource(id = R.string.ode_news_all_news_details_title),
                modifier = Modifier
                    .weight(1f, true)
                    .padding(16.dp)
                    .wrapContentWidth(Alignment.Start)
                    .semantics {
                        // Marks the title as a heading for accessibility services, and the test
                        // tag lets UI tests find it.
                        heading()
                        testTag = "dashboard_news_title"
                    },
                style = heading2Style,
            )
            // The click modifier follows padding and wrapContentWidth, so only the link text's own
            // bounds take taps, not its padding or the empty part of its half.
            Text(
                text = stringResource(id = R.string.ode_news_all_news),
                modifier = Modifier
                    .weight(1f, true)
                    .padding(16.dp)
                    .wrapContentWidth(Alignment.End)
                    .clickableNoIndication { onClickOpenListNews() }
                    .semantics { testTag = "dashboard_all_news_button" },
                style = TextStyle(
                    color = Color(0xFF1757B2),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = fontFamily,
                ),
            )
        }
        // The 16dp side padding lines the first card up with the title's 16dp inset and lets cards
        // scroll into the edge, and cards sit 16dp apart.
        LazyRow(
            contentPadding = PaddingValues(16.dp, 0.dp, 16.dp, 0.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Items are keyed by position, so equal news in two slots never collide. Any state a
            // card remembers stays with its slot, not its news, when the list shifts.
            itemsIndexed(newsShortItems, key = { index, _ -> index }) { _, item ->
                NewsCarouselItemView(item, onItemClick)
            }
        }
    }
}
