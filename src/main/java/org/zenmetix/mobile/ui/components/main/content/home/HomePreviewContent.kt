package org.zenmetix.mobile.ui.components.main.content.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import welcome.WelcomeContent
import org.zenmetix.mobile.ui.components.main.content.home.state.HomeUiState
import org.zenmetix.mobile.ui.components.main.content.home.state.TypeShowDialog

internal class HomePreviewContent {
    @Preview
    @Composable
    operator fun invoke(
    ) {
        val initialState = HomeUiState()
        val welcomeContent = WelcomeContent("cześc jan", "pora pora pora pora", "")
        // Turns off the first-load flag and fills the state: three copies of one event, two
        // articles and the add-event dialog.
        val contentState = initialState.copy(isFirstLoad = false, welcomeContent = welcomeContent,
            eventsList = listOf(mockEvent, mockEvent, mockEvent), articleList = listOf(mockArticle, mockArticle), showDialog = TypeShowDialog.AddEvent)

        // Each callback gets its own no-op object. The remembered switch starts false and
        // refreshing is off.
        homeViewContent(contentState, navController = rememberNavController(), state = remember{ mutableStateOf(false)},
            moreArticlesOnClick = HomePreviewNoOp2,
            moreTipsOnClick = HomePreviewNoOp3,
            moreActivitiesOnClick = HomePreviewNoOp4,
            articleItemOnClick = HomePreviewNoOp5,
            tipItemOnClick = HomePreviewNoOp6,
            eventItemOnClick = HomePreviewNoOp7,
            toggleExpandContent = HomePreviewNoOp8,
            addEventOnClick = HomePreviewNoOp9,
            onCardHomeCustomClickOnClick = HomePreviewNoOp10,
            onMenuClick = HomePreviewNoOp11,
            loadUserProfileOnClick = HomePreviewNoOp12,
            isRefreshing = false)
    }
}
