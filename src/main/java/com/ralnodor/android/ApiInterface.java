/*
 * Declares the backend's Retrofit endpoints. Each method posts to a relative path resolved against
 * the base URL given to the Retrofit builder and returns an unexecuted Call that the caller must
 * execute or enqueue. All methods except getNewsData send form-encoded fields. Most also carry
 * userId, securityToken, versionName and versionCode beside their own values. The response is
 * converted into the named model class by the converter configured on the Retrofit instance.
 */
package com.ralnodor.android;

import com.ralnodor.android.Model.AddFavourite;
import com.ralnodor.android.Model.AppOpen;
import com.ralnodor.android.Model.ArticleDetails;
import com.ralnodor.android.Model.CategoryList;
import com.ralnodor.android.Model.CommentList;
import com.ralnodor.android.Model.FavouriteList;
import com.ralnodor.android.Model.NewsDataModel;
import com.ralnodor.android.Model.NewsDataParameter;
import com.ralnodor.android.Model.SearchArticles;
import com.ralnodor.android.Model.SignUp;
import com.ralnodor.android.Model.UserProfile;
import com.ralnodor.android.Model.VideoDetail;
import com.ralnodor.android.Model.VideoList;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import retrofit2.Call;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("signup")
    Call<SignUp> getUser(
            @Field("deviceId") String deviceId,
            @Field("deviceName") String deviceName,
            @Field("deviceType") String deviceType,
            @Field("versionName") String versionName,
            @Field("versionCode") String versionCode,
            @Field("email")String email,
            @Field("password")String password,
            @Field("name")String name,
            @Field("utmSource")String utmSource,
            @Field("utmMedium")String utmMedium,
            @Field("advertisingId")String advertisingId,
            @Field("utmCampaign")String utmCampaign,
            @Field("referralUrl")String referralUrl);

    /**
     * article_id is a String here but a long in getAddFavourite. In the form body both become
     * plain text under the same key, so the server receives the same shape either way.
     */
    @FormUrlEncoded
    @POST("commentList")
    Call<CommentList> getCommentList(
            @Field("userId")long userId,
            @Field("securityToken")String securityToken,
            @Field("versionName") String versionName,
            @Field("versionCode") String versionCode,
            @Field("article_id")String article_id,
            @Field("actionType")String actionType,
            @Field("body")String body);

    /**
     * getVideoDetail and getNewsDetails share this shape and differ only in path and response
     * type. The id is sent as the text the caller passes.
     */
    @FormUrlEncoded
    @POST("videoDetail")
    Call<VideoDetail> getVideoDetail(
            @Field("userId") long userId,
            @Field("securityToken") String securityToken,
            @Field("versionName") String versionName,
            @Field("versionCode") String versionCode,
            @Field("id")String id
    );

    @FormUrlEncoded
    @POST("articleDetail")
    Call<ArticleDetails> getNewsDetails(
            @Field("userId") long userId,
            @Field("securityToken") String securityToken,
            @Field("versionName") String versionName,
            @Field("versionCode") String versionCode,
            @Field("id")String id
    );

    /**
     * actionType is sent alongside name, email and password. Any of these passed as null is
     * dropped from the form, so a caller can send only the values it has.
     */
    @FormUrlEncoded
    @POST("userProfile")
    Call<UserProfile> getUserProfile(
            @Field("userId") long userId,
            @Field("securityToken") String securityToken,
            @Field("versionName") String versionName,
            @Field("versionCode") String versionCode,
            @Field("actionType")String actionType,
            @Field("name")String name,
            @Field("email")String email,
            @Field("password")String password

    );

    @FormUrlEncoded
    @POST("addFavourite")
    Call<AddFavourite> getAddFavourite(
            @Field("userId") long userId,
            @Field("securityToken") String securityToken,
            @Field("versionName") String versionName,
            @Field("versionCode") String versionCode,
            @Field("article_id")long article_id
    );

    /**
     * The parameter order differs from the other methods, and versionCode is an int. A caller
     * holding the String form used elsewhere must parse it, while the form key stays the same.
     */
    @FormUrlEncoded
    @POST("searchArticles")
    Call<SearchArticles> getSearchArticles(@Field("securityToken")String securityToken,
                                           @Field("versionName")String versionName,
                                           @Field("versionCode")int versionCode,
                                           @Field("userId")long userId,
                                           @Field("search")String search);


    /**
     * Like getCategoryList, getVideoList and getFavouriteList, this posts only the four common
     * fields, so the path alone selects what comes back.
     */
    @FormUrlEncoded
    @POST("appOpen")
    Call<AppOpen> getAppOpen(
            @Field("userId") long userId,
            @Field("securityToken") String securityToken,
            @Field("versionName") String versionName,
            @Field("versionCode") String versionCode);

    @FormUrlEncoded
    @POST("categoryList")
    Call<CategoryList> getCategoryList(
            @Field("userId") long userId,
            @Field("securityToken") String securityToken,
            @Field("versionName") String versionName,
            @Field("versionCode") String versionCode);

    @POST("articleList")
    Call<NewsDataModel> getNewsData(
            @Body NewsDataParameter negotiate
    );

    @FormUrlEncoded
    @POST("videoList")
    Call<VideoList> getVideoList(
            @Field("userId") long userId,
            @Field("securityToken") String securityToken,
            @Field("versionName") String versionName,
            @Field("versionCode") String versionCode);

    @FormUrlEncoded
    @POST("favouriteList")
    Call<FavouriteList> getFavouriteList(
            @Field("userId") long userId,
            @Field("securityToken") String securityToken,
            @Field("versionName") String versionName,
            @Field("versionCode") String versionCode);

}
