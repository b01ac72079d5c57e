/*
 * Builds the shared Retrofit instance on the first call and returns that same instance afterwards.
 */
package app.tracker.main.network.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The backend's client: Gson for lists of posts, answers on the main thread. */
public class RetrofitClient {
    /**
     * Retrofit requires this to end with a slash; the relative path api is resolved under it.
     */
    public static final String BASE_URL = "http://backend.example/";
    private static Retrofit retrofit;

    public static Retrofit getClient(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
