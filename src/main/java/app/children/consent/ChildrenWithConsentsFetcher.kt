/*
 * Loads the parent's children together with their consent settings for one school and maps each
 * result into a ChildConsentItem. Each item gets a class label, a SchoolClassInfo copy, optional
 * ConsentSettings and an isEditable flag. That flag depends on the class type and on which
 * consents are granted. One Resource is emitted: the whole list on success, or an error with a
 * message and the response code.
 */
package app.children.consent

import resource.Resource
import extensions.orFalse
import kotlinx.coroutines.flow.FlowCollector
import model.ChildConsentItem
import model.ConsentSettings
import model.SchoolClassInfo
import org.zenmetix.mobile.ui.utils.toDisplayName
import resource.ResultFactory
import resource.AvatarResult as SuccessResult

class ChildrenWithConsentsFetcher(
    private val api: ApiHolder,
    private val schoolId: String,
) {
    suspend fun fetch(
        collector: FlowCollector<Resource<List<ChildConsentItem>>>,
    ) {
        val response = api.parentChildrenApi.getChildrenWithConsents(schoolId)

        if (response.isSuccessful) {
            response.body()?.let {
                // An empty results list maps to an empty list and is still emitted as a success.
                val data = it.results.map { item ->
                    ChildConsentItem(
                        item.userId,
                        item.fullName,
                        "${item.schoolClass.grade} ${item.schoolClass.schoolClassType.toDisplayName()}",
                        item.avatar,
                        schoolClass = SchoolClassInfo(
                            item.schoolClass.grade,
                            item.schoolClass.id,
                            item.schoolClass.name,
                            item.schoolClass.schoolClassType
                        ),
                        item.isAdult,
                        item.consents?.let {
                            ConsentSettings(
                                it.psychologist,
                                it.passingExams,
                                it.recordingExams,
                                it.parentMapConsent
                            )
                        },
                        isEditable = item.consents?.let {
                            // PRIMARY classes need only psychologist, passingExams and
                            // recordingExams to be true; every other class type also needs
                            // parentMapConsent.
                            if (item.schoolClass.schoolClassType == "PRIMARY") {
                                it.psychologist && it.passingExams && it.recordingExams
                            } else {
                                // The elvis binds tighter than &&, so a null parentMapConsent
                                // counts as false: three true flags plus a null parentMapConsent
                                // give false.
                                it.psychologist && it.passingExams && it.recordingExams && it.parentMapConsent ?: false
                            }
                        }.orFalse(),
                        false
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
