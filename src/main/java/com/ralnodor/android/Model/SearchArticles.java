/*
 * Search reply holding the matching articles with the shared Item fields.
 */
package com.ralnodor.android.Model;

import java.util.List;

public class SearchArticles {
    List<Article> articles;

    public List<Article> getArticles() { return articles; }

    public static class Article extends Item {}
}
