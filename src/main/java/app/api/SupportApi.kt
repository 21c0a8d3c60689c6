package app.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import org.zenmetix.mobile.data.models.contact.SupportContactMessageRequestDTO;

import kotlin.Unit;

public interface SupportApi {
    /**
     * Both segments are filled by name, so parameter order need not follow the URL order.
     */
    @POST("/mobile/{userType}/{userId}/intercom/")
    Object sendIntercomMessage(
            @Path("userId") String userId,
            @Path("userType") String userType,
            @Body SupportContactMessageRequestDTO message,
            Continuation<? super Response<Unit>> continuation
    );
}
