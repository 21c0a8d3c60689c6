/*
 * Fetches the school classes, maps both the student and the parent lists into ClassItemModel
 * entries, stores the result in the shared data source and then emits it. A failed status or a
 * missing body emits an error instead and leaves the stored state as it was.
 */
package app.event

import app.event.model.ClassItemModel
import kotlinx.coroutines.flow.FlowCollector
import resource.AvatarResult
import resource.Resource
import resource.ResultFactory
import app.schoolclass.model.SchoolClassesModel as AvatarSource

class SchoolClassFlow(
    private val repository: ServiceBundle
) : suspend (FlowCollector<Resource<AvatarSource>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<AvatarSource>>) {
        val response = repository.classesApiService.getSchoolClasses()
        
        if (!response.isSuccessful) {
            collector.emit(ResultFactory.error(
                message = response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
                errorCode = response.code()
            ))
            return
        }
        val body = response.body()
        if (body != null) {
            with(body) {
                val data = AvatarSource(
                    studentClasses = students.map { ClassItemModel(it.grade, it.id, it.name, it.schoolClassType) },
                    parentClasses = parents.map { ClassItemModel(it.grade, it.id, it.name, it.schoolClassType) }
                )
                // The state is stored before emitting, so anyone reading the data source while the
                // collector handles the success sees the same lists.
                repository.schoolClassesDataSource.state = data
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
