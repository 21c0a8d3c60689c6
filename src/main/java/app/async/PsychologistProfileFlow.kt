package app.async

import resource.Resource
import app.psychologist.PsychologistProfileEducationModel
import app.psychologist.PsychologistProfileModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resource.AvatarResult
import resource.ResultFactory

/**
 * Emits exactly one value: a ResultFactory error result, or AvatarResult with the mapped
 * profile.
 */
fun getPsychologistProfileFlow(repository: PsychologistRepository, psychologistId: String): Flow<Resource<PsychologistProfileModel>> = flow {
    val response = repository.service.getPsychologistProfile(psychologistId)
    if (!response.isSuccessful) {
        // The error body can only be read once.
        val errorBodyText = response.errorBody()?.string()
        // The server's error body text is preferred; the status message is used when that text is
        // null or empty.
        val errorMessage = if (errorBodyText.isNullOrEmpty()) {
            response.message()
        } else {
            errorBodyText
        }
        val resourceMessage = ResultFactory.create(errorMessage, response.code())
        emit(resourceMessage)
        return@flow
    }
    val body = response.body()
    if (body == null) {
        val resourceMessage = ResultFactory.create("Empty response body", response.code())
        emit(resourceMessage)
        return@flow
    }
    // name joins the first and last name with one space. hasFreeDate is true only when
    // nearestAvailableTime is non-null and non-empty.
    val psychologistModel = PsychologistProfileModel(
        id = body.id,
        name = "${body.firstName} ${body.lastName}",
        description = body.shortDescription,
        avatar = body.avatar,
        aboutMe = body.aboutMe,
        listEducation = body.educations.map { edu ->
            PsychologistProfileEducationModel(
                schoolName = edu.schoolName,
                educationDescription = edu.description
            )
        },
        hasFreeDate = !body.nearestAvailableTime.isNullOrEmpty()
    )
    emit(AvatarResult(psychologistModel))
}
