package app.usecase

import resource.Resource
import app.psychologist.AvailableDay
import app.async.PsychologistRepository
import app.async.getAvailableTimesFlow
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * The psychologist's free consultation hours.
 */
class PsychologistUseCase(
    val psychologistRepository: PsychologistRepository
) {
    /** Free hours of psychologist [id] between [from] and [to] (yyyy-MM-dd), grouped by day. */
    fun getAvailableTime(id: String, from: String, to: String): Flow<Resource<List<AvailableDay>>> =
        getAvailableTimesFlow(psychologistRepository, id, from, to)
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
}
