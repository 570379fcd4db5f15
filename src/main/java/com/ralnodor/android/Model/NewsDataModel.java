/*
 * News list reply: an optional slider entry and the article list. Article also has a constructor
 * so code can build entries itself, setting id, title, description, image, date and comment count.
 * Its other fields stay 0 or null.
 */
package com.ralnodor.android.Model;

import java.util.List;

public class NewsDataModel {
    Slider slider;
    List<Article> articleList;

    public Slider getSlider() { return slider; }
    public List<Article> getArticleList() { return articleList; }

    public static class Slider extends Item {}

    public static class Article extends Item {
        public Article(long id, String title, String description, String imageUrl, String updatedAt, int commentCount) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
            this.updatedAt = updatedAt;
            this.commentCount = commentCount;
        }
    }
}
