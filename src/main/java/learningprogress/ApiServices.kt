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
    parentChildrenApi: ParentChildrenApi,
    studentApi: StudentApi,
    public val sessionRepository: SessionRepository,
    configurationApi: ConfigurationApi,
) {
    public val parentsApiService: ParentChildrenApi = parentChildrenApi
    public val studentsApiService: StudentApi = studentApi
    public val configurationApiService: ConfigurationApi = configurationApi
}
