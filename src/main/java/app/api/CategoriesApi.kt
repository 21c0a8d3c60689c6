/*
 * Retrofit service that requests the tag category list with a POST that sends no body, returning
 * the full HTTP response.
 */
package app.api

import retrofit2.Response

import retrofit2.http.POST

import org.zenmetix.mobile.data.models.profile.CategoriesListResponseDTO

interface CategoriesApi {
    @POST("/mobile/tags/categories")
    suspend fun getCategories(): Response<CategoriesListResponseDTO>
}
