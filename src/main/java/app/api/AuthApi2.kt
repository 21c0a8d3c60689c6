package app.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;

import org.zenmetix.mobile.data.models.auth.RedirectTokenResponseDTO;

public interface AuthApi2 {
    /**
     * The leading slash resolves against the base URL's host, dropping any base path.
     */
    @GET("/auth/redirect-token/")
    Object getRedirectToken(
            Continuation<? super Response<RedirectTokenResponseDTO>> continuation
    );
}
