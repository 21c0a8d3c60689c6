/*
 * Ties the community list to its view model and navigation, then renders the paged people.
 * MapListCommunityView watches a flag raised by the toolbar: it clears the flag, marks loading and
 * opens the filter. Each time the screen resumes with refreshView set, it reloads and clears
 * loading. The content composable collects the paging flow. From the load states it shows an error
 * view, the no-result card, or a lazy list ending in a loading row.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.loading.SmallLoadingView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import org.zenmetix.mobile.data.models.profiles.MapProfilesItemDTO
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.events.list.OnLifecycleEvent
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09

/**
 * An item slot for a LazyColumn, used as the trailing row while the first or next page loads.
 */
val loadingItemLambda: @Composable (LazyItemScope.() -> Unit) = {
    SmallLoadingView(stringResource(id = R.string.loading_content))
}

/**
 * The people found on the map (route mapCommunityListView): loaded again whenever the screen
 * resumes after the filter was opened; the toolbar's filter icon ([clickIconFilter]) opens the
 * community filter, and a person opens their public profile.
 */
@Composable
fun MapListCommunityView(
    navController: NavController,
    clickIconFilter: MutableState<Boolean>,
) {
    val viewModel = hiltViewModel<MapListCommunityViewModel>()
    // collectAsState recomposes the screen on every new state value the view model emits.
    val uiState by viewModel.uiStateFlow.collectAsState()

    // Keyed on the flag's value, the effect restarts whenever it changes; setting it back to false
    // first lets a later tap turn it true again and retrigger the navigation.
    LaunchedEffect(clickIconFilter.value) {
        if (clickIconFilter.value) {
            clickIconFilter.value = false
            // The list is loaded again with the new filter when this screen resumes.
            viewModel.setLoading(true)
            navController.navigate("mapCommunityFilterView")
        }
    }

    // The check reads uiStateFlow.value directly, so it sees the state current at the moment of
    // resume rather than the last composed one.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && viewModel.uiStateFlow.value.refreshView) {
            viewModel.loadCommunities()
            // Loading is cleared straight after loadCommunities returns.
            viewModel.setLoading(false)
        }
    }

    // lastSendToApi supplies the paging flow. Clear-filters calls resetFilter, and the empty
    // card's button pops back. Opening a profile clears loading before navigating.
    MapListCommunityViewContent(
        users = uiState.lastSendToApi,
        isFiltersActive = uiState.isFiltersActive,
        popBackStack = { navController.popBackStack() },
        onClickClearFilters = viewModel::resetFilter,
        onItemClick = { userId ->
            viewModel.setLoading(false)
            navController.navigate("publicUserView/$userId")
        },
    )
}

/** The list itself: the people page by page, a loading row while the next page comes, or the no-result card. */
@Composable
fun MapListCommunityViewContent(
    users: Flow<PagingData<MapProfilesItemDTO>>?,
    isFiltersActive: Boolean,
    popBackStack: () -> Unit,
    onClickClearFilters: () -> Unit,
    onItemClick: (Long) -> Unit,
) {
    // A null flow renders nothing at all; otherwise collection starts and gives the item count and
    // load states used below.
    val items = users?.collectAsLazyPagingItems() ?: return

    // A failed first page offers a retry of the same request.
    if (items.loadState.refresh is LoadState.Error) {
        GeneralErrorView(onClickTryAgain = { items.retry() }, onClickBackButton = popBackStack)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color09, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A full-width map picture tinted color09 on a color01 backdrop; FillWidth scales it to
        // the width while keeping its ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_map_new),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .background(color = color01, shape = RectangleShape),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(color09),
        )
        // The list counts as empty only when both refresh and append are idle. Example: refresh
        // NotLoading, append Loading, itemCount 0 gives the list with its loading row, not the
        // card.
        val loaded = items.loadState.refresh is LoadState.NotLoading && items.loadState.append is LoadState.NotLoading
        if (loaded && items.itemCount == 0) {
            MapCommunityFilterNoResultOnListView(isFiltersActive, popBackStack, onClickClearFilters)
        } else {
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Reading items[index] also lets paging load further pages as the list scrolls.
                // Null placeholders are skipped. The name joins first and last name with a space,
                // and the type is the first user type or empty.
                items(items.itemCount) { index ->
                    items[index]?.let { user ->
                        MapListCommunityItem(
                            itemId = user.userId.toLong(),
                            imageUrl = user.avatar,
                            userName = "${user.dashboardData.firstName} ${user.dashboardData.lastName}",
                            userTypeName = user.dashboardData.userTypes.firstOrNull().orEmpty(),
                            schoolName = user.dashboardData.schoolClassName,
                            onItemClick = onItemClick,
                        )
                    }
                }
                // The loading row follows the items while either the first page or the next page
                // is loading.
                if (items.loadState.refresh is LoadState.Loading || items.loadState.append is LoadState.Loading) {
                    item(content = loadingItemLambda)
                }
            }
        }
    }
}
