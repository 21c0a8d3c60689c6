package app.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;

import org.zenmetix.mobile.data.models.profile.TextValidationRequestDTO;

public interface CurseCheckApi {
    /**
     * The response body is read as a raw String, not a parsed DTO.
     */
    @POST("/mobile/utils/curse-check/")
    Object checkCurseWords(
            @Body TextValidationRequestDTO request,
            Continuation<? super Response<String>> continuation
    );
}
