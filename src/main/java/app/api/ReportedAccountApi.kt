/*
 * Retrofit service with one suspend call that posts a reported-account request body and returns
 * the typed reply inside Retrofit's Response, so the caller can check the status before reading
 * the body.
 */
package app.api

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

import org.zenmetix.mobile.data.models.reported.accounts.ReportedAccountRequestDTO
import org.zenmetix.mobile.data.models.reported.accounts.ReportedAccountResponseDTO

interface ReportedAccountApi {

    @POST("/mobile/reported-accounts/")
    suspend fun postReportedAccount(
            @Body reportedAccountRequestDTO: ReportedAccountRequestDTO
    ): Response<ReportedAccountResponseDTO>
}
