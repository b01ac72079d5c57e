package app.tracker.main.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.asgi.whatsapptracker.R;

import java.io.IOException;

import k.m0;

/**
 * Answer to a like: the icon was flipped before the request, so it stays on "ok" and is flipped
 * back on any other answer or a failure. onSuccess, when given, runs on "ok".
 */
public class LikeResponseCallback implements n.f_2<m0> {
    private final ImageView icon;
    private final Runnable onSuccess;
    private final int onIcon;
    private final int offIcon;

    public LikeResponseCallback(PostAdapter adapter, ImageView icon, Runnable onSuccess) {
        this(icon, onSuccess, R.drawable.like_red, R.drawable.like);
    }

    LikeResponseCallback(ImageView icon, Runnable onSuccess, int onIcon, int offIcon) {
        this.icon = icon;
        this.onSuccess = onSuccess;
        this.onIcon = onIcon;
        this.offIcon = offIcon;
    }

    @Override
    public void a(n.d_2<m0> call, n.c0<m0> response) {
        try {
            if (response.a() && response.b != null && "ok".equals(response.b.n())) {
                if (onSuccess != null) onSuccess.run();
                return;
            }
        } catch (IOException e) {
            Log.e("postlog", String.valueOf(e.getMessage()));
        }
        flipBack();
    }

    @Override
    public void b(n.d_2<m0> call, Throwable t) {
        Log.e("postlog", String.valueOf(t.getMessage()));
        flipBack();
    }

    private void flipBack() {
        int back = icon.getTag().equals(onIcon) ? offIcon : onIcon;
        icon.setImageResource(back);
        icon.setTag(back);
    }
}
