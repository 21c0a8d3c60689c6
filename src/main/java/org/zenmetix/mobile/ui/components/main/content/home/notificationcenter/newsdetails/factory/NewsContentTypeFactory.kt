/*
 * Turns a notification into the UI model for its details screen, choosing by notification code
 * between three consent-request variants and a plain message. The three consent codes go through
 * createConsentDetails, which builds a shared NewsConsentDetails whose accept and cancel actions
 * call back with the decision and the sender id. All other codes become a message, split by the
 * session role: parents get confirmation state and an approve action, and other roles get a
 * read-only child view. formatUserName turns decision users into display names and returns null
 * for the session's "no user" id, which selects the wording used when no name is shown.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.factory

import app.notification.ConsentRequestStatus
import app.notification.NotificationDecisionUser
import app.notification.NotificationItemModel
import app.notification.NotificationPriority

import app.session.SessionInfoProvider as DataSource

import app.usecase.SessionRoleUseCase

import db.UserRole

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.MessageDetailsType
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.NewsContentType
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model.DecisionInfo
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model.DefaultNewsDetails
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model.NewsConsentDetails
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui.model.NewsConsentDetailsType
import org.zenmetix.mobile.ui.utils.formatDateWithPattern

class NewsContentTypeFactory(
    private val resource: NewsContentTypeResource,
    private val sessionRoleUseCase: SessionRoleUseCase,
    private val config: DataSource
) {

    /**
     * Each response callback is only stored inside the returned model, so nothing is invoked while
     * the model is built. The with block exposes getString from the resource context to the
     * message branch.
     */
    fun create(
        notification: NotificationItemModel,
        onApprove: () -> Unit,
        onEventDetailsResponse: (Long, Boolean) -> Unit,
        onMapDetailsResponse: (Boolean, Long) -> Unit,
        onPsychologistDetailsResponse: (Boolean, Long) -> Unit,
        onNewsOnlineDetailsRespond: (Boolean, Long?) -> Unit,
    ): NewsContentType = with(resource.context) {
        // Any code other than the three literal strings below falls through to the message branch.
        when (notification.notificationCode) {
            "user_request_for_map_visibility_parent_approval" ->
                createConsentDetails(onMapDetailsResponse, notification)
                    .let { NewsContentType.Consent(NewsConsentDetailsType.Map(it)) }

            "event_parent_request_approval" ->
                createConsentDetails(
                    // Event decisions are reported with the notification's object id
                    { confirmed, _ -> onNewsOnlineDetailsRespond(confirmed, notification.objectId) },
                    notification
                ).let { consentDetails ->
                    NewsContentType.Consent(
                        NewsConsentDetailsType.Event(
                            consentDetails,
                            {
                                // With a null object id the event details action does nothing. Its
                                // flag is true while no decision exists, meaning the status is
                                // null or PENDING.
                                notification.objectId?.let {
                                    onEventDetailsResponse(
                                        it,
                                        consentDetails.wasConfirmed == null
                                    )
                                }
                            }
                        )
                    )
                }

            "user_request_for_psychological_consultations_parent_approval" ->
                createConsentDetails(onPsychologistDetailsResponse, notification)
                    .let { NewsContentType.Consent(NewsConsentDetailsType.PsychologicalConsultation(it)) }

            else -> {
                // Any role other than parent, including an unresolved one, gets the child view.
                val isParent = sessionRoleUseCase.resolveRoleKind() == UserRole.parent
                // An unformattable time gives an empty date instead of failing.
                val time = notification.time.formatDateWithPattern(DATE_FORMAT) ?: ""
                val description = notification.longMessage.orEmpty()
                val isHighImportance = notification.priorityType == NotificationPriority.HIGH

                if (isParent) {
                    val confirmationDate = notification.actualConfirmationDate

                    // A parent message counts as confirmed only when a confirmation date exists.
                    // Without one, acceptanceInfo is null.
                    val approvedMessageInfo = confirmationDate
                        ?.let {
                            val date = it
                                .formatDateWithPattern("dd.MM.yyyy")
                                .orEmpty()
                            val user = formatUserName(notification.confirmedBy)

                            DecisionInfo(
                                title = if (user == null) {
                                    getString(R.string.label_tab_read_by_privacy_protecting)
                                } else {
                                    getString(R.string.label_tab_confirmed_read)
                                },
                                description = date,
                                approvedBy = user
                            )
                        }

                    DefaultNewsDetails(
                        date = time,
                        isImportant = isHighImportance,
                        newsImage = notification.headerImage,
                        title = notification.content,
                        description = description,
                        acceptanceInfo = approvedMessageInfo,
                        confirmationDeadlineDate = notification.confirmationDeadlineDate,
                        wasConfirmed = confirmationDate != null,
                        onMessageApproveClick = onApprove
                    ).let { NewsContentType.Message(MessageDetailsType.Parent(it)) }
                } else {
                    // The child view has no confirmation data, so onApprove is not used on this
                    // path.
                    NewsContentType.Message(
                        MessageDetailsType.Child(
                            imageUrl = notification.headerImage,
                            title = notification.content,
                            description = description,
                            date = time,
                            isImportant = isHighImportance
                        )
                    )
                }
            }
        }
    }

    private fun createConsentDetails(
        onDecision: (Boolean, Long) -> Unit,
        item: NotificationItemModel
    ): NewsConsentDetails {
        val content = item.content
        val description = item.longMessage.orEmpty()
        val time = item.time.formatDateWithPattern(DATE_FORMAT) ?: ""
        val isHighImportance = item.priorityType == NotificationPriority.HIGH
        val status = item.consentRequestStatus
        val closedDateValue = item.consentRequestClosedDate
        // Decision info exists only when a closed date is present, whatever the status.
        val decisionInfo = closedDateValue?.let {
            // The closed date is treated as epoch milliseconds and rendered in the device's
            // default zone. If conversion or formatting throws, it becomes an empty string.
            val closedDate = (try {
                DateTimeFormatter.ofPattern("dd.MM.yyyy")
                    .withZone(ZoneId.systemDefault())
                    .format(Instant.ofEpochMilli(closedDateValue.toLong()))
            } catch (e: Exception) {
                null
            }).orEmpty()
            val context = resource.context

            val userName: String? = when (status) {
                // For an automatic rejection, a fixed resource text takes the place of the
                // closer's name, so userName is never null here.
                ConsentRequestStatus.AUTO_REJECTED -> context.getString(R.string.consent_request_automatically_rejected)
                else -> formatUserName(item.consentRequestClosedBy)
            }

            // Example: an event request with status REJECTED whose closer has the "no user" id
            // gives a null userName and the rejected-by-privacy-protecting title. For an event
            // status with no matching case, such as PENDING, the title is empty.
            val title = when (item.notificationCode) {
                "event_parent_request_approval" -> {
                    when (status) {
                        ConsentRequestStatus.ACCEPTED -> if (userName == null) context.getString(R.string.request_confirmed) else context.getString(
                            R.string.request_confirmed_by_user
                        )

                        ConsentRequestStatus.REJECTED -> if (userName == null) context.getString(R.string.request_rejected_by_privacy_protecting) else context.getString(
                            R.string.request_rejected_by_user
                        )

                        ConsentRequestStatus.AUTO_REJECTED -> context.getString(R.string.request_rejected_by_privacy_protecting)
                        else -> ""
                    }
                }

                else -> if (userName == null) {
                    context.getString(R.string.label_consent_given)
                } else {
                    context.getString(R.string.label_consent_given_by_user)
                }
            }

            // Only event requests show the formatted closed date. The other consent codes show the
            // received-date prefix string instead.
            val date = if (item.notificationCode == "event_parent_request_approval") closedDate
            else context.getString(R.string.received_date_prefix)
            DecisionInfo(title, date, userName)
        }
        val consentStatus = item.consentRequestStatus
        // Both status and consentStatus read consentRequestStatus. A null or PENDING status gives
        // null (undecided), ACCEPTED gives true, and any other status gives false.
        val wasConfirmed = if (consentStatus == null || status == ConsentRequestStatus.PENDING) {
            null
        } else {
            consentStatus == ConsentRequestStatus.ACCEPTED
        }

        return NewsConsentDetails(
            title = content,
            description = description,
            newsDate = time,
            isImportant = isHighImportance,
            userImageUrl = item.userImageUrl,
            decisionInfo = decisionInfo,
            wasConfirmed = wasConfirmed,
            senderChildName = item.userName,
            senderClassName = item.senderClassType,
            acceptAction = { onDecision(true, item.senderId) },
            cancelAction = { onDecision(false, item.senderId) }
        )
    }

    /**
     * The "no user" id from the session provider is compared first. A null user that passes that
     * check gives null, and any other user becomes "firstName lastName".
     */
    private fun formatUserName(user: NotificationDecisionUser?): String? =
        if (user?.id == config.noUserId()) {
            null
        } else {
            user?.let { "${it.firstName} ${it.lastName}" }
        }

    companion object {
        /**
         * Pattern shared by the message and consent dates. Decision dates use the numeric
         * dd.MM.yyyy pattern instead.
         */
        private const val DATE_FORMAT = "dd MMMM yyyy"
    }
}
