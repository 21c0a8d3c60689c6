package app.event

import analytics.AnalyticsFlags
import kotlinx.coroutines.flow.FlowCollector
import participation.ParticipationResult

/**
 * After a join request completes, the events list must reload the next time it shows, so the
 * participation it displays is current.
 */
class NearbyEventsCompletionAction : suspend (FlowCollector<ParticipationResult>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ParticipationResult>, cause: Throwable?) {
        if (cause == null) AnalyticsFlags.shouldRefreshList = true
    }
}

/**
 * After a quit request completes, the events list must reload the next time it shows.
 */
class EventsPageCompletionAction : suspend (FlowCollector<ParticipationResult>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ParticipationResult>, cause: Throwable?) {
        if (cause == null) AnalyticsFlags.shouldRefreshList = true
    }
}
