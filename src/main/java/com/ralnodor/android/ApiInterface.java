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

import j9.a_2;
import j9.c_2;
import j9.e_2;
import j9.o_2;

import retrofit2.Call;

/**
 * Each method names a server path. The quoted names in the parameter annotations are what the
 * server receives, so Java parameter names can change but those strings cannot.
 */
public interface ApiInterface {

    /**
     * The only call that sends no userId or securityToken; it carries device, install-source and
     * account details instead.
     */
    @e_2
    @o_2("signup")
    Call<SignUp> getUser(
            @c_2("deviceId") String deviceId,
            @c_2("deviceName") String deviceName,
            @c_2("deviceType") String deviceType,
            @c_2("versionName") String versionName,
            @c_2("versionCode") String versionCode,
            @c_2("email")String email,
            @c_2("password")String password,
            @c_2("name")String name,
            @c_2("utmSource")String utmSource,
            @c_2("utmMedium")String utmMedium,
            @c_2("advertisingId")String advertisingId,
            @c_2("utmCampaign")String utmCampaign,
            @c_2("referralUrl")String referralUrl);

    /**
     * article_id is a String here but a long in getAddFavourite, though both go under the same
     * name.
     */
    @e_2
    @o_2("commentList")
    Call<CommentList> getCommentList(
            @c_2("userId")long userId,
            @c_2("securityToken")String securityToken,
            @c_2("versionName") String versionName,
            @c_2("versionCode") String versionCode,
            @c_2("article_id")String article_id,
            @c_2("actionType")String actionType,
            @c_2("body")String body);

    @e_2
    @o_2("videoDetail")
    Call<VideoDetail> getVideoDetail(
            @c_2("userId") long userId,
            @c_2("securityToken") String securityToken,
            @c_2("versionName") String versionName,
            @c_2("versionCode") String versionCode,
            @c_2("id")String id
    );

    @e_2
    @o_2("articleDetail")
    Call<ArticleDetails> getNewsDetails(
            @c_2("userId") long userId,
            @c_2("securityToken") String securityToken,
            @c_2("versionName") String versionName,
            @c_2("versionCode") String versionCode,
            @c_2("id")String id
    );

    /**
     * Besides the four common values, this path takes actionType together with name, email and
     * password.
     */
    @e_2
    @o_2("userProfile")
    Call<UserProfile> getUserProfile(
            @c_2("userId") long userId,
            @c_2("securityToken") String securityToken,
            @c_2("versionName") String versionName,
            @c_2("versionCode") String versionCode,
            @c_2("actionType")String actionType,
            @c_2("name")String name,
            @c_2("email")String email,
            @c_2("password")String password

    );

    @e_2
    @o_2("addFavourite")
    Call<AddFavourite> getAddFavourite(
            @c_2("userId") long userId,
            @c_2("securityToken") String securityToken,
            @c_2("versionName") String versionName,
            @c_2("versionCode") String versionCode,
            @c_2("article_id")long article_id
    );

    /**
     * Parameter order differs from the other calls, and versionCode is an int here rather than a
     * String.
     */
    @e_2
    @o_2("searchArticles")
    Call<SearchArticles> getSearchArticles(@c_2("securityToken")String securityToken,
                                           @c_2("versionName")String versionName,
                                           @c_2("versionCode")int versionCode,
                                           @c_2("userId")long userId,
                                           @c_2("search")String search);


    /**
     * appOpen, categoryList, videoList and favouriteList send only the four common values: userId,
     * securityToken, versionName and versionCode.
     */
    @e_2
    @o_2("appOpen")
    Call<AppOpen> getAppOpen(
            @c_2("userId") long userId,
            @c_2("securityToken") String securityToken,
            @c_2("versionName") String versionName,
            @c_2("versionCode") String versionCode);

    @e_2
    @o_2("categoryList")
    Call<CategoryList> getCategoryList(
            @c_2("userId") long userId,
            @c_2("securityToken") String securityToken,
            @c_2("versionName") String versionName,
            @c_2("versionCode") String versionCode);

    /**
     * The only call without the annotation the others share; the whole NewsDataParameter object is
     * passed as one argument.
     */
    @o_2("articleList")
    Call<NewsDataModel> getNewsData(
            @a_2 NewsDataParameter negotiate
    );

    @e_2
    @o_2("videoList")
    Call<VideoList> getVideoList(
            @c_2("userId") long userId,
            @c_2("securityToken") String securityToken,
            @c_2("versionName") String versionName,
            @c_2("versionCode") String versionCode);

    @e_2
    @o_2("favouriteList")
    Call<FavouriteList> getFavouriteList(
            @c_2("userId") long userId,
            @c_2("securityToken") String securityToken,
            @c_2("versionName") String versionName,
            @c_2("versionCode") String versionCode);

}
