/*
 * Builds and caches one Retrofit service for ApiInterface, using Gson for bodies and posting every
 * callback to the main looper. It rebuilds the service whenever the base URL read from the system
 * property differs from the cached one. getApi is synchronized, so concurrent callers never build
 * two services at once.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import com.ralnodor.android.ApiInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The server's base URL is the system property
 * news.api.url; replies reach the callbacks on the main thread.
 */
public class ApiClient {
    private static String url;
    private static ApiInterface api;

    public static synchronized ApiInterface getApi() {
        String base = System.getProperty("news.api.url", "http://127.0.0.1:8080/");
        // Changing news.api.url at run time makes the next call build a fresh service for the new
        // base.
        if (api == null || !base.equals(url)) {
            Handler handler = new Handler(Looper.getMainLooper());
            api = new Retrofit.Builder()
                    .baseUrl(base)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(handler::post)
                    .build()
                    .create(ApiInterface.class);
            url = base;
        }
        return api;
    }
}
