/*
 * Video details reply shaped like ArticleDetails, with its own Article and Suggested types. Its
 * CustomAd reuses the image and action URL fields of the article ad.
 */
package com.ralnodor.android.Model;

import java.util.List;

public class VideoDetail {
    String message;
    boolean bookmark;
    Article article;
    List<Suggested> suggested;
    CustomAd customAd;

    public String getMessage() { return message; }
    public boolean isBookmark() { return bookmark; }
    public Article getArticle() { return article; }
    public List<Suggested> getSuggested() { return suggested; }
    public CustomAd getCustomAd() { return customAd; }

    public static class Article extends Item {}

    public static class Suggested extends Item {}

    public static class CustomAd extends ArticleDetails.CustomAd {}
}
