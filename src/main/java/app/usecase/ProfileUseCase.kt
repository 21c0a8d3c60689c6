/*
 * Turns profile screen actions into remote calls, each answered as a Flow of Resource. Most
 * methods hand their arguments straight to the remote data source; updateProfile first builds the
 * request body as a key map, and uploadAvatar first prepares the image file and answers with an
 * error flow itself when that fails.
 */
package app.usecase

import resource.Resource
import app.profile.UserProfileModel
import app.consent.StudentConsentModel
import app.consent.MapConsentModel
import app.consent.RemoteDataSource
import app.profile.UserProfileUpdateModel
import app.profile.toRequestDto
import resource.ResultFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.zenmetix.mobile.ui.utils.prepareImageUpload

class ProfileUseCase(
    private val profileApiRepository: RemoteDataSource,
) {
    /**
     * id is forwarded unchanged, and the default null is passed through as well.
     */
    fun getProfile(id: String? = null): Flow<Resource<UserProfileModel>> {
        return profileApiRepository.getProfile(id)
    }

    /**
     * hasRole picks the body: false copies only the non-null fields of the request DTO under
     * snake_case keys, so a field left null is omitted rather than cleared; true ignores
     * userUpdate's values. Example: aboutMe = "Hi" with every other field null gives {"about_me":
     * "Hi"}.
     */
    fun updateProfile(userUpdate: UserProfileUpdateModel, hasRole: Boolean): Flow<Resource<UserProfileModel>> {
        val userDTO = when (hasRole) {
            false -> {
                val requestDto = userUpdate.toRequestDto()
                // The value type is Any? so the same map type can also carry the explicit null of
                // the other branch.
                HashMap<String, Any?>().apply {
                    requestDto.aboutMe?.let { put("about_me", it) }
                    requestDto.address?.let { put("address", it) }
                    requestDto.facebookUrl?.let { put("facebook_url", it) }
                    requestDto.instagramUrl?.let { put("instagram_url", it) }
                    requestDto.snapchatUrl?.let { put("snapchat_url", it) }
                    requestDto.tags?.let { put("tags", it) }
                    requestDto.tiktokUrl?.let { put("tiktok_url", it) }
                    requestDto.youtubeUrl?.let { put("youtube_url", it) }
                    requestDto.mobileAgreement?.let { put("mobile_agreement", it) }
                    requestDto.privacyPolicyAgreement?.let { put("privacy_policy_agreement", it) }
                    requestDto.dataProcessingAgreement?.let { put("data_processing_agreement", it) }
                    requestDto.pushNotificationAgreement?.let { put("push_notification_agreement", it) }
                    requestDto.userMapConsent?.let { put("user_map_consent", it) }
                    // Only sent once the user has actually been asked
                    if (requestDto.wasAskedForAnAvatar == true) {
                        put("was_asked_for_an_avatar", true)
                    }
                }
            }
            true -> {
                userUpdate.toRequestDto()
                // Only the address is sent, cleared
                HashMap<String, Any?>().apply { put("address", null) }
            }
        }
        // The repository's flow is returned as is, with no extra handling added here.
        return profileApiRepository.updateProfile(
            updatedUserProfile = userDTO
        )
    }

    /**
     * field goes to the repository unchanged, null included.
     */
    fun updateProfileField(field: String?): Flow<Resource<UserProfileModel>> {
        return profileApiRepository.updateProfileField(
            data = field
        )
    }

    fun uploadAvatar(imagePath: String): Flow<Resource<UserProfileModel>> {
        // When the image cannot be prepared, a one-item flow holding the error is returned and the
        // repository is never called.
        val file = prepareImageUpload(
            fileUri = imagePath,
            param = "avatar",
            scale = true
        ) ?: return flowOf(ResultFactory.error("Image not found"))

        // Only reached with a prepared file; the repository's flow carries the updated profile
        // back.
        return profileApiRepository.uploadImage(file)
    }

    /** Sends a high five to user [userId]. */
    fun sendGreeting(userId: String): Flow<Resource<Unit>> = profileApiRepository.sendGreeting(userId)

    /** Asks the student's parent to agree to psychologist consultations. */
    fun sendAskParent(): Flow<Resource<Unit>> = profileApiRepository.sendAskParent()

    /** The adult student's own exam consents. */
    fun getAdultStudentConsents(userId: String? = null): Flow<Resource<StudentConsentModel>> = profileApiRepository.getStudentConsents(userId)

    /** Where the student's request for the guardian's map consent stands. */
    fun getMapConsentStatus(): Flow<Resource<MapConsentModel>> = profileApiRepository.getMapConsentStatus()

    /** Reports user [userId] with [description]. */
    operator fun invoke(userId: Long, description: String): Flow<Resource<Unit>> =
        profileApiRepository.reportAccount(userId, description)
}
