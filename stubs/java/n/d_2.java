package n;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Stand-in for the REST library's call; hands on to Retrofit's and answers on the main thread. */
public final class d_2<T> {
    private final Call<T> call;

    d_2(Call<T> call) {
        this.call = call;
    }

    /** Sends the request; the callback is answered on the main thread. */
    public void X(f_2<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> raw, Response<T> response) {
                main.post(() -> callback.a(d_2.this, new c0<>(response)));
            }

            @Override
            public void onFailure(Call<T> raw, Throwable t) {
                main.post(() -> callback.b(d_2.this, t));
            }
        });
    }

    /** Whether the call was executed or enqueued. */
    public boolean d() {
        return call.isExecuted();
    }
}
