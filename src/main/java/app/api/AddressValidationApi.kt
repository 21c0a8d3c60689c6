/*
 * Declares one Retrofit call that posts an address-validation request and returns the server's
 * reply as a raw String.
 */
package app.api

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

import org.zenmetix.mobile.data.models.event.request.ValidateAddressRequestDTO

interface AddressValidationApi {
    @POST("/mobile/geography/validate-address/")
    suspend fun validateAddress(@Body request: ValidateAddressRequestDTO): Response<String>
}
