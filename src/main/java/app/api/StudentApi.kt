package app.api;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import org.zenmetix.mobile.data.models.children.StudentConsentDTO;
import org.zenmetix.mobile.data.models.learningprogress.LearningProgressPreviewDTO;
import org.zenmetix.mobile.data.models.profiles.MapConsentRequest;
import org.zenmetix.mobile.data.models.psychologist.PsychologistConsentRequest;
import org.zenmetix.mobile.data.models.scheduleyear.ScheduleYearItemRequestDTO;

import kotlin.Unit;

public interface StudentApi {

    @GET("/mobile/students/{userId}/school_year_schedule/")
    Object getSchoolYearSchedule(
            @Path("userId") String userId,
            Continuation<? super Response<List<ScheduleYearItemRequestDTO>>> continuation);

    @GET("/mobile/students/{user_id}/psychologist_agreement_requests/status/")
    Object getPsychologistConsentStatus(
            @Path("user_id") String userId,
            Continuation<? super Response<PsychologistConsentRequest>> continuation);

    @nb.n_2("/mobile/students/{userId}/consents/")
    Object updateStudentConsent(
            @Path("userId") String userId,
            @Body StudentConsentDTO studentConsentDTO,
            Continuation<? super Response<StudentConsentDTO>> continuation);

    /**
     * Reads the same consents path that the method above writes.
     */
    @GET("/mobile/students/{userId}/consents/")
    Object getStudentConsent(
            @Path("userId") String userId,
            Continuation<? super Response<StudentConsentDTO>> continuation);

    /**
     * Sends no request body; the Unit response type means only the status code matters.
     */
    @POST("/mobile/students/{user_id}/psychologist_agreement_requests/")
    Object createPsychologistConsentRequest(
            @Path("user_id") String userId,
            Continuation<? super Response<Unit>> continuation);

    @GET("/mobile/students/{id}/education/")
    Object getEducation(@Path("id") String id, Continuation<? super Response<LearningProgressPreviewDTO>> continuation);

    /**
     * Like the psychologist request, posts nothing; its status is read from the separate status
     * path below.
     */
    @POST("/mobile/students/{user_id}/map_consent_requests/")
    Object createMapConsentRequest(
            @Path("user_id") String userId,
            Continuation<? super Response<Unit>> continuation);

    @GET("/mobile/students/{user_id}/map_consent_requests/status/")
    Object getMapConsentRequestStatus(
            @Path("user_id") String userId,
            Continuation<? super Response<MapConsentRequest>> continuation);
}
