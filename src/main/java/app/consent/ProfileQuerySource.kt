/*
 * Sends a profile update for one user and school through the profile API, with queryParams as the
 * fields to change, and emits one Resource<UserProfileModel>. Error statuses and a missing body
 * become errors carrying the HTTP code. A present body is mapped to the app's profile model.
 */
package app.consent

import resource.Resource
import app.profile.UserProfileModel
import app.profile.toUserProfileModel
import resource.ResultFactory as AppErrorFactory
import resource.AvatarResult as AppSuccess
import kotlinx.coroutines.flow.FlowCollector

class ProfileQuerySource(
    private val dataSource: RemoteDataSource,
    private val userId: String,
    private val schoolId: String,
    private val queryParams: HashMap<String, Any?>
) {
    /**
     * An exception thrown by the API call is not caught here, so it reaches whoever collects the
     * flow and nothing is emitted.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Resource<UserProfileModel>>,
    ) {
        val response = dataSource.profileApiService
            .updateUserProfile(
                userId,
                schoolId,
                queryParams
            )
        // A null or empty response.errorBody() text falls back to response.message().
        if (!response.isSuccessful) {
            val message = response.errorBody()?.string()
            // For a 400 reply with empty error text and the reason phrase Bad Request, create gets
            // ("Bad Request", 400).
            collector.emit(
                AppErrorFactory.create(
                    message.orEmpty().ifEmpty { response.message() },
                    response.code()
                )
            )
            return
        }
        val data = response.body()
        if (data == null) {
            collector.emit(
                AppErrorFactory.create(
                    "Empty response body",
                    response.code()
                )
            )
        } else {
            // The non-null body is converted by toUserProfileModel before being wrapped in AppSuccess.
            collector.emit(AppSuccess(data.toUserProfileModel()))
        }
    }
}
