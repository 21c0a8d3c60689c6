/*
 * Uploads a multipart part for a user through the profile API and turns the reply into one
 * Resource<UserProfileModel> for the caller's collector. It checks the error status first, then
 * checks for a null body, then maps the body with toUserProfileModel, the same order as the other
 * sources in this package.
 */
package app.consent

import resource.Resource
import app.profile.UserProfileModel
import app.profile.toUserProfileModel
import resource.ResultFactory as AppErrorFactory
import resource.AvatarResult as AppSuccess
import kotlinx.coroutines.flow.FlowCollector

class ProfileSource(
    private val dataSource: RemoteDataSource,
    private val userId: String,
    private val profileType: String,
    private val profileFilter: okhttp3.MultipartBody.Part
) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<UserProfileModel>>,
    ) {
        val response = dataSource.profileApiService
            .updateUserProfileMultipart(
                userId,
                profileType,
                profileFilter
            )
        // A null or empty response.errorBody() text falls back to response.message().
        if (!response.isSuccessful) {
            // The error stream is consumed by string(), so message is the only copy of that text.
            val message = response.errorBody()?.string()
            collector.emit(
                AppErrorFactory.create(
                    message.orEmpty().ifEmpty { response.message() },
                    response.code()
                )
            )
            // Without this return, a failed upload would go on to read response.body(), which
            // Retrofit leaves null for error replies, and a second error would be emitted.
            return
        }
        val data = response.body()
        // A 204 reply passes the isSuccessful check yet has a null body, so it is reported as an
        // error with code 204 rather than as a profile.
        if (data == null) {
            collector.emit(
                AppErrorFactory.create(
                    "Empty response body",
                    response.code()
                )
            )
        } else {
            // Unlike the Unit sources here, success carries the body passed through toUserProfileModel.
            collector.emit(AppSuccess(data.toUserProfileModel()))
        }
    }
}
