/*
 * Declares the backend calls for Retrofit. Each one posts a multipart form to the relative path
 * api, and the action part names the operation. Every value travels as a text RequestBody.
 */
package app.tracker.main.network.api;

import com.asgapps.whatsapptracker.Models.PostItem;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** The backend's calls: one path, multipart forms, the server acts by "action". */
public interface ApiService {
    /**
     * The Gson converter decodes the answer into PostItem objects. PostsFragment fills user_id
     * with the install id and loginuserid with the signed-in user.
     */
    @Multipart
    @POST("api")
    Call<List<PostItem>> getPosts(@Part("user_id") RequestBody userId, @Part("action") RequestBody action, @Part("page") RequestBody page,
                                 @Part("profileid") RequestBody profileId, @Part("loginuserid") RequestBody loginUserId);

    /**
     * Raw body, which LikeResponseCallback reads as plain text, taking only ok as success.
     */
    @Multipart
    @POST("api")
    Call<ResponseBody> likePost(@Part("user_id") RequestBody userId, @Part("action") RequestBody action, @Part("postid") RequestBody postId, @Part("loginuserid") RequestBody loginUserId);

    @Multipart
    @POST("api")
    Call<ResponseBody> bookmarkPost(@Part("user_id") RequestBody userId, @Part("action") RequestBody action, @Part("postid") RequestBody postId, @Part("loginuserid") RequestBody loginUserId);

    @Multipart
    @POST("api")
    Call<ResponseBody> deletePost(@Part("user_id") RequestBody userId, @Part("action") RequestBody action, @Part("postid") RequestBody postId, @Part("loginuserid") RequestBody loginUserId);

    @Multipart
    @POST("api")
    Call<ResponseBody> reportPost(@Part("user_id") RequestBody userId, @Part("action") RequestBody action, @Part("postid") RequestBody postId, @Part("loginuserid") RequestBody loginUserId);
}
