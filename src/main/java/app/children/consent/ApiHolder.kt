package app.children.consent

import app.api.ParentChildrenApi
import app.api.StudentApi
import app.preferences.SessionRepository

/**
 * The services the parent's children flows call, with the session that names the parent.
 */
class ApiHolder(
    val parentChildrenApi: ParentChildrenApi,
    val studentApi: StudentApi,
    val sessionRepository: SessionRepository
)
