package app.usecase

import Y8.i_2
import app.eventfilter.SearchState
import app.result.AvatarResult
import app.viewmodel.ViewModelHolder

class ResultCollector(
    val viewModel: ViewModelHolder
) {

    suspend fun collect(collector: i_2<AvatarResult>) {
        // Throws if the state is not a SearchState or its value is null.
        collector.emit(AvatarResult((viewModel.state as SearchState).value!!))
    }

}
