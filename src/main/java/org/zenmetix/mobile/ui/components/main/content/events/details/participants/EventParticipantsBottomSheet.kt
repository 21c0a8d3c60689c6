/*
 * Shows a full-size panel with a header row and a lazily loaded list of event participants. The
 * paging flow is collected into LazyPagingItems, and each row is drawn by ItemUser, which receives
 * the navigation controller and the item click callback. While the next page is being appended, a
 * loading row is added after the items. Tapping the cross icon in the header calls onClick.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details.participants

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import app.event.model.EventUserParticipantsItemModel
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.loading.SmallLoadingView
import org.zenmetix.mobile.ui.components.main.content.events.details.items.ItemUser

@Composable
fun EventParticipantsBottomSheet(navController: NavHostController, modifier: Modifier, onItemClick: (Long) -> Boolean, onClick: () -> Unit, pagingData: Flow<PagingData<EventUserParticipantsItemModel>>?, participantCount: Int?) {
    // When pagingData is null, participants is null too, so the list shows no rows while the
    // header still appears.
    val participants: LazyPagingItems<EventUserParticipantsItemModel>? = pagingData?.collectAsLazyPagingItems()

    Column(
        modifier = modifier.fillMaxSize()
    ) {
        Row(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
            Text(
                text = stringResource(R.string.participants) + ": " + (participantCount?.toString() ?: ""),
                style = heading2Style
            )

            // The weighted spacer takes up the rest of the row's width, which pushes the close
            // icon to the end of the row.
            Spacer(modifier = Modifier.weight(1f))

            Image(
                painter = painterResource(R.drawable.icon_cross),
                contentDescription = "",
                modifier = Modifier.clickable(
                    onClickLabel = "kli",
                    onClick = onClick
                ),
            )
        }

        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            participants?.run {
                // Reading participants[index] gets the item and also lets the pager load further
                // pages as the list nears its end.
                items(participants.itemCount) { index ->
                    ItemUser(participants[index]!!,
                        navController,
                        onItemClick
                    )
                }

                // Show a loading indicator while the next page is being appended
                if (participants.loadState.append is LoadState.Loading) {
                    // This item is added after the participant rows, so the indicator appears at
                    // the bottom of the list.
                    item { SmallLoadingView(stringResource(R.string.loading)) }
                }
            }
        }
    }
}
