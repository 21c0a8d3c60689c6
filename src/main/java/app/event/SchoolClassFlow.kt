package app.event

import app.event.model.ClassItemModel
import kotlinx.coroutines.flow.FlowCollector
import result.AvatarResult
import result.ResultFactory
import school.AvatarSource

class SchoolClassFlow(
    private val repository: ServiceBundle
) {
    /**
     * Emits exactly one result per call; exceptions from the service call are not caught here.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val response = repository.classesApiService.getSchoolClasses()
        
        if (!response.isSuccessful) {
            // Falls back to the HTTP status message when the error body is null or empty.
            collector.emit(ResultFactory.error(
                message = response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
                errorCode = response.code()
            ))
            return
        }
        val body = response.body()
        if (body != null) {
            with(body) {
                // Each item keeps only grade, id, name and schoolClassType.
                val data = AvatarSource(
                    students = students.map { ClassItemModel(it.grade, it.id, it.name, it.schoolClassType) },
                    parents = parents.map { ClassItemModel(it.grade, it.id, it.name, it.schoolClassType) }
                )
                // Stored before emitting, so readers of the data source after Success see this
                // data; on any error the earlier value stays.
                repository.schoolClassesDataSource.schoolClasses = data
                collector.emit(AvatarResult.Success(data))
            }
        } else {
            collector.emit(ResultFactory.error(
                message = "Empty response body",
                errorCode = response.code()
            ))
        }
    }
}
