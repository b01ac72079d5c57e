/*
 * Shows a list of posts in a RecyclerView: each null entry becomes a spinner row, and every other
 * entry becomes a post card. A card has an image strip, like and bookmark toggles, sharing,
 * owner-only delete and edit or else a report action, and a press-and-hold map. A scroll listener
 * set up in the constructor asks pagingListener for more rows near the end of the list. Click
 * listeners write the target into selectedPostId and selectedPosition and hand reportAction or
 * deleteAction to a confirmation dialog; those runnables read the fields and send a multipart
 * request through ApiService. Each card gets its GoogleMap asynchronously, and a delayed task in
 * onBindViewHolder moves that map to the post's location once it has arrived.
 */
package app.tracker.main.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.asgapps.whatsapptracker.App;
import com.asgapps.whatsapptracker.MainActivity;
import com.asgapps.whatsapptracker.Models.PostItem;
import com.asgi.whatsapptracker.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.CreateStep;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.ResumeStep;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnMapReadyCallbackWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.joooonho.SelectableRoundedImageView;

import app.tracker.main.PostsFragment;
import app.tracker.main.ProfileFragment;
import app.tracker.main.HomeFragment;
import app.tracker.main.AddLocationFragment;
import app.tracker.main.network.api.ApiService;
import app.tracker.main.network.api.RetrofitClient;
import app.tracker.main.util.Analytics;
import app.tracker.main.util.NumberLocalizer;
import app.tracker.main.util.Prefs;
import app.tracker.main.util.InstallId;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View types follow getItemViewType, which returns 1 for a non-null PostItem and 0 for a null
 * entry. onCreateViewHolder and onBindViewHolder both branch on that same split, so a null can sit
 * at any index of posts and still render as a spinner.
 */
