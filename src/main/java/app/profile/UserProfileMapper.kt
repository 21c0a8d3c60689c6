/*
 * Converts profile data between the server's DTOs and the screens' models, in both directions. A
 * profile response goes through toUserProfileModel, which passes its dashboard data to
 * toDashboardData and its address, when present, to toAddressModel. An update goes back through
 * toRequestDto. Along the way, tags become Interest pairs and child ids are turned into Longs. Tag
 * ids are read back as numbers, and any that fail to parse are dropped, so ["3", "x", "7"] is sent
 * as [3, 7].
 */
package app.profile

import app.event.model.AddressModel
import org.zenmetix.mobile.data.models.event.response.AddressResponseDTO
import org.zenmetix.mobile.data.models.profile.AddressRequestDTO
import org.zenmetix.mobile.data.models.profile.DashboardDataDTO
import org.zenmetix.mobile.data.models.profile.UserProfileRequestDTO
import org.zenmetix.mobile.data.models.profile.UserProfileResponseDTO

/** The profile as the screens use it; tags are the profile's interests (id and name). */
fun UserProfileResponseDTO.toUserProfileModel(): UserProfileModel = UserProfileModel(
    aboutMe = aboutMe,
    avatar = avatar,
    dashboardData = dashboardData.toDashboardData(),
    facebookUrl = facebookUrl,
    id = id,
    instagramUrl = instagramUrl,
    snapchatUrl = snapchatUrl,
    tags = tags.map { Interest(it.id, it.name) }.toMutableList(),
    tiktokUrl = tiktokUrl,
    userId = userId,
    youtubeUrl = youtubeUrl,
    isActiveUser = isActiveUser,
    numberAcceptGreeting = numberAcceptGreeting,
    greetingReceived = greetingReceived,
    greetingSent = greetingSent,
    canCreateEvents = canCreateEvents,
    mobileAgreement = mobileAgreement,
    parentMapConsent = parentMapConsent,
    userMapConsent = userMapConsent,
    userMapAllowed = userMapAllowed,
    privacyPolicyAgreement = privacyPolicyAgreement,
    dataProcessingAgreement = dataProcessingAgreement,
    address = address?.toAddressModel(),
    isReportByCurrentUser = isReportByCurrentUser,
    pushNotificationAgreement = pushNotificationAgreement,
    wasAskedForAnAvatar = wasAskedForAnAvatar,
    childIdList = childIdList?.map { it.toLong() }?.toMutableList(),
    isEnabledNotificationBanner = isEnabledNotificationBanner,
    isEnabledMessageBanner = isEnabledMessageBanner,
    feedbackStatus = feedbackStatus,
    hasEventCreated = hasEventCreated,
    allStatementsVerified = allStatementsVerified,
    mobileAgreementUpToDate = mobileAgreementUpToDate,
)

/**
 * Two fields are renamed on the way: the DTO's userTypes become roles and isAdult becomes
 * isAdultStudent. The names and the class name pass through unchanged.
 */
fun DashboardDataDTO.toDashboardData(): DashboardData = DashboardData(
    firstName = firstName,
    lastName = lastName,
    schoolClassName = schoolClassName,
    roles = userTypes,
    isAdultStudent = isAdult,
)

/**
 * Only a present point goes through PointMapper; a null point stays null. The text fields are
 * copied as they are.
 */
fun AddressResponseDTO.toAddressModel(): AddressModel = AddressModel(
    city = city,
    name = name,
    number = number,
    point = point?.let { PointMapper.fromDto(it) },
    street = street,
    zipcode = zipcode,
)

/** The PATCH body: only what the update sets; tag ids go back as numbers. */
fun UserProfileUpdateModel.toRequestDto(): UserProfileRequestDTO = UserProfileRequestDTO(
    aboutMe = aboutMe,
    address = address?.let {
        // Each missing part of the address becomes an empty string, so an address with a null
        // zipcode is sent with zipcode "". An update with no address sends null for the whole
        // address instead.
        AddressRequestDTO(
            city = it.city.orEmpty(),
            number = it.number.orEmpty(),
            street = it.street.orEmpty(),
            zipcode = it.zipcode.orEmpty(),
        )
    },
    facebookUrl = facebookUrl,
    instagramUrl = instagramUrl,
    snapchatUrl = snapchatUrl,
    tags = tags?.mapNotNull { it.toLongOrNull() },
    tiktokUrl = tiktokUrl,
    youtubeUrl = youtubeUrl,
    mobileAgreement = mobileAgreement,
    privacyPolicyAgreement = privacyPolicyAgreement,
    dataProcessingAgreement = dataProcessingAgreement,
    pushNotificationAgreement = pushNotificationAgreement,
    userMapConsent = userMapConsent,
    wasAskedForAnAvatar = wasAskedForAnAvatar,
)
