package org.zenmetix.mobile.ui.components.first.login.creator

import kotlinx.coroutines.flow.update

class FirstLoginCreatorViewFn20(private val receiver: FirstLoginCreatorViewModel) : Function2<Long, String, Unit> {
  public override fun invoke(p0: Long, p1: String) {
    // Find the item in the list and update its properties
    val item = receiver.selectedTags.find { it.itemId == p0 }
    // When no tag has id p0 nothing is marked, yet the list is still republished and the step
    // still advances.
    if (item != null) {
      item.accountAddressUrl = p1
      item.isAdded = true
    }
    
    // Publish the updated list in the UI state
    receiver.uiState.update { state ->
      state.copy(socialItems = receiver.selectedTags)
    }
    
    // Automatically advance to next step after entering url
    receiver.goToNextStep()
  }
}
