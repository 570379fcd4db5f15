/*
 * Category list reply; each category adds a color string to the shared Item fields.
 */
package com.ralnodor.android.Model;

import java.util.List;

public class CategoryList {
    List<Category> categoryList;

    public List<Category> getCategoryList() { return categoryList; }

    public static class Category extends Item {
        String color;

        public String getColor() { return color; }
    }
}