public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set to true right after a page is requested, and cleared by the scroll listener once the
     * last visible row is more than three rows from the end.
     */
    public boolean loading;
    /**
     * Refreshed on every onScrolled call and read only inside that listener.
     */
    public int totalItemCount, lastVisibleItem;
    /**
     * Optional. While it is null, the scroll listener returns before touching loading, so no page
     * is ever requested.
     */
    public PostsFragment.OnLoadMoreListener pagingListener;
    /**
     * The constructor replaces this empty list with the caller's list object. Rows removed by
     * deleteAction therefore disappear from the caller's list too, and any change made to the list
     * elsewhere needs a matching notify call.
     */
    public List<PostItem> posts = new ArrayList<>();
    public Fragment fragment;
    /**
     * Zero in both fields means the map size has not been captured yet. The first zoom-button
     * press on any row stores the map view's measured size here, and every row after that expands
     * to and collapses from this one shared size.
     */
    public int expandedHeight = 0;
    public int expandedWidth = 0;
    public Activity activity;
    /**
     * Post id chosen by the latest edit click; it is copied into the POSTID argument of the
     * AddLocationFragment that the click opens.
     */
    public long locationPostId = 0;
    /**
     * Replaced on every post bind, so it refers only to the image adapter of the row bound most
     * recently, not to any particular visible row.
     */
    public ImageAdapter imageAdapter;
    /**
     * Written by the delete and report click listeners just before their dialog shows, and read
     * when reportAction or deleteAction runs. A second click before the first dialog is answered
     * therefore retargets the pending action.
     */
    public long selectedPostId = 0;
    public RecyclerView recyclerView;
    public ApiService apiService;
    /**
     * Row index found by posts.indexOf when the button is pressed; indexOf gives -1 for a post no
     * longer in the list. deleteAction casts this value to int for both the removal and the
     * notification.
     */
    public long selectedPosition = 0;
    /**
     * Sends the report for selectedPostId. A toast appears only when the body text is exactly "ok".
     * Any other body, or a null body, is silently ignored, and a transport failure is only logged.
     */
    public Runnable reportAction = new Runnable() {
        @Override
        public void run(){
            // A fresh ApiService is built from RetrofitClient on each run and stored in the shared
            // apiService field, which the like and bookmark listeners also overwrite.
            apiService = RetrofitClient.getClient(activity).create(ApiService.class);
            MediaType formType = MediaType.parse("multipart/form-data");
            // The request has four text parts: the install id from InstallId, the action name, the
            // target post id, and the USER_ID preference, which falls back to 0 when none is
            // stored. Concatenating with "" turns each value into its string form.
            RequestBody user_id = RequestBody.create(formType,new InstallId(activity).getOrCreate()+"");
            RequestBody action = RequestBody.create(MediaType.parse("multipart/form-data"),"reportPost");
            RequestBody postid = RequestBody.create(MediaType.parse("multipart/form-data"),selectedPostId+"");
            RequestBody loginuserid = RequestBody.create(MediaType.parse("multipart/form-data"),Prefs.getInt(activity,"USER_ID",0)+"");
            Call<ResponseBody> call = apiService.reportPost(user_id,action,postid,loginuserid);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response != null){
                            ResponseBody body = response.body();
                            if (body != null) {
                                // string() reads the whole body into memory and can throw
                                // IOException, which is handled by the catch below.
                                String result = body.string();
                                if (response.isSuccessful()) {
                                    if (result != null) {
                                        if (result.equals("ok")) {
                                            Toast.makeText(activity,"گزارش تخلف با موفقیت ثبت شد",Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        // A read failure is only printed as a stack trace, and the user sees
                        // nothing.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network and conversion failures end here with only a log line under the
                    // postlog tag, and no message is shown.
                    Log.e("postlog", t.getMessage());
                }
            });
            call.isExecuted();
        }
    };
    /**
     * Deletes the post in selectedPostId. Only an exact "ok" body removes the row locally, so on
     * failure the list is left unchanged.
     */
    public Runnable deleteAction = new Runnable() {
        @Override
        public void run(){
            // Same request shape as reportAction, with the action name deletePost. The post id is
            // read from selectedPostId when the runnable runs, so it reflects the most recent
            // delete or report click.
            apiService = RetrofitClient.getClient(activity).create(ApiService.class);
            MediaType formType = MediaType.parse("multipart/form-data");
            RequestBody user_id = RequestBody.create(formType,new InstallId(activity).getOrCreate()+"");
            RequestBody action = RequestBody.create(MediaType.parse("multipart/form-data"),"deletePost");
            RequestBody postid = RequestBody.create(MediaType.parse("multipart/form-data"),selectedPostId+"");
            RequestBody loginuserid = RequestBody.create(MediaType.parse("multipart/form-data"),Prefs.getInt(activity,"USER_ID",0)+"");
            Call<ResponseBody> call = apiService.deletePost(user_id,action,postid,loginuserid);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response != null){
                            ResponseBody body = response.body();
                            if (body != null) {
                                String result = body.string();
                                if (response.isSuccessful()) {
                                    if (result != null) {
                                        if (result.equals("ok")) {
                                            // Removes by index, with an int cast so that
                                            // remove(int) is chosen rather than remove(Object).
                                            // The same index is then passed on as a single-item
                                            // removal.
                                            posts.remove((int) selectedPosition);
                                            // Notifying the observers of the RecyclerView's
                                            // current adapter lets it animate only the removed
                                            // row. For example, selectedPosition 3 drops posts[3],
                                            // and the rows from index 4 shift up by one without
                                            // the others being rebound.
                                            recyclerView.getAdapter().mObservable.notifyItemRangeRemoved((int) selectedPosition, 1);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("postlog", t.getMessage());
                }
            });
            call.isExecuted();
        }
    };
    /**
     * Scratch buffers that isPointInView reuses on every touch check instead of allocating per
     * event. All rows share them, and their contents are only meaningful right after a call.
     */
    public Rect visibleRect = new Rect();
    public int[] locationOnScreen = new int[2];
    /**
     * Last position applied by the delayed map task, from whichever row ran it last; in this class
     * it is only written there and logged.
     */
    public LatLng selectedLatLng= null;

    /**
     * Holds the views of one post card and, through OnMapReadyCallback, receives this row's
     * GoogleMap in onMapReady. The map is set up once per holder in the constructor, not on each
     * bind, so a recycled holder keeps its map and only the camera and markers change.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback{

        public final TextView description;
        public final RecyclerView postImages;
        public TextView usernameText;
        public SelectableRoundedImageView profileImage;
        public ImageView likeButton;
        public TextView likeCountText;
        public ImageView shareButton;
        public ImageView mapZoomButton;
        public ImageView bookmarkButton;
        public TextView timeText;
        public TextView deleteButton,editButton,reportButton,directionTitle;
        public MapView mapView;
        public TextView callButton;
        public LinearLayout openInGoogleLayout;
        /**
         * Null until onMapReady runs; while it is still null, the delayed task in onBindViewHolder
         * does not apply the post's location.
         */
        public GoogleMap map;
        public PostViewHolder(View itemView){
            super(itemView);

            // Only the map view is null-checked below. onBindViewHolder uses every other view
            // directly, so the post layout must contain all of these ids.
            description = itemView.findViewById(R.id.recycler_post_description);
            mapZoomButton = itemView.findViewById(R.id.map_zoomBtn);
            openInGoogleLayout = itemView.findViewById(R.id.map_openinGoogle);
            postImages = itemView.findViewById(R.id.recycler_post_image);
            usernameText = itemView.findViewById(R.id.postusernametxt);
            profileImage = itemView.findViewById(R.id.profile_user_Image);
            likeButton = itemView.findViewById(R.id.Post_Likes);
            likeCountText = itemView.findViewById(R.id.likeCounttxt);
            shareButton = itemView.findViewById(R.id.Post_share);
            bookmarkButton = itemView.findViewById(R.id.Post_bookmark);
            deleteButton = itemView.findViewById(R.id.deletepostBtn);
            editButton = itemView.findViewById(R.id.editpostBtn);
            reportButton = itemView.findViewById(R.id.reportBtn);
            timeText = itemView.findViewById(R.id.posttime);
            directionTitle = itemView.findViewById(R.id.dirtitle);
            callButton = itemView.findViewById(R.id.callinfoBtn);
            mapView = itemView.findViewById(R.id.map);

            if(mapView != null) {
                // Map creation may touch disk, so the thread policy is relaxed for it and restored afterwards
                StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy).permitAll().build());
                try {
                    // A holder gets no lifecycle callbacks from its fragment, so the create step
                    // that MapView.onCreate would run is driven here directly, with no saved
                    // state.
                    DeferredLifecycleHelper lifecycleHelper = mapView.lifecycleHelper;
                    lifecycleHelper.runStep(null, new CreateStep(lifecycleHelper, null));
                    // A null delegate after the create step means no map implementation could be
                    // loaded; the view then shows the library's unavailable message instead of a
                    // map.
                    if (mapView.lifecycleHelper.delegate == null) {
                        DeferredLifecycleHelper.showGooglePlayUnavailableMessage(mapView);
                    }
                }finally {
                    StrictMode.setThreadPolicy(oldPolicy);
                }
                DeferredLifecycleHelper lifecycleHelper = mapView.lifecycleHelper;
                // The resume step follows at once, outside the relaxed thread policy, so the map
                // is live as soon as the holder exists.
                lifecycleHelper.runStep(null, new ResumeStep(lifecycleHelper));

                // Set the map ready callback to receive the map object
                Preconditions.checkMainThread("getMapAsync() must be called on the main thread");
                MapView.MapLifecycleHelper mapDelegateHolder = mapView.lifecycleHelper;
                LifecycleDelegate delegate = mapDelegateHolder.delegate;
                // With a live delegate the map is requested right away; without one, this holder
                // is queued in pendingCallbacks instead of being requested now.
                if (delegate != null) {
                    MapView.MapLifecycleDelegate mapDelegate = (MapView.MapLifecycleDelegate) delegate;
                    try {
                        mapDelegate.mapViewDelegate.getMapAsync(new OnMapReadyCallbackWrapper(this));
                    } catch (RemoteException ex) {
                        // Binder failures are rethrown as the unchecked RuntimeRemoteException, so
                        // they propagate out of the holder constructor.
                        throw new RuntimeRemoteException(ex);
                    }
                } else {
                    mapDelegateHolder.pendingCallbacks.add(this);
                }
            }


        }

        /**
         * Stores the map for the bind-time task and moves the camera to fixed default coordinates
         * at zoom 16, with a marker placed just beside them. The map therefore shows something
         * before a post's location is applied.
         */
        @Override
        public void onMapReady(GoogleMap googleMap) {
            // Initializing first makes factory classes such as CameraUpdateFactory usable for the
            // calls below.
            MapsInitializer.initialize(activity.getApplicationContext());
            map = googleMap;

            LatLng defaultPosition = new LatLng(47.17, 27.57005);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(defaultPosition, 16.0F);
            try {
                // The camera jumps without animation. A RemoteException from the map delegate is
                // rethrown unchecked, as in the constructor.
                googleMap.delegate.moveCamera(cameraUpdate.position);
            } catch (RemoteException ex) {
                throw new RuntimeRemoteException(ex);
            }
            MarkerOptions markerOptions= new MarkerOptions();
            // Anchor (0, 1) pins the marker image's bottom-left corner, not its bottom centre, to
            // the position. The post markers added in onBindViewHolder use the same anchor.
            markerOptions.anchorU = 0.0f;
            markerOptions.anchorV = 1.0f;
            markerOptions.position = new LatLng(47.17, 27.5699);
            googleMap.addMarker(markerOptions);
        }

    }

    /**
     * Spinner row used for each null entry in posts.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar1);
        }
    }
    /**
     * The RecyclerView's layout manager must already be set when this runs. The paging listener is
     * attached only if that manager is a LinearLayoutManager at this moment; with any other
     * manager, or none, pagingListener is never called.
     */
    public PostAdapter(List<PostItem> posts, Activity activity, RecyclerView recyclerView, Fragment fragment) {
        this.posts = posts;
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.fragment = fragment;

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // LinearLayoutManager.getItemCount includes null spinner entries, so spinner
                    // rows count toward the gap computed below.
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // Returns without requesting while a load is in flight. The loading flag is
                    // cleared only when more than 3 rows separate the item count and the last visible row.
                    if (loading || totalItemCount - lastVisibleItem > 2) {
                        // Worked example with 20 items: a last visible index of 16 gives a gap of
                        // 4, which clears loading. Index 17 gives a gap of 3, which returns
                        // without changing it. Index 18 gives a gap of 2, which requests a page if
                        // loading is false.
                        if (totalItemCount - lastVisibleItem > 3)
                            loading = false;
                        return;
                    } else {
                        // With no listener the method returns before setting loading, so the same
                        // check repeats on every later scroll event.
                        if (pagingListener == null) return;
                        pagingListener.onLoadMore();
                        // From here no further request is made until the user scrolls back more
                        // than three rows from the end.
                        loading = true;
                    }
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // Spinner entries count as rows, so the count is the list size including nulls.
        return posts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder treats every value other than 1 as the spinner layout.
        return posts.get(position) != null ? 1 : 0;
    }

    /**
     * Inflates the layout that matches the view type from getItemViewType. Only post rows get App.applyStyle.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 1){
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_post_item, parent, false);
            // Styling runs once per created post view, not on each bind, so it is not reapplied
            // when a holder is recycled.
            App.applyStyle((ViewGroup)item);
            return new PostViewHolder(item);
        }else{
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar, parent, false);
            return new ProgressViewHolder(item);
        }

    }

    /**
     * Binds one row. Listeners capture the post of this bind and look up its current index when
     * they need one, since rows above it may have been removed after the bind.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Any holder that is not a PostViewHolder is taken to be a ProgressViewHolder, and only
        // its bar is set to indeterminate.
        if (viewHolder instanceof PostViewHolder){

            PostItem post = posts.get(position);
            // Photo names arrive as one comma-separated string. For example, "a.jpg,b.jpg" gives
            // two entries, which also turns on the spacing decoration further down; a single name
            // gives one entry and no decoration.
            String[] images = post.getPhoto().split(",");
            ((PostViewHolder)viewHolder).description.setText(post.getDescription());
            ((PostViewHolder)viewHolder).usernameText.setText(post.getUsername());
            ((PostViewHolder)viewHolder).likeCountText.setText(post.getLikecount()+"");

            // The test is a substring match, so any category id text containing those digits, such
            // as "1282" or "282,5", shows the call button. Every other row hides it, so a recycled
            // holder never keeps a previous post's button.
            if(post.getCategoryId() != null && post.getCategoryId().contains("282")){
                ((PostViewHolder)viewHolder).callButton.setVisibility(View.VISIBLE);
                ((PostViewHolder)viewHolder).callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is built with this post's phone number and targets the
                        // hosting fragment with request code 1001, the same code the delete and
                        // report dialogs use.
                        CallDialogFragment callDialogFragment = new CallDialogFragment(post.getPhoneNumber(),null);
                        callDialogFragment.setTargetFragment(fragment,1001);
                        // The analytics event is sent only when fragment.mFragmentManager is non-null, but the
                        // dialog is shown in either case.
                        if (fragment.mFragmentManager != null) {
                            // The event name ends with the SESSION_NUM preference, or 0 when it is
                            // unset, so session 7 logs show_click_shop7.
                            Analytics.logEvent("shopaction", "show_click_shop" + Prefs.getInt(activity, "SESSION_NUM", 0), null, null);
                        }
                        // The dialog is shown through the hosting fragment's own manager field,
                        // the same value the analytics check above tests.
                        callDialogFragment.show(fragment.mFragmentManager, "tag");
                    }
                });

            }else {
                ((PostViewHolder)viewHolder).callButton.setVisibility(View.GONE);
            }

            // A missing or empty image name clears the view with resource 0, so a recycled row
            // does not keep the previous user's picture.
            if(post.getUserimage() != null && !post.getUserimage().equals(""))
            Picasso.with(activity).load("http://backend.example/data/profileimg/"+post.getUserimage()).into(((PostViewHolder)viewHolder).profileImage,null);
            else ((PostViewHolder)viewHolder).profileImage.setImageResource(0);
            ((PostViewHolder)viewHolder).timeText.setText(post.getInsertTime());

            // The raw insert time, set just above, stays visible if it cannot be parsed or if no
            // unit comes out positive.
            TextView txt = ((PostViewHolder)viewHolder).timeText;
            String insertTime = post.getInsertTime();

            if(insertTime != null)
            {
                // The pattern needs year-month-day and a 24-hour time separated by a space.
                // Parsing uses the device's default time zone, so a time written in another zone
                // shifts the computed age.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date now = new Date();
                try {
                    Date past = simpleDateFormat.parse(insertTime);
                    // For a future time the duration is negative and no unit is positive, so the
                    // loop changes nothing and the raw string stays.
                    long duration  = now.getTime() - past.getTime();
                    // Each unit is taken modulo the next larger one, with 30-day months and
                    // 360-day years. For example, 90,061,000 ms gives 1 second, 1 minute, 1 hour
                    // and 1 day, so the loop below shows the day count.
                    long seconds = duration / 1000L % 60L;
                    long minutes = duration / 60000L % 60L;
                    long hours   = duration / 3600000L % 24L;
                    long days    = duration / 86400000L % 30L;
                    // Month example: 40 days is 3,456,000,000 ms, which gives 1 month and 40 % 30
                    // = 10 days. Because 10 is more than 2, the text becomes the month count, the
                    // month_and string and the day count.
                    long months  = duration / 2592000000L % 12L;
                    long years   = duration / 31104000000L;
                    Long[] time = {seconds, minutes, hours, days, months, years};
                    String[] suffixes = {this.activity.getString(R.string.seconds_ago),this.activity.getString(R.string.minutes_ago),this.activity.getString(R.string.hours_ago), this.activity.getString(R.string.days_ago), this.activity.getString(R.string.months_ago),this.activity.getString(R.string.years_ago)};
                    // Show the largest non-zero unit; for months also show the days when there are more than two
                    for(int i=5;i>=0;i--){
                        if(time[i]>0){
                            // NumberLocalizer rewrites the digits before the suffix is appended.
                            // The break after the first positive unit means smaller units are
                            // never shown, apart from the days in the month case.
                            txt.setText(NumberLocalizer.localize(time[i] + "") + suffixes[i]);
                            if(i==4 && time[i-1]>2){
                                txt.setText(NumberLocalizer.localize(time[i] + "") + this.activity.getString(R.string.month_and)+NumberLocalizer.localize(time[i-1] + "") + suffixes[i-1]);
                            }

                            break;
                        }
                    }
                } catch (ParseException e) {
                    // A malformed time is only printed, leaving the raw text from above in place.
                    e.printStackTrace();
                }
            }

            // Integer.valueOf gives an Integer that is unboxed for the == test, so this compares
            // numbers, not references. With no stored USER_ID, the default 0 matches only a post
            // whose user id is "0".
            if(post.getUserId() != null && (Integer.valueOf(post.getUserId()) == Prefs.getInt(this.activity,"USER_ID",0))){
                ((PostViewHolder)viewHolder).deleteButton.setVisibility(View.VISIBLE);
                ((PostViewHolder)viewHolder).reportButton.setVisibility(View.GONE);
                ((PostViewHolder)viewHolder).deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The post id goes to selectedPostId for deleteAction to send later; the
                        // row index is looked up at the same moment.
                        selectedPostId = post.getId();
                        selectedPosition = posts.indexOf(post);
                        // Only these three host types open a dialog. With any other host fragment,
                        // the click only records the selection.
                        if(fragment instanceof ProfileFragment) {
                            DeleteConfirmDialogFragment dialogFragment = new DeleteConfirmDialogFragment(deleteAction);
                            Bundle args = new Bundle();
                            args.putString("YesNoDialog.Title", "از پست حذف اطمینان دارید؟");
                            args.putString("YesNoDialog.Message", "از پست حذف اطمینان دارید؟");
                            dialogFragment.setArguments(args);
                            dialogFragment.setTargetFragment(fragment, 1001);
                            dialogFragment.show(fragment.mFragmentManager, "tag");
                        }
                        else if(fragment instanceof HomeFragment) {
                            DeleteConfirmDialogFragment dialogFragment = new DeleteConfirmDialogFragment(deleteAction);
                            Bundle args = new Bundle();
                            args.putString("YesNoDialog.Title", "از پست حذف اطمینان دارید؟");
                            args.putString("YesNoDialog.Message", "از پست حذف اطمینان دارید؟");
                            dialogFragment.setArguments(args);
                            dialogFragment.setTargetFragment(fragment, 1001);
                            dialogFragment.show(fragment.mFragmentManager, "tag");
                        }
                        else if(fragment instanceof PostsFragment) {
                            DeleteConfirmDialogFragment dialogFragment = new DeleteConfirmDialogFragment(deleteAction);
                            Bundle args = new Bundle();
                            args.putString("YesNoDialog.Title", "از پست حذف اطمینان دارید؟");
                            args.putString("YesNoDialog.Message", "از پست حذف اطمینان دارید؟");
                            dialogFragment.setArguments(args);
                            dialogFragment.setTargetFragment(fragment, 1001);
                            dialogFragment.show(fragment.mFragmentManager, "tag");
                        }
                    }
                });
                ((PostViewHolder)viewHolder).editButton.setVisibility(View.VISIBLE);
                ((PostViewHolder)viewHolder).editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is kept in locationPostId and also handed to the new fragment as
                        // its POSTID argument.
                        locationPostId = post.getId();

                        Fragment addLocationFragment = new AddLocationFragment();
                        // The activity is cast to MainActivity to get its support fragment
                        // manager, so this adapter must be hosted by that activity.
                        FragmentManager fragmentManager = ((MainActivity)activity).getSupportFragmentManager();
                        BackStackRecord addLocationFragmentTransaction = new BackStackRecord(fragmentManager);
                        Bundle args = new Bundle();
                        args.putLong("POSTID", locationPostId);
                        addLocationFragment.setArguments(args);
                        // An add operation, not a replace, puts AddLocationFragment on top of
                        // whatever is in frame_container. The back-stack entry named after its tag
                        // lets the back key remove it again.
                        addLocationFragmentTransaction.doAddOp(R.id.frame_container, addLocationFragment,
                                "AddLocationFragment", 1);
                        addLocationFragmentTransaction.addToBackStack(addLocationFragment.mTag);
                        addLocationFragmentTransaction.commit();
                    }
                });
            }else{
                ((PostViewHolder)viewHolder).reportButton.setVisibility(View.VISIBLE);
                ((PostViewHolder)viewHolder).deleteButton.setVisibility(View.GONE);
                ((PostViewHolder)viewHolder).editButton.setVisibility(View.GONE);
                ((PostViewHolder)viewHolder).reportButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Report reuses selectedPostId as the target post id.
                        selectedPostId = post.getId();
                        selectedPosition = posts.indexOf(post);
                        // Same three host types as the delete flow. Here the dialog receives
                        // reportAction, which sends selectedPostId when it runs.
                        if(fragment instanceof ProfileFragment) {
                            ReportConfirmDialogFragment dialogFragment = new ReportConfirmDialogFragment(reportAction);
                            Bundle args = new Bundle();
                            args.putString("YesNoDialog.Title", "از گزارش پست اطمینان دارید؟");
                            args.putString("YesNoDialog.Message", "از گزارش پست اطمینان دارید؟");
                            dialogFragment.setArguments(args);
                            dialogFragment.setTargetFragment(fragment, 1001);
                            dialogFragment.show(fragment.mFragmentManager, "tag");
                        }
                        else if(fragment instanceof HomeFragment) {
                            ReportConfirmDialogFragment dialogFragment = new ReportConfirmDialogFragment(reportAction);
                            Bundle args = new Bundle();
                            args.putString("YesNoDialog.Title", "از گزارش پست اطمینان دارید؟");
                            args.putString("YesNoDialog.Message", "از گزارش پست اطمینان دارید؟");
                            dialogFragment.setArguments(args);
                            dialogFragment.setTargetFragment(fragment, 1001);
                            dialogFragment.show(fragment.mFragmentManager, "tag");
                        }
                        else if(fragment instanceof PostsFragment) {
                            ReportConfirmDialogFragment dialogFragment = new ReportConfirmDialogFragment(reportAction);
                            Bundle args = new Bundle();
                            args.putString("YesNoDialog.Title", "از گزارش پست اطمینان دارید؟");
                            args.putString("YesNoDialog.Message", "از گزارش پست اطمینان دارید؟");
                            dialogFragment.setArguments(args);
                            dialogFragment.setTargetFragment(fragment, 1001);
                            dialogFragment.show(fragment.mFragmentManager, "tag");
                        }
                    }
                });
            }

            // The drawable id is also stored as the view tag, because the like listener picks its
            // toggle direction from the tag. Resetting both on every bind keeps a recycled holder
            // from showing the previous post's state.
            if(post.getIsliked() == 1) {
                ((PostViewHolder) viewHolder).likeButton.setImageResource(R.drawable.like_red);
                ((PostViewHolder) viewHolder).likeButton.setTag(R.drawable.like_red);
            }
            else {
                ((PostViewHolder) viewHolder).likeButton.setImageResource(R.drawable.like);
                ((PostViewHolder) viewHolder).likeButton.setTag(R.drawable.like);
            }

            // Same tag scheme for the bookmark icon, using the gray and red drawables.
            if(post.getIsbookmark() == 1){
                ((PostViewHolder) viewHolder).bookmarkButton.setImageResource(R.drawable.bookmark_red);
                ((PostViewHolder) viewHolder).bookmarkButton.setTag(R.drawable.bookmark_red);
            }else {
                ((PostViewHolder) viewHolder).bookmarkButton.setImageResource(R.drawable.bookmark_gray);
                ((PostViewHolder) viewHolder).bookmarkButton.setTag(R.drawable.bookmark_gray);
            }

            ((PostViewHolder) viewHolder).profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The post's user id string is parsed to a long, and that user's profile opens
                    // on top of the current screen; the username listener below does the same.
                    openProfile(PostAdapter.this, Long.valueOf(post.getUserId()));
                }
            });
            ((PostViewHolder) viewHolder).usernameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProfile(PostAdapter.this, Long.valueOf(post.getUserId()));
                }
            });

            ((PostViewHolder) viewHolder).likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon flips before the request is sent, and LikeResponseCallback receives
                    // the icon along with the adapter. The post id comes from the post captured at
                    // bind time.
                    long postId = post.getId();
                    final ImageView likeIcon = ((PostViewHolder) viewHolder).likeButton;
                    apiService = RetrofitClient.getClient(activity).create(ApiService.class);
                    MediaType formType = MediaType.parse("multipart/form-data");
                    RequestBody user_id = RequestBody.create(formType,new InstallId(activity).getOrCreate()+"");
                    // getTag returns the boxed drawable id set at bind time, and equals compares
                    // it by value with the boxed resource constant. A tag matching neither
                    // drawable leaves the icon as it is, but the request is still sent.
                    if (likeIcon.getTag().equals(R.drawable.like)) {
                        likeIcon.setImageResource(R.drawable.like_red);
                        likeIcon.setTag(R.drawable.like_red);
                    } else if (likeIcon.getTag().equals(R.drawable.like_red)) {
                        likeIcon.setImageResource(R.drawable.like);
                        likeIcon.setTag(R.drawable.like);
                    }
                    // Same multipart shape as report and delete, with the action postlike and the
                    // same install id and stored user id.
                    RequestBody action = RequestBody.create(MediaType.parse("multipart/form-data"),"postlike");
                    RequestBody postid = RequestBody.create(MediaType.parse("multipart/form-data"),postId+"");
                    RequestBody loginuserid = RequestBody.create(MediaType.parse("multipart/form-data"),Prefs.getInt(activity,"USER_ID",0)+"");

                    Call<ResponseBody> call = apiService.likePost(user_id,action,postid,loginuserid);
                    call.enqueue(new LikeResponseCallback(PostAdapter.this, likeIcon, null));
                    call.isExecuted();
                }
            });

            ((PostViewHolder) viewHolder).bookmarkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long postId = post.getId();
                    final ImageView bookmarkIcon = ((PostViewHolder) viewHolder).bookmarkButton;
                    apiService = RetrofitClient.getClient(activity).create(ApiService.class);
                    MediaType formType = MediaType.parse("multipart/form-data");
                    RequestBody user_id = RequestBody.create(formType,new InstallId(activity).getOrCreate()+"");
                    // Same toggle-by-tag flow as the like button, flipping between the gray and
                    // red bookmark drawables before the bookmarklike request goes out.
                    if (bookmarkIcon.getTag().equals(R.drawable.bookmark_gray)) {
                        bookmarkIcon.setImageResource(R.drawable.bookmark_red);
                        bookmarkIcon.setTag(R.drawable.bookmark_red);
                    } else if (bookmarkIcon.getTag().equals(R.drawable.bookmark_red)) {
                        bookmarkIcon.setImageResource(R.drawable.bookmark_gray);
                        bookmarkIcon.setTag(R.drawable.bookmark_gray);
                    }
                    RequestBody action = RequestBody.create(MediaType.parse("multipart/form-data"),"bookmarklike");
                    RequestBody postid = RequestBody.create(MediaType.parse("multipart/form-data"),postId+"");
                    RequestBody loginuserid = RequestBody.create(MediaType.parse("multipart/form-data"),Prefs.getInt(activity,"USER_ID",0)+"");

                    Call<ResponseBody> call = apiService.bookmarkPost(user_id,action,postid,loginuserid);
                    call.enqueue(new BookmarkResponseCallback(PostAdapter.this, bookmarkIcon, null));
                    call.isExecuted();
                }
            });

            ((PostViewHolder) viewHolder).postImages.setLayoutManager( new LinearLayoutManager(RecyclerView.HORIZONTAL, false));
            // The spacing decoration is added only when there is more than one image, and only once
            // to a list, which a rebound row keeps.
            if(images.length > 1 && ((PostViewHolder) viewHolder).postImages.getItemDecorationCount() == 0){
                ((PostViewHolder) viewHolder).postImages.addItemDecoration(new ImageSpacingDecoration());
            }

            // A rebound row's list still carries the previous bind's snap helper; its scroll
            // listener is removed along with it.
            if (((PostViewHolder) viewHolder).postImages.getOnFlingListener() != null) {
                ((PostViewHolder) viewHolder).postImages.mScrollListeners.remove(((PostViewHolder) viewHolder).postImages.getOnFlingListener().mScrollListener);
            }
            ((PostViewHolder) viewHolder).postImages.setOnFlingListener(null);

            // Attach a snap helper to the image list, detaching it from any previous list first
            SnapHelper pagerSnapHelper = new PagerSnapHelper();
            RecyclerView imagesList = ((PostViewHolder) viewHolder).postImages;
            // The comparison decides whether this snap helper is already attached to the row's
            // image list. The block follows the steps of attachToRecyclerView, unhooking any
            // previously attached list before hooking this one.
            RecyclerView attachedList = pagerSnapHelper.mRecyclerView;
            if (attachedList != imagesList) {
                if (attachedList != null) {
                    RecyclerView.OnScrollListener snapScrollListener = pagerSnapHelper.mScrollListener;
                    List<RecyclerView.OnScrollListener> scrollListeners = attachedList.mScrollListeners;
                    if (scrollListeners != null) {
                        scrollListeners.remove(snapScrollListener);
                    }
                    pagerSnapHelper.mRecyclerView.setOnFlingListener(null);
                }
                pagerSnapHelper.mRecyclerView = imagesList;
                if (imagesList != null) {
                    if (imagesList.getOnFlingListener() != null) {
                        // The list's fling listener was cleared just before this block, so this
                        // check fires only if one was set in between.
                        throw new IllegalStateException("An instance of OnFlingListener already set.");
                    }
                    // The helper listens for scroll and fling on the list, and
                    // snapToTargetExistingView lines up the current image at once, so each swipe
                    // settles on a single image.
                    pagerSnapHelper.mRecyclerView.addOnScrollListener(pagerSnapHelper.mScrollListener);
                    pagerSnapHelper.mRecyclerView.setOnFlingListener(pagerSnapHelper);
                    pagerSnapHelper.snapToTargetExistingView();
                }
            }

            // A new ImageAdapter with this post's image names replaces the list's adapter on each
            // bind.
            imageAdapter = new ImageAdapter(images, activity);
            ((PostViewHolder) viewHolder).postImages.setAdapter(imageAdapter);

            ((PostViewHolder) viewHolder).shareButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The share text is the title, a newline and the description, with the title
                    // also sent as the subject; the chooser lets the user pick the target app.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, post.getTitle());
                    intent.putExtra(Intent.EXTRA_TEXT, post.getTitle() + "\n" + post.getDescription());
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.shareva)));
                }
            });

            ((PostViewHolder) viewHolder).openInGoogleLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Raw screen coordinates are used because isPointInView compares against
                    // on-screen rectangles, not against this layout's own coordinates.
                    int xTouch = (int) event.getRawX();
                    int yTouch = (int) event.getRawY();
                    // Only the finger lift acts. Inside the zoom button the event is forwarded so
                    // that button's listener collapses the map; inside this layout, navigation
                    // starts. Every event is consumed.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (isPointInView(PostAdapter.this, ((PostViewHolder) viewHolder).mapZoomButton, xTouch,yTouch)) {
                            (((PostViewHolder) viewHolder).mapZoomButton).dispatchTouchEvent(event);
                        } else if (isPointInView(PostAdapter.this, ((PostViewHolder) viewHolder).openInGoogleLayout, xTouch,yTouch)) {
                            if(post == null || post.getLocation() == null || post.getLocation().equals("")){
                                return true;
                            }
                            // The location is "latitude,longitude" text. A part that is not a
                            // number stays 0, so "abc,51.4" navigates to latitude 0.
                            double lati = 0;
                            double longi = 0;

                            try{
                                lati = Double.valueOf(post.getLocation().split(",")[0]);
                            }catch (NumberFormatException e){ }
                            try{
                                longi = Double.valueOf(post.getLocation().split(",")[1]);
                            }catch (NumberFormatException e){ }

                            double wrapDegree = longi;

                            // Worked examples: 190 becomes (10 % 360 + 360) % 360 - 180 = -170,
                            // -190 becomes 170, and exactly 180 becomes -180. Values already in
                            // range skip the formula.
                            if ( !(-180 <= wrapDegree  &&  wrapDegree < 180))
                                wrapDegree = (((wrapDegree  - 180) % 360) + 360) % 360 - 180; // normalize degree to within -180..+180.

                            // Latitude is clamped rather than wrapped, so 95 becomes 90 and -100
                            // becomes -90.
                            double clampedLat = Math.max(-90, Math.min(90, lati));

                            ((PostViewHolder) viewHolder).directionTitle.setVisibility(View.INVISIBLE);
                            // The google.navigation scheme with q=lat,lng asks for turn-by-turn
                            // directions to that point.
                            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + clampedLat + "," + wrapDegree);
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            // Naming the package and activity class makes the intent resolve only
                            // to that component rather than offering a chooser.
                            mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                            activity.startActivity(mapIntent);
                            Analytics.logEvent("posts", "find_direction", null, null);
                        }
                    }
                    return true;
                }
            });

            ((PostViewHolder) viewHolder).mapZoomButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Pressing grows the map from zero to the shared expanded size, and lifting
                    // shrinks it back to zero, so the map is shown at full size only while the
                    // finger is down.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {

                            View mview = ((PostViewHolder) viewHolder).mapView;
                            View openInGoogleLayout = ((PostViewHolder) viewHolder).openInGoogleLayout;
                            View txt = ((PostViewHolder) viewHolder).directionTitle;
                            // open_map is logged only when the map view is invisible at press
                            // time. This handler makes it visible below, and nothing in this class
                            // hides it again, so later presses on the same holder are not logged.
                            if(((PostViewHolder) viewHolder).mapView.getVisibility() == View.INVISIBLE){
                                Analytics.logEvent("posts", "open_map", null, null);
                            }
                            // For example, a map view measured at 600 by 300 on the first press
                            // stores those values as the expanded size. If it measures 0 by 0,
                            // both stay 0 and the next press tries again.
                            final int currentHeight = mview.getMeasuredHeight();
                            final int currentWidth = mview.getMeasuredWidth();
                            if (expandedHeight == 0 && expandedWidth == 0) {
                                expandedHeight = currentHeight;
                                expandedWidth = currentWidth;
                            }
                            openInGoogleLayout.setVisibility(View.GONE);
                            ValueAnimator widthAnimator = ValueAnimator.ofInt(0,expandedWidth );
                            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {

                                    int value = (int) animation.getAnimatedValue();
                                    ViewGroup.LayoutParams layoutParams = mview.getLayoutParams();
                                    layoutParams.width = value;
                                    mview.setLayoutParams(layoutParams);

                                }
                            });

                            // The title width, in pixels, animates between these two fixed bounds
                            // over 1200 ms and is applied to both the link layout and the
                            // direction title. The map's width and height take 500 ms.
                            ValueAnimator titleWidthAnimator = ValueAnimator.ofInt(95,176);
                            titleWidthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {

                                    int value = (int) animation.getAnimatedValue();
                                    ViewGroup.LayoutParams layoutParams = openInGoogleLayout.getLayoutParams();
                                    layoutParams.width = value ;
                                    openInGoogleLayout.setLayoutParams(layoutParams);
                                    ViewGroup.LayoutParams titleParams = txt.getLayoutParams();
                                    titleParams.width = value ;
                                    txt.setLayoutParams(titleParams);
                                }
                            });

                            widthAnimator.setDuration(500);
                            titleWidthAnimator.setDuration(1200);
                            ValueAnimator heightAnimator = ValueAnimator.ofInt(0,expandedHeight);
                            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    int value = (int) animation.getAnimatedValue();

                                    ViewGroup.LayoutParams layoutParams = mview.getLayoutParams();
                                    layoutParams.height = value;
                                    mview.setLayoutParams(layoutParams);

                                }
                            });
                            heightAnimator.setDuration(500);
                            // The three animators start together and run independently, and the
                            // map view becomes visible in the same call.
                            widthAnimator.start();
                            titleWidthAnimator.start();
                            heightAnimator.start();
                            ((PostViewHolder) viewHolder).mapView.setVisibility(View.VISIBLE);


                        }

                        break;
                        case MotionEvent.ACTION_UP: {

                            View mview = ((PostViewHolder) viewHolder).mapView;
                            View openInGoogleLayout = ((PostViewHolder) viewHolder).openInGoogleLayout;
                            View txt = ((PostViewHolder) viewHolder).directionTitle;

                            final int currentHeight = mview.getMeasuredHeight();
                            final int currentWidth = mview.getMeasuredWidth();
                            if (expandedHeight == 0 && expandedWidth == 0) {
                                expandedHeight = currentHeight;
                                expandedWidth = currentWidth;
                            }
                            // On release, both the link layout and the direction title are hidden,
                            // and the map shrinks from the stored size to zero in 450 ms.
                            openInGoogleLayout.setVisibility(View.GONE);
                            txt.setVisibility(View.GONE);
                            ValueAnimator widthAnimator = ValueAnimator.ofInt(expandedWidth, 0);
                            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {

                                    int value = (int) animation.getAnimatedValue();
                                    ViewGroup.LayoutParams layoutParams = mview.getLayoutParams();
                                    layoutParams.width = value;
                                    mview.setLayoutParams(layoutParams);

                                }
                            });
                            ValueAnimator heightAnimator = ValueAnimator.ofInt(expandedHeight, 0);
                            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {

                                    int value = (int) animation.getAnimatedValue();
                                    ViewGroup.LayoutParams layoutParams = mview.getLayoutParams();
                                    layoutParams.height = value;
                                    mview.setLayoutParams(layoutParams);

                                }
                            });

                            widthAnimator.setDuration(450);
                            widthAnimator.start();
                            heightAnimator.setDuration(450);
                            heightAnimator.start();
                            }

                            break;
                        }
                    // After the size animation starts, a lift whose raw point lies inside the link
                    // layout is passed to it, so that layout's listener can start navigation.
                    // Sliding from this button onto the link therefore acts like tapping it.
                    int xTouch = (int) event.getRawX();
                    int yTouch = (int) event.getRawY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (isPointInView(PostAdapter.this, ((PostViewHolder) viewHolder).openInGoogleLayout, xTouch,yTouch)) {
                            (((PostViewHolder) viewHolder).openInGoogleLayout).dispatchTouchEvent(event);
                        } else {
                            isPointInView(PostAdapter.this, ((PostViewHolder) viewHolder).mapZoomButton, xTouch,yTouch);
                        }
                    }

                        // Every event is consumed, so the button's own touch handling never runs.
                        return true;
                }
            });

            // Waits 800 ms so the map callback can arrive first. If map is still null by then, or
            // the row has been bound to another post since, this bind never places the post's marker.
            ((PostViewHolder) viewHolder).mapView.setTag(post);
            // The Handler is bound to the thread running onBindViewHolder, the main thread, so the
            // task runs there 800 ms later with the holder and post captured at bind time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if( ((PostViewHolder) viewHolder).map != null && ((PostViewHolder) viewHolder).mapView.getTag() == post){
                        if(post == null || post.getLocation() == null || post.getLocation().equals("")){
                            return ;
                        }
                        // Parsing mirrors the navigation path: a non-numeric part stays 0, but
                        // here the values go into LatLng without the explicit wrap and clamp.
                        double lati = 0;
                        double longi = 0;

                        try{
                            lati = Double.valueOf(post.getLocation().split(",")[0]);
                        }catch (NumberFormatException e){ }
                        try{
                            longi = Double.valueOf(post.getLocation().split(",")[1]);
                        }catch (NumberFormatException e){ }
                        LatLng position = new LatLng(lati, longi);
                        selectedLatLng = position;
                        Log.d("dsddsds",selectedLatLng.latitude+">>"+selectedLatLng.longitude);
                        GoogleMap map = ((PostViewHolder) viewHolder).map;
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, 16.0F);
                        try {
                            // The camera jumps to the post's position at zoom 16, and a marker
                            // with the same bottom-left anchor as the default one is added there.
                            map.delegate.moveCamera(cameraUpdate.position);
                        } catch (RemoteException ex) {
                            throw new RuntimeRemoteException(ex);
                        }
                        MarkerOptions markerOptions= new MarkerOptions();
                        markerOptions.anchorU = 0.0f;
                        markerOptions.anchorV = 1.0f;
                        markerOptions.position = position;
                        ((PostViewHolder) viewHolder).map.addMarker(markerOptions);
                    }
                }
            }, 800);
        }
        else {
            ((ProgressViewHolder)viewHolder).progressBar.setIndeterminate(true);
        }
    }


    /**
     * Static helper used by the profile image and username listeners. It adds a ProfileFragment
     * carrying PROFILEID into frame_container on top of the current content and records a
     * back-stack entry named after the tag given to doAddOp, so back returns to the list. The
     * adapter's activity must be a MainActivity.
     */
    public static void openProfile(PostAdapter adapter, long userid) {

        Fragment secondPageFragment = new ProfileFragment();
        FragmentManager fragmentManager = ((MainActivity)adapter.activity).getSupportFragmentManager();
        BackStackRecord secondPageTransaction = new BackStackRecord(fragmentManager);

        Bundle args = new Bundle();
        args.putLong("PROFILEID",userid);
        secondPageFragment.setArguments(args);

        secondPageTransaction.doAddOp(R.id.frame_container, secondPageFragment, "ProfilePageFragment", 1);
        secondPageTransaction.addToBackStack(secondPageFragment.mTag);
        secondPageTransaction.commit();
    }


    /**
     * Builds the view's on-screen bounds in the shared visibleRect and tests a raw point against
     * them. Rect.contains includes the left and top edges but not the right and bottom. Example: a
     * 40 by 40 view at screen position (100, 500) gives the rectangle (100, 500)-(140, 540), so
     * (120, 530) is inside and (140, 530) is not.
     */
    public static boolean isPointInView(PostAdapter adapter, View view, int x, int y) {

        view.getDrawingRect(adapter.visibleRect);
        view.getLocationOnScreen(adapter.locationOnScreen);
        adapter.visibleRect.offset(adapter.locationOnScreen[0], adapter.locationOnScreen[1]);
        return adapter.visibleRect.contains(x, y);
    }

}
