/*
 * Shows the interest-editing screen's categories and sends the edited profile to the server. On
 * creation it seeds the selection from the cached user profile's tags and collects the
 * repository's category flow. Each category becomes a title row followed by one row per interest,
 * marked selected when its id is in the selection. Loading, error and success update
 * `mutableUiState`. An error stores a retry lambda in `lastSendToApi`. `sendUserBody` submits a
 * profile update and, on success, replaces the cached profile.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.categories.TagsRepository as CategoryRepository
import category.ListCategory
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import editing.EditingInterestItemModel
import editing.EditingInterestModel
import editing.EditingInterestTitleItemModel
import app.profile.Interest
import app.profile.UserProfileUpdateModel
import app.usecase.ProfileUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.state.ProfileEditingInterestUiState

class ProfileEditingInterestViewModel(private val repository: CategoryRepository, private val profileRepository: ProfileUseCase) : ViewModel() {
  val mutableUiState = MutableStateFlow(ProfileEditingInterestUiState())
  val uiState = mutableUiState.asStateFlow()

  /**
   * This list is replaced on each `getCategories` call. `selectedIds` hands out this same object,
   * so changes callers make to it appear in the checked state at the next `publishCategories`.
   */
  private var selectedInterests = arrayListOf<Interest>()
  private var categories: List<ListCategory>? = null
  internal var interests: ArrayList<Interest>? = null

  /** The interests chosen on this screen (the cached user's tags to begin with). */
  internal val selectedIds: ArrayList<Interest>
    get() = selectedInterests

  init {
    getCategories()
  }

  fun getCategories() {
    // Copies the cached tags into a new list, so editing the selection leaves the cached profile's
    // list untouched. It is empty when there is no profile or no tags.
    selectedInterests = Analytics.userProfile?.tags?.let { arrayListOf(*it.toTypedArray()) } ?: arrayListOf()

    repository.categoriesFlow().onEach {
      when (it) {
        is ErrorResource -> {
          // The retry reruns the whole load, which also re-seeds the selection from the cached
          // profile.
          mutableUiState.update { state ->
            state.copy(
              isLoading = false,
              isGeneralError = true,
              lastSendToApi = { getCategories() },
            )
          }
        }
        is Loading -> {
          mutableUiState.update { state ->
            state.copy(isLoading = true)
          }
        }
        is AvatarResult -> {
          categories = it.data
          // Merges every category's interests into one list in category order. It stays null when
          // the result carries no data.
          interests = it.data?.run {
            ArrayList<Interest>().apply {
              this@run.forEach {
                addAll(it.interests)
              }
            }
          }

          publishCategories()
        }
      }
    }.launchIn(viewModelScope)
  }

  fun publishCategories() {
    // For example, category A with interests id 1 and id 2, with id 2 selected, gives [title A,
    // item 1 unselected, item 2 selected]. Null categories give an empty list.
    val categories = categories?.flatMap { category ->
      val resultList = arrayListOf<EditingInterestModel>()

      resultList.add(category.run {
        EditingInterestTitleItemModel(name, itemId = id)
      })

      resultList.addAll(category.interests.map {
        // Selection is matched by id, not by object equality.
        EditingInterestItemModel(it.id, it.name, selectedInterests.map { selected -> selected.id }.contains(it.id))
      })

      resultList
    } ?: listOf()

    mutableUiState.update {
      it.copy(isLoading = false, interestItems = categories)
    }
  }

  fun sendUserBody(body: UserProfileUpdateModel) {
    profileRepository.updateProfile(body, false).onEach {
      when (it) {
        is ErrorResource -> {
          mutableUiState.update { state ->
            state.copy(
              isLoading = false,
              isGeneralError = true,
              lastSendToApi = { sendUserBody(body) }
            )
          }
        }
        is Loading -> {}
        is AvatarResult -> {
          // Storing the returned profile means the next `getCategories` seeds the selection from
          // the saved tags. `Loading` leaves `isLoading` unchanged on this path.
          Analytics.userProfile = it.data

          mutableUiState.update { state ->
            state.copy(isLoading = false, sendCorrect = true)
          }
        }
      }
    }.launchIn(viewModelScope)
  }
}
