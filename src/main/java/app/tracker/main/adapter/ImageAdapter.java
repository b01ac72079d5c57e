/*
 * Binds an array of photo names to fixed-size ImageViews in a RecyclerView, one view per name, and
 * loads each photo through Picasso from the backend's postimg folder.
 */
package app.tracker.main.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

/** The photos of one post, each loaded from the backend by its name. */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String[] images;
    private final Activity activity;

    public ImageAdapter(String[] images, Activity activity) {
        this.images = images;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are given in dp and turned into pixels: at density 2 the frame is 520 × 280 px.
        float density = activity.getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(activity);
        image.setLayoutParams(new ViewGroup.LayoutParams((int) (260 * density), (int) (140 * density)));
        // CENTER_CROP fills the whole frame and trims what overflows, so photos of any ratio fill
        // the same tile.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image);
    }

    /** An empty name shows no photo. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        // Clearing matters because holders are reused: without it, a recycled view would keep the
        // previous photo.
        if (images[position].isEmpty()) image.setImageDrawable(null);
        else Picasso.with(activity).load("http://backend.example/data/postimg/" + images[position]).into(image, null);
    }
}
