/*
 * Comments reply for one article: its title, a count and the comment entries, each holding
 * commenter, body and creation time as text.
 */
package com.ralnodor.android.Model;

import java.util.List;

public class CommentList {
    String articletitle;
    int commentCount;
    List<AllComment> allComment;

    public String getArticletitle() { return articletitle; }
    public int getCommentCount() { return commentCount; }
    public List<AllComment> getAllComment() { return allComment; }

    public static class AllComment {
        String commenter, body, createdAt;

        public String getCommenter() { return commenter; }
        public String getBody() { return body; }
        public String getCreatedAt() { return createdAt; }
    }
}
