/*
 * Declares one argument-free Retrofit GET that loads the school classes.
 */
package app.api

import retrofit2.Response

import retrofit2.http.GET

import org.zenmetix.mobile.data.models.classes.SchoolClassResponseDTO

interface SchoolClassApi {

    @GET("/mobile/v2/school-classes/")
    suspend fun getSchoolClasses(): Response<SchoolClassResponseDTO>
}
