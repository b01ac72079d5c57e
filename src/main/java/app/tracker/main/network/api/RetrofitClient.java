package app.tracker.main.network.api;

import android.content.Context;

public class RetrofitClient {
    public static final String BASE_URL = "http://backend.example/";
    private static n.Retrofit retrofit;

    public static n.Retrofit getClient(Context context) {
        if (retrofit == null) retrofit = new n.Retrofit(BASE_URL);
        return retrofit;
    }
}
