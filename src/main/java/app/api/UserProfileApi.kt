/*
 * Retrofit calls for one user's profile, addressed by userType and userId: fetching it, posting to
 * the greet endpoint, and patching it either with a JSON map or with a multipart part. The two
 * PATCH variants share one path and return the same UserProfileResponseDTO.
 */
package app.api

import java.util.HashMap

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PATCH
import retrofit2.http.Headers

import okhttp3.MultipartBody

import org.zenmetix.mobile.data.models.profile.UserMobileProfileGreetingDTO
import org.zenmetix.mobile.data.models.profile.UserProfileResponseDTO

interface UserProfileApi {

    /**
     * Although its name begins with get, this is a POST with no body, and the greeting DTO comes
     * back in the response.
     */
    @POST("/mobile/{userType}/{userId}/greet/")
    suspend fun getGreeting(@Path("userId") userId: String,
                            @Path("userType") userType: String): Response<UserMobileProfileGreetingDTO>

    /**
     * The map's values are Any?, so a key may carry null. Whether such nulls reach the JSON body
     * depends on the converter's settings.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/mobile/{userType}/{userId}/")
    suspend fun updateUserProfile(@Path("userId") userId: String,
                                  @Path("userType") userType: String,
                                  @Body profileData: HashMap<String, Any?>): Response<UserProfileResponseDTO>

    @GET("/mobile/{userType}/{userId}/")
    suspend fun getUserProfile(@Path("userId") userId: String,
                               @Path("userType") userType: String): Response<UserProfileResponseDTO>


    /**
     * Same path as updateUserProfile, but this variant takes a MultipartBody.Part instead of a map.
     */
    @Multipart
    @PATCH("/mobile/{userType}/{userId}/")
    suspend fun updateUserProfileMultipart(@Path("userId") userId: String,
                                           @Path("userType") userType: String,
                                           @Part parts: MultipartBody.Part): Response<UserProfileResponseDTO>

}
