/*
 * Fetches a student's map consent request status and emits exactly one Resource. A failed response
 * emits ResultFactory.create with the error text and HTTP code, and a missing body emits it with a
 * fixed message. Otherwise it emits a MapConsentModel inside an AvatarResult.
 */
package app.consent

import resource.Resource
import app.profile.ConsentStatus
import resource.AvatarResult
import resource.ResultFactory
import kotlinx.coroutines.flow.FlowCollector
import org.zenmetix.mobile.data.models.profiles.StatusTypeDTO

suspend fun FlowCollector<Resource<MapConsentModel>>.mapConsentFlow(
  remoteDataSource: RemoteDataSource,
  studentId: String,
) {
  val response = remoteDataSource.studentsApiService.getMapConsentRequestStatus(studentId)
  // The error text prefers the raw error body, and an absent or empty error body falls back to the
  // HTTP status message.
  if (!response.isSuccessful) {
    emit(
      ResultFactory.create(
        message = response.errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: response.message(),
        errorCode = response.code(),
      ),
    )
    return
  }
  // A successful response without a body, such as a 204, still goes through ResultFactory.create
  // and carries that success code.
  val body = response.body() ?: run {
    emit(
      ResultFactory.create(
        message = "Empty response body",
        errorCode = response.code(),
      ),
    )
    return
  }
  emit(
    AvatarResult(
      MapConsentModel(
        status = when (body.status) {
          // Any other status value, including null, maps to a null status instead of failing.
          StatusTypeDTO.PENDING -> ConsentStatus.PENDING
          StatusTypeDTO.REJECTED -> ConsentStatus.REJECTED
          StatusTypeDTO.ACCEPTED -> ConsentStatus.ACCEPTED
          else -> null
        },
        isUserMapConsentAccepted = body.isUserMapConsentAccepted,
        isParentMapConsentAccepted = body.isParentMapConsentAccepted,
      ),
    ),
  )
}
