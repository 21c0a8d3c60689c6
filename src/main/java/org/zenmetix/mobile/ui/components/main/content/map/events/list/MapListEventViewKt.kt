/*
 * Shows a paged list of map events on a screen whose state comes from a Hilt-provided view model.
 * The outer composable handles navigation and deciding when to reload, then passes plain values
 * and callbacks to a stateless content composable. A filter-icon flag sends the user to the filter
 * screen and marks the list for refresh. On resume, events are reloaded only if that mark is set.
 * The content draws an error view with retry and back actions, and a header image above either an
 * empty-result view or the lazy list.
 */
package org.zenmetix.mobile.ui.components.main.content.map.events.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.map.model.MapEventItemModel as EventListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.events.list.OnLifecycleEvent
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09

@Composable
fun MapListEventView(
	navController: NavController,
	clickIconFilter: MutableState<Boolean>
) {

	// Collecting uiState as Compose state makes this screen recompose whenever the view model
	// publishes a new state.
	val mapListEventViewModel = hiltViewModel<MapListEventViewModel>()
	val mapListEventUiState = mapListEventViewModel.uiState.collectAsState()

	// The effect is keyed on the flag's value. Resetting it to false lets the next tap, false to
	// true, restart the effect. Setting refresh before navigating makes the list reload on return
	// from the filter screen.
	LaunchedEffect(clickIconFilter.value) {
		if (clickIconFilter.value) {
			clickIconFilter.value = false
			mapListEventViewModel.setRefreshView(true)
			navController.navigate("mapEventsFilterView")
		}
	}

	// Reloads on ON_RESUME only while refreshView is set, then clears it so later resumes keep the
	// current list. Opening event details also clears it, so returning from details does not
	// reload.
	OnLifecycleEvent { _, event ->
		if (event == Lifecycle.Event.ON_RESUME) {
			if (mapListEventUiState.value.refreshView) {
				mapListEventViewModel.loadEvents()
				mapListEventViewModel.setRefreshView(false)
			}
		}
	}

	// showContent receives the general-error flag and controls whether the error view is drawn.
	MapListEventViewContent(
		showContent = mapListEventUiState.value.isGeneralError,
		eventsToSend = mapListEventUiState.value.mapsListEvent,
		lastSendToApi = mapListEventUiState.value.lastSendToApi,
		clearGeneralError = mapListEventViewModel::clearGeneralError,
		popBackStack = {
			navController.popBackStack()
		},
		onClickResetMapFilters = mapListEventViewModel::resetFilter,
		onItemClick = { eventId ->
			mapListEventViewModel.setRefreshView(false)
			navController.navigate("eventDetailsView/$eventId")
		},
		isFilterActive = mapListEventUiState.value.isFilterActive
	)

}

@Composable
fun MapListEventViewContent(
	showContent: Boolean,
	eventsToSend: Flow<PagingData<EventListItem>>?,
	lastSendToApi: () -> Unit,
	clearGeneralError: () -> Unit,
	popBackStack: () -> Unit,
	onClickResetMapFilters: () -> Unit,
	onItemClick: (Long) -> Unit,
	isFilterActive: Boolean
) {

	// A null flow leaves items null, so nothing below the error view is rendered.
	val items = eventsToSend?.collectAsLazyPagingItems()

	if (showContent) {
		// The error view is drawn whether or not the list is drawn. Its first action clears the
		// error and then calls lastSendToApi; its second pops the back stack.
		GeneralErrorView(
			{
				clearGeneralError()
				lastSendToApi()
			},
			{ popBackStack() }
		)
	}

	// While the initial refresh is Loading, nothing is drawn for the list at all.
	items?.let { lazyItems ->
		if (lazyItems.loadState.refresh !is LoadState.Loading) {
			Column(
				modifier = Modifier
					.fillMaxSize()
					.background(
						color = color09,
						shape = RectangleShape
					),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				Image(
					painter = painterResource(id = R.drawable.ic_map_new),
					contentDescription = "",
					modifier = Modifier
						.fillMaxWidth()
						.background(
							color = color01,
							shape = RectangleShape
						),
					contentScale = ContentScale.FillWidth,
					colorFilter = ColorFilter.tint(color09)
				)

				// The empty state needs both conditions. For example, when a refresh finishes with
				// 0 items and no append is running, the no-result view appears with the back and
				// reset-filter actions.
				if (lazyItems.loadState.append is LoadState.NotLoading && lazyItems.itemCount == 0) {
					MapEventFilterNoResultOnListView(
						isFilterActive,
						popBackStack,
						onClickResetMapFilters
					)
				} else {
					LazyColumn(
						contentPadding = PaddingValues(16.dp),
						verticalArrangement = Arrangement.spacedBy(16.dp),
					) {
						// Reading lazyItems[index] also reports the visible position to paging,
						// which is what triggers loading of further pages.
						items(lazyItems.itemCount) { index ->
							val item = lazyItems[index]
							// Each row receives the end date as dateText, the organization name as
							// kind and isUserEvent as isOnline. A click passes eventId to
							// onItemClick.
							MapListEventItem(
								eventId = item!!.eventId,
								dateStartEvent = item.dateStartEvent,
								dateText = item.dateEndEvent,
								titleEvent = item.titleEvent,
								imageUrl = item.urlEvent,
								addressEvent = item.addressEvent,
								kind = item.organizationName,
								isOnline = item.isUserEvent,
								onItemClick = onItemClick,
								allEventsFlag = item.isPeriodicEvent,
								items = item.dates,
								soonestDate = item.soonestDate
							)
						}
						// Extra row shown while the next page is being appended
						if (lazyItems.loadState.append is LoadState.Loading) {
							item {
								Box(
									modifier = Modifier.fillMaxWidth(),
									contentAlignment = Alignment.Center
								) {
									CircularProgressIndicator()
								}
							}
						}
					}
				}
			}
		}
	}
}

@Preview
@Composable
fun MapViewPreview() {

	// The empty flow never emits paging data, and the error view stays hidden because showContent
	// is false.
	MapListEventViewContent(
		showContent = false,
		eventsToSend = flow { },
		lastSendToApi = { },
		clearGeneralError = { },
		popBackStack = { },
		onClickResetMapFilters = { },
		onItemClick = {},
		isFilterActive = false
	)

}
