/*
 * Fetches a user profile with the given access token and emits it, converted by
 * toUserProfileModel, in an AvatarResult. Error responses and empty bodies emit
 * ResultFactory.create results.
 */
package app.consent

import resource.Resource
import app.profile.UserProfileModel
import app.profile.toUserProfileModel
import resource.AvatarResult
import resource.ResultFactory
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<UserProfileModel>>.userProfileFlow(
  remoteDataSource: RemoteDataSource,
  id: String?,
  dataStoreId: String,
  accessToken: String,
) {
  // An explicit id wins, and a null id falls back to dataStoreId.
  val targetId = id ?: dataStoreId
  val response = remoteDataSource.profileApiService.getUserProfile(targetId, accessToken)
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
  emit(AvatarResult(body.toUserProfileModel()))
}
