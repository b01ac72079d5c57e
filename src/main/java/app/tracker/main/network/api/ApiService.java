package app.tracker.main.network.api;

import com.asgapps.whatsapptracker.Models.PostItem;

import java.util.List;

import k.k0;
import k.m0;
import n.d_2;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** The backend's calls: one path, multipart forms, the server acts by "action". */
public interface ApiService {
    @Multipart
    @POST("api")
    d_2<List<PostItem>> getPosts(@Part("user_id") k0 userId, @Part("action") k0 action, @Part("page") k0 page,
                                 @Part("profileid") k0 profileId, @Part("loginuserid") k0 loginUserId);

    @Multipart
    @POST("api")
    d_2<m0> likePost(@Part("user_id") k0 userId, @Part("action") k0 action, @Part("postid") k0 postId, @Part("loginuserid") k0 loginUserId);

    @Multipart
    @POST("api")
    d_2<m0> bookmarkPost(@Part("user_id") k0 userId, @Part("action") k0 action, @Part("postid") k0 postId, @Part("loginuserid") k0 loginUserId);

    @Multipart
    @POST("api")
    d_2<m0> deletePost(@Part("user_id") k0 userId, @Part("action") k0 action, @Part("postid") k0 postId, @Part("loginuserid") k0 loginUserId);

    @Multipart
    @POST("api")
    d_2<m0> reportPost(@Part("user_id") k0 userId, @Part("action") k0 action, @Part("postid") k0 postId, @Part("loginuserid") k0 loginUserId);
}
