/*
 * Loads the parent's children for one school and maps each result into a ChildItem with a class
 * label, a SchoolClassInfo, the adult flag and parentMapConsent. One Resource reaches the
 * collector: the mapped list on success, or an error with the API message and the response code.
 */
package app.children.consent

import resource.Resource
import model.ChildItem
import kotlinx.coroutines.flow.FlowCollector
import model.SchoolClassInfo
import org.zenmetix.mobile.ui.utils.toDisplayName
import resource.ResultFactory
import resource.AvatarResult as SuccessResult

class ParentChildrenFetcher(
    private val api: ApiHolder,
    private val schoolId: String,
    private val includeInactive: Boolean?,
) {
    suspend fun fetch(
        collector: FlowCollector<Resource<List<ChildItem>>>,
    ) {
        // A null includeInactive is handed to the API call unchanged.
        val response = api.parentChildrenApi.getParentChildren(schoolId, includeInactive)

        if (response.isSuccessful) {
            response.body()?.let {
                val data = it.results.map { item ->
                    ChildItem(
                        item.userId,
                        item.fullName,
                        "${item.schoolClass.grade} ${item.schoolClass.schoolClassType.toDisplayName()}",
                        item.avatar,
                        schoolClass = SchoolClassInfo(
                            item.schoolClass.grade, item.schoolClass.id, item.schoolClass.name, item.schoolClass.schoolClassType
                        ),
                        isEditable = item.parentMapConsent == null || !item.isAdult,
                        item.isAdult,
                        item.parentMapConsent
                    )
                }

                collector.emit(SuccessResult(data))
            } ?: collector.emit(ResultFactory.error("Empty response body", response.code()))
        } else {
            // Prioritize API-provided error body message, then fallback to default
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
