package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.categories.TagsRepository as CategoryRepository
import category.ListCategory
import app.common.AvatarResult
import app.common.ErrorResource
import app.common.Loading
import app.editing.interest.EditingInterestItemModel
import app.editing.interest.EditingInterestTitleItemModel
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
  private val mutableUiState = MutableStateFlow(ProfileEditingInterestUiState())
  val uiState = mutableUiState.asStateFlow()

  private var selectedInterests = arrayListOf<Interest>()
  private var categories: List<ListCategory>? = null
  private var interests: ArrayList<Interest>? = null

  init {
    getCategories()
  }

  fun getCategories() {
    // Copies the cached user's tags into a new list so this screen's selection is separate from
    // the user object. It is empty when there is no user or no tags.
    selectedInterests = Analytics.user?.tags?.let { arrayListOf(*it.toTypedArray()) } ?: arrayListOf()

    repository.categoriesFlow().onEach {
      when (it) {
        is ErrorResource -> {
          // The retry lambda calls getCategories again, which also re-reads the selection from the
          // user.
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
          // Flattens every category's interests into one list. Stays null when the result carries
          // no data.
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
    // Each category becomes a title row followed by its interest rows, so the list mixes types.
    // For example, categories with 2 and 3 interests give 7 entries. Null categories give an empty
    // list.
    val categories = categories?.flatMap { category ->
      val resultList = arrayListOf<Any>()

      resultList.add(category.run {
        EditingInterestTitleItemModel(name, id = id)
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
          // The retry lambda resends the same body.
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
          // Replacing the cached user makes a later getCategories pick up the saved tags.
          Analytics.user = it.data

          mutableUiState.update { state ->
            state.copy(isLoading = false, sendCorrect = true)
          }
        }
      }
    }.launchIn(viewModelScope)
  }
}
