/*
 * Bundles the search API the collectors call with the session repository.
 */
package app.events.paging

import app.api.SearchApi
import app.preferences.SessionRepository

class MapDataSource(
    val sessionRepository: SessionRepository,
    val mapApiService: SearchApi
)
