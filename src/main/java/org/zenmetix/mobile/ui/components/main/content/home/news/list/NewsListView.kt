/*
 * Renders a news list screen: a tinted header image above a scrolling column of news item cards,
 * plus an error view when the UI state flags a general error. NewsListView connects a Hilt view
 * model and a NavController to NewsListContent. NewsListContent only reads the state and reports
 * user actions through callbacks, so the preview can run it without either. Choosing an item turns
 * its id into a details route.
 */
package org.zenmetix.mobile.ui.components.main.content.home.news.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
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
import androidx.navigation.NavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.components.main.content.home.mockArticle
import org.zenmetix.mobile.ui.components.main.content.home.news.list.state.NewsListUiState
import org.zenmetix.mobile.ui.theme.Color01
import org.zenmetix.mobile.ui.theme.Color34

@Composable
fun NewsListContent(
    state: NewsListUiState,
    clearGeneralError: () -> Unit,
    popBackStack: () -> Unit,
    openNewsItem: (id: Long) -> Unit,
) {

    // Try again first clears the error through the callback, then reruns the call held in the
    // state's lastSendToApi; back pops the navigation stack.
    if (state.isGeneralError) {
        GeneralErrorView(onClickTryAgain = {
            clearGeneralError()
            state.lastSendToApi()
        }, onClickBackButton = {
            popBackStack()
        })
    }


    // This column is emitted whether or not the error view above is shown.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.icon_new_on_school),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .background(Color01, shape = RectangleShape),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(
                Color34
            )
        )


        // A null list is treated as empty, so the LazyColumn then shows no rows.
        val models = state.newsShortItemModel ?: emptyList()
        LazyColumn(
            modifier = Modifier.background(Color34, shape = RectangleShape),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // No key is given, so rows are tracked by position and identical models, as in the
            // preview, are allowed.
            items(items = models) { model ->
                NewsListItemView(
                    model = model,
                    onItemClick = {
                        // The item's own id is opened, not the value passed to the callback
                        openNewsItem.run { invoke(model.id) }
                    }
                )
            }
        }


    }
}

@Composable
fun NewsListView(
    navController: NavController,
) {
    // hiltViewModel returns the view model held by the nearest ViewModelStoreOwner, creating it on
    // first use.
    val viewModel: NewsListViewModel = hiltViewModel()
    // collectAsState recomposes the content on each new uiState value; an item id of 42 navigates
    // to homeNewsDetailsView/42.
    NewsListContent(
        state = viewModel.uiState.collectAsState().value,
        clearGeneralError = viewModel::clearGeneralError,
        popBackStack = {
            navController.popBackStack()
        }, openNewsItem = {
            navController.navigate("homeNewsDetailsView/$it")
        }
    )
}

@Preview
@Composable
fun NewsCarouselPreview() {
    // Three copies of one mock article fill the list, other state fields keep their constructor
    // defaults and every callback does nothing.
    NewsListContent(
        state = NewsListUiState(
            newsShortItemModel = listOf(
                mockArticle,
                mockArticle,
                mockArticle,
            )
        ),
        clearGeneralError = {}, popBackStack = {}, openNewsItem = {})
}
