/*
 * Declares one Retrofit GET that fetches the news list for a user identified by userType and
 * user_id path segments.
 */
package app.api

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path

import org.zenmetix.mobile.data.models.news.NewsListResponseDTO

interface NewsApi {

    @GET("/mobile/{userType}/{user_id}/news")
    suspend fun getNews(
            @Path("user_id") userId: String,
            @Path("userType") userType: String
    ): Response<NewsListResponseDTO>
}
