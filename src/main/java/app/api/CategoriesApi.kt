package app.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.POST;

import org.zenmetix.mobile.data.models.profile.CategoriesListResponseDTO;

public interface CategoriesApi {
    /**
     * Fetches the categories via POST with no request body.
     */
    @POST("/mobile/tags/categories")
    Object getCategories(
            Continuation<? super Response<CategoriesListResponseDTO>> continuation
    );
}
