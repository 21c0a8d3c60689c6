package app.notifications

import resource.Resource
import app.api.NotificationApi
import app.mapper.toUiModel
import app.notification.NotificationPagingResult
import resource.AvatarResult
import resource.ResultFactory
import app.usecase.NotificationQuery
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches a paged [NotificationPagingResult] for a notification type and
 * optional priority/seen filters.
 *
 * @property api Notification API service.
 * @property authorization Authorization value for the API call.
 * @property userId User identifier.
 * @property filter Page number, type, optional priority and seen filter.
 */
internal class NotificationListFlow(
    private val api: NotificationApi,
    private val authorization: String,
    private val userId: String,
    private val filter: NotificationQuery,
) {

    /**
     * Executes the API call and emits the paged list or an error result.
     *
     * @param collector Flow collector receiving an [AvatarResult] or an error result.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<NotificationPagingResult>>) {
        // The type filter is always sent; priority is passed as null when no priority filter is
        // set.
        val response = api.getNotifications(
            userId = authorization,
            userType = userId,
            page = filter.pageNumber,
            notificationType = filter.notificationType.raw,
            priority = filter.priority?.raw,
            isSeen = filter.isSeen,
        )

        // Error text prefers a non-empty error body and otherwise uses the status message, paired
        // with the status code.
        if (!response.isSuccessful) {
            collector.emit(ResultFactory.error(
                response.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                    ?: response.message(),
                errorCode = response.code(),
            ))
            return
        }

        val payload = response.body()
        // A success status with no body is still reported as an error, with that success code.
        if (payload == null) {
            collector.emit(ResultFactory.error(
                message = "Empty response body",
                errorCode = response.code(),
            ))
            return
        }

        // hasNextPage depends only on whether the server sent a next link. For example, next =
        // null gives false even when results holds a full page.
        val page = NotificationPagingResult(
            ArrayList(payload.results.map { it.toUiModel() }),
            payload.next != null,
        )
        collector.emit(AvatarResult(page))
    }
}
