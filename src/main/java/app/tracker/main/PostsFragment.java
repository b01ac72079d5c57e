/*
 * Keeps one list of posts, shared with PostAdapter, and fills it from the backend one page at a
 * time. onCreateView builds the RecyclerView, wires the adapter's pagingListener back to
 * onLoadMore and asks for the first page at once, so the adapter must exist before any load. Each
 * load appends a null entry as the loading row and sends the page request. showPage later removes
 * that entry and appends the answer. Subclasses choose whose posts are listed by overriding
 * profileId().
 */
package app.tracker.main;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.asgapps.whatsapptracker.Models.PostItem;

import java.util.ArrayList;
import java.util.List;

import app.tracker.main.adapter.PostAdapter;
import app.tracker.main.network.api.ApiService;
import app.tracker.main.network.api.RetrofitClient;
import app.tracker.main.util.InstallId;
import app.tracker.main.util.Prefs;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A list of posts through PostAdapter, asked from the backend page by page. */
public class PostsFragment extends Fragment {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Shared by reference with PostAdapter, so every change here is followed by
     * notifyDataSetChanged; a null entry marks the loading row.
     */
    public final List<PostItem> posts = new ArrayList<>();
    public PostAdapter adapter;
    /**
     * Next page to ask for. It starts at 0 and advances only after a page arrives, so a failed
     * load retries the same page.
     */
    private int page = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        adapter = new PostAdapter(posts, getActivity(), list, this);
        adapter.pagingListener = this::onLoadMore;
        list.setAdapter(adapter);
        onLoadMore();
        return list;
    }

    /** The user whose posts are listed; 0 lists everyone's. */
    protected long profileId() {
        return 0;
    }

    /** Shows the loading row, asks for the next page, then puts the page in its place. */
    public void onLoadMore() {
        Activity activity = getActivity();
        posts.add(null);
        adapter.notifyDataSetChanged();
        MediaType form = MediaType.parse("multipart/form-data");
        ApiService apiService = RetrofitClient.getClient(activity).create(ApiService.class);
        // user_id carries this install's id and action selects getPosts. page and profileid pick
        // the slice, and loginuserid is USER_ID, or 0 when none is stored. The feed's first load,
        // for example, sends page 0 and profileid 0.
        apiService.getPosts(RequestBody.create(form, new InstallId(activity).getOrCreate() + ""), RequestBody.create(form, "getPosts"),
                RequestBody.create(form, page + ""), RequestBody.create(form, profileId() + ""), RequestBody.create(form, Prefs.getInt(activity, "USER_ID", 0) + ""))
                .enqueue(new Callback<List<PostItem>>() {
                    @Override
                    public void onResponse(Call<List<PostItem>> call, Response<List<PostItem>> response) {
                        // An error status, or a successful answer with no body, is handled like a
                        // failure: the loading row goes but page stays.
                        showPage(response.isSuccessful() ? response.body() : null);
                    }

                    @Override
                    public void onFailure(Call<List<PostItem>> call, Throwable t) {
                        Log.e("postlog", String.valueOf(t.getMessage()));
                        showPage(null);
                    }
                });
    }

    private void showPage(List<PostItem> pagePosts) {
        // remove(Object) drops only the first null, which is the loading row added by onLoadMore.
        posts.remove(null);
        if (pagePosts != null) {
            posts.addAll(pagePosts);
            // Counts even an empty page, so the next request asks for the page after it.
            page++;
        }
        adapter.notifyDataSetChanged();
    }
}
