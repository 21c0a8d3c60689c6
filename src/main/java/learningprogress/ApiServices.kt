package learningprogress

import app.api.ConfigurationApi
import app.api.ParentChildrenApi
import app.api.StudentApi
import app.preferences.SessionRepository

/**
 * Holds the APIs both fetchers use; sessionRepository supplies the user role that picks student or
 * parent endpoints.
 */
public class ApiServices(
    public val parentsApiService: ParentChildrenApi,
    public val studentsApiService: StudentApi,
    public val sessionRepository: SessionRepository,
    public val configurationApiService: ConfigurationApi,
)
