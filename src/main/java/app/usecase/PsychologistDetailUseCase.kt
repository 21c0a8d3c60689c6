package app.usecase

import resource.Resource
import app.psychologist.PsychologistProfileModel
import app.async.PsychologistPagingSource
import app.async.PsychologistRepository
import app.async.getPsychologistProfileFlow
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * The psychologist team list and one psychologist's profile.
 */
class PsychologistDetailUseCase(
    val psychologistRepository: PsychologistRepository
) {
    /** A new paging source over the team list, 20 per page. */
    fun getPagingSource(): PsychologistPagingSource =
        PsychologistPagingSource(psychologistRepository.service, psychologistRepository.dataSource)

    /** The profile of psychologist [psychologistId]. */
    fun execute(psychologistId: String): Flow<Resource<PsychologistProfileModel>> =
        getPsychologistProfileFlow(psychologistRepository, psychologistId)
            .onStart(FlowStartAction()).onCompletion(FlowCompletionAction())
}
