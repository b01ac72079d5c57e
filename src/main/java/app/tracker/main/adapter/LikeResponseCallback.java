/*
 * Settles an icon that the caller has already toggled. An ok body keeps the toggle and runs
 * onSuccess; anything else undoes it. The icon's tag must hold its current drawable id, because
 * flipBack reads the tag to decide which way to turn.
 */
package app.tracker.main.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.asgi.whatsapptracker.R;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to a like: the icon was flipped before the request, so it stays on "ok" and is flipped
 * back on any other answer or a failure. onSuccess, when given, runs on "ok".
 */
public class LikeResponseCallback implements Callback<ResponseBody> {
    private final ImageView icon;
    private final Runnable onSuccess;
    private final int onIcon;
    private final int offIcon;

    public LikeResponseCallback(PostAdapter adapter, ImageView icon, Runnable onSuccess) {
        this(icon, onSuccess, R.drawable.like_red, R.drawable.like);
    }

    /**
     * Lets subclasses pass their own on and off icon pair.
     */
    LikeResponseCallback(ImageView icon, Runnable onSuccess, int onIcon, int offIcon) {
        this.icon = icon;
        this.onSuccess = onSuccess;
        this.onIcon = onIcon;
        this.offIcon = offIcon;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // Success needs a 2xx status, a body and exactly the text ok. Any other status, a null
            // body or other text falls through to flipBack.
            if (response.isSuccessful() && response.body() != null && "ok".equals(response.body().string())) {
                if (onSuccess != null) onSuccess.run();
                return;
            }
        } catch (IOException e) {
            // A body that can't be read counts as a refusal and is flipped back too.
            Log.e("postlog", String.valueOf(e.getMessage()));
        }
        flipBack();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("postlog", String.valueOf(t.getMessage()));
        flipBack();
    }

    private void flipBack() {
        // The Integer tag is compared by value: a tag of like_red gives like, and any other tag
        // gives like_red. A null tag throws NullPointerException.
        int back = icon.getTag().equals(onIcon) ? offIcon : onIcon;
        icon.setImageResource(back);
        icon.setTag(back);
    }
}
