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
import app.tracker.main.util.Prefs;
import app.tracker.main.util.RequestBodyFactory;
import k.c0;
import k.k0;

/** A list of posts through PostAdapter, asked from the backend page by page. */
public class PostsFragment extends Fragment {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public final List<PostItem> posts = new ArrayList<>();
    public PostAdapter adapter;
    private int page = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(1, false));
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
        c0 form = c0.c("multipart/form-data");
        ApiService apiService = RetrofitClient.getClient(activity).b(ApiService.class);
        apiService.getPosts(k0.c(form, new RequestBodyFactory(activity).getOrCreateRequestBody() + ""), k0.c(form, "getPosts"),
                k0.c(form, page + ""), k0.c(form, profileId() + ""), k0.c(form, Prefs.getInt(activity, "USER_ID", 0) + ""))
                .X(new n.f_2<List<PostItem>>() {
                    @Override
                    public void a(n.d_2<List<PostItem>> call, n.c0<List<PostItem>> response) {
                        showPage(response.a() ? response.b : null);
                    }

                    @Override
                    public void b(n.d_2<List<PostItem>> call, Throwable t) {
                        Log.e("postlog", String.valueOf(t.getMessage()));
                        showPage(null);
                    }
                });
    }

    private void showPage(List<PostItem> pagePosts) {
        posts.remove(null);
        if (pagePosts != null) {
            posts.addAll(pagePosts);
            page++;
        }
        adapter.notifyDataSetChanged();
    }
}
