package app.network.tls;

/**
 * Implementations receive the chain and return the ApiError result.
 */
public interface Interceptor {
    ApiError intercept(OnlineType chain);
}
