package e.k.b;

import android.app.ActivityThread;
import android.app.Application;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/** Stand-in for the image loader: d() the instance, e(url) a request, c(view, callback) loads it. Hands on to Picasso. */
public final class u {
    private static u instance;
    private final Application application;
    private final Picasso picasso;

    private u(Application application) {
        this.application = application;
        picasso = new Picasso.Builder(application).build();
    }

    public static u d() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) instance = new u(application);
        return instance;
    }

    public Request e(String url) {
        return new Request(picasso.load(url));
    }

    public static final class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        /** Loads the image into the view; the callback may be null. */
        public void c(ImageView target, Callback callback) {
            creator.into(target, callback);
        }
    }
}
