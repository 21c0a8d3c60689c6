package app.children.consent

import resource.Resource
import app.usecase.AcceptRejectParams
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.children.UpdateConsentForMapParentChildrenDTO
import resource.AvatarResult
import resource.ResultFactory

/**
 * Sends the parent's map-visibility answers: the children in [params].accept are shown on the
 * map, those in [params].reject are not. Emits one result.
 */
class ChildrenLoadTask(
    private val api: ApiHolder,
    private val parentId: String,
    private val params: AcceptRejectParams
) {
    suspend fun update(collector: FlowCollector<Resource<Unit>>) {
        val response = api.parentChildrenApi.updateMapConsent(
            parentId,
            UpdateConsentForMapParentChildrenDTO(params.accept, params.reject)
        )
        if (response.isSuccessful) {
            collector.emit(AvatarResult(Unit))
        } else {
            val apiMsg = response.errorBody()?.string()
            collector.emit(
                ResultFactory.error(
                    apiMsg.takeIf { !it.isNullOrEmpty() } ?: response.message(),
                    response.code()
                )
            )
        }
    }
}
