/*
 * Base for reply entries; Gson fills the package-private fields from JSON keys of the same names,
 * and absent keys leave 0 or null. Only getters are public, so code outside the package can only
 * read the values.
 */
package com.ralnodor.android.Model;

/**
 * Fields shared by the server's article, video and category entries.
 */
public class Item {
    long id, views;
    int commentCount;
    String title, description, imageUrl, sourceUrl, categoryName, updatedAt;

    public long getId() { return id; }
    public long getViews() { return views; }
    public int getCommentCount() { return commentCount; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getImageUrl() { return imageUrl; }
    public String getSourceUrl() { return sourceUrl; }
    public String getCategoryName() { return categoryName; }
    public String getUpdatedAt() { return updatedAt; }
}
