/*
 * Fetches a student's psychologist consultation consent and reduces it to a single
 * ParentConsentPsychologicalConsultationType, which it emits in an AvatarResult. Failed responses
 * and empty bodies emit ResultFactory.create results, the same way as the other consent flows.
 */
package app.consent

import resource.Resource
import resource.AvatarResult
import resource.ResultFactory
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state.ParentConsentPsychologicalConsultationType

suspend fun FlowCollector<Resource<ParentConsentPsychologicalConsultationType>>.psychologistConsentFlow(
  remoteDataSource: RemoteDataSource,
  studentId: String,
) {
  val response = remoteDataSource.studentsApiService.getPsychologistConsentStatus(studentId)
  // The error text prefers the error body and falls back to the HTTP status message when that body
  // is null or empty.
  if (!response.isSuccessful) {
    emit(
      ResultFactory.create(
        message = response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
        errorCode = response.code(),
      ),
    )
    return
  }
  val body = response.body() ?: run {
    emit(
      ResultFactory.create(
        message = "Empty response body",
        errorCode = response.code(),
      ),
    )
    return
  }
  // A non-null psychologistAgreement is the final answer and status is ignored. For example,
  // agreement null with any status gives SEND_ASK_PARENT_CONSENT, and both null gives
  // NOT_SEND_ASK_PARENT_CONSENT.
  val stateType = when (body.psychologistAgreement) {
    // No answer yet: a request counts as sent once it has any status
    null -> when (body.status) {
      null -> ParentConsentPsychologicalConsultationType.NOT_SEND_ASK_PARENT_CONSENT
      else -> ParentConsentPsychologicalConsultationType.SEND_ASK_PARENT_CONSENT
    }
    true -> ParentConsentPsychologicalConsultationType.IS_PARENT_CONSENT
    false -> ParentConsentPsychologicalConsultationType.NOT_PARENT_CONSENT
  }
  emit(AvatarResult(stateType))
}
