package app.network.tls;

/**
 * Implementations receive the chain and return the Response.
 */
public interface Interceptor {
    okhttp3.Response intercept(okhttp3.Interceptor.Chain chain);
}
