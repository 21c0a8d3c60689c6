/*
 * Loads one user's profile for a map preview and publishes it as a read-only state flow. getUser
 * subscribes to the flow returned by ProfileUseCase.updateProfileField in viewModelScope and folds
 * each emission into one state. A Loading result raises the loading flag, and an AvatarResult
 * becomes a MapUserPreviewModel with interests shared with Analytics.userProfile pinned first. An
 * ErrorResource sets the error flag and stores a callback that hides the sheet and then arms a
 * retry of getUser. Each getUser call starts its own collection.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.preview

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import interest.InterestUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.utils.formatSchoolName as schoolName
import profile.MapUserPreviewModel
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import db.UserRole
import app.usecase.ProfileUseCase

class MapUserPreviewViewModel(
    private val api: ProfileUseCase
) : ViewModel() {

    /**
     * This is the only writable holder, and uiState exposes it without allowing writes.
     */
    private val mutableUiState = MutableStateFlow(MapUserPreviewUiState())
    val uiState: StateFlow<MapUserPreviewUiState> = mutableUiState.asStateFlow()

    fun getUser(
        hideBottomSheet: () -> Unit,
        userId: Long
    ) {
        // The id is sent as a string, and collection lasts until the flow ends or viewModelScope
        // is cancelled.
        api.updateProfileField(userId.toString())
            .onEach { result ->
                when (result) {
                    is Loading -> {
                        // Only the flag changes here, so any earlier model and error flag stay as
                        // they were.
                        mutableUiState.update { it.copy(isLoading = true) }
                    }

                    is AvatarResult -> {
                        // A null profile gives an empty list, so no interest is pinned.
                        val interests = Analytics.userProfile?.tags ?: emptyList()
                        val data = result.data

                        // A null avatar becomes an empty string.
                        val avatarUrl = data.avatar.orEmpty()
                        val schoolName =
                            data.dashboardData.schoolClassName.schoolName()

                        // UserRole.valueOf throws IllegalArgumentException when the first role is
                        // not an exact constant name, and an empty roles list falls back to
                        // "student".
                        val model = MapUserPreviewModel(
                            userId = data.userId,
                            imageUrl = avatarUrl,
                            firstName = data.dashboardData.firstName,
                            lastName = data.dashboardData.lastName,
                            school = schoolName,
                            aboutMe = data.aboutMe,
                            interests = data.tags.map {
                                // A tag is pinned when it equals one in the Analytics list, and
                                // the stable descending sort puts pinned tags first, so [A, B, C]
                                // with only B shared becomes [B, A, C].
                                InterestUiModel(
                                    interest = it.id,
                                    interestCode = it.name,
                                    isPinned = interests.contains(it)
                                )
                            }
                                .sortedWith(compareByDescending { it.isPinned }),
                            userRole = UserRole.valueOf(data.dashboardData.roles.firstOrNull() ?: "student")
                        )

                        // On success, loading and error are cleared together, and lastSendToApi
                        // keeps its previous value.
                        mutableUiState.update {
                            it.copy(
                                mapUserPreviewModel = model,
                                isLoading = false,
                                isGeneralError = false
                            )
                        }
                    }

                    is ErrorResource -> {
                        // Hides the sheet and arms a retry that requests the user again
                        val newLastSendToApi = {
                            hideBottomSheet()
                            mutableUiState.update {
                                // The error state is written again here, so the error view stays
                                // while lastSendToApi now points at a fresh getUser call.
                                it.copy(
                                    isLoading = false,
                                    isGeneralError = true,
                                    lastSendToApi = {
                                        getUser(
                                            hideBottomSheet = hideBottomSheet,
                                            userId = userId
                                        )
                                    }
                                )
                            }
                        }
                        // The first call of the stored callback only hides the sheet and swaps in
                        // the real retry, so a second call is what requests the user again.
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                isGeneralError = true,
                                lastSendToApi = newLastSendToApi
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }
}
