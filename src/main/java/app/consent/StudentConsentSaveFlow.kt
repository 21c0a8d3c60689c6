/*
 * Sends a student's two exam consent flags and emits the values from the server's reply, not the
 * values sent, as a StudentConsentModel in an AvatarResult. Failures and empty bodies emit
 * ResultFactory.create results.
 */
package app.consent

import resource.Resource
import resource.AvatarResult
import resource.ResultFactory
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.children.StudentConsentDTO

suspend fun FlowCollector<Resource<StudentConsentModel>>.studentConsentSaveFlow(
  remoteDataSource: RemoteDataSource,
  studentId: String,
  consent: StudentConsentModel,
) {
  // The model is copied field by field into the request DTO, with participation first and
  // recording second.
  val dto = StudentConsentDTO(consent.examParticipationConsent, consent.examRecordingConsent)
  val response = remoteDataSource.studentsApiService.updateStudentConsent(studentId, dto)
  if (!response.isSuccessful) {
    emit(
      ResultFactory.create(
        message = response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
        errorCode = response.code(),
      ),
    )
    return
  }
  // A successful update without a body emits ResultFactory.create with the success code instead of
  // echoing the sent consent.
  val body = response.body() ?: run {
    emit(
      ResultFactory.create(
        message = "Empty response body",
        errorCode = response.code(),
      ),
    )
    return
  }
  emit(AvatarResult(StudentConsentModel(body.examParticipationConsent, body.examRecordingConsent)))
}
