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
        // Turns off the loading flag and fills the state: three copies of one event, two
        // articles and the add-event banner.
        val contentState = initialState.copy(isLoading = false, welcomeContent = welcomeContent,
            eventsShortItems = listOf(mockEvent, mockEvent, mockEvent), newsShortItems = listOf(mockArticle, mockArticle), typeShowDialog = TypeShowDialog.AddEvent)

        // Each callback gets its own no-op object. The remembered switch starts false and the
        // connection banner is off.
        HomeViewContent(contentState, rememberNavController(), remember{ mutableStateOf(false)},
            HomePreviewNoOp2,
            HomePreviewNoOp3,
            HomePreviewNoOp4,
            HomePreviewNoOp5,
            HomePreviewNoOp6,
            HomePreviewNoOp7,
            HomePreviewNoOp8,
            HomePreviewNoOp9,
            HomePreviewNoOp10,
            HomePreviewNoOp11,
            HomePreviewNoOp12,
            false)
    }
}
