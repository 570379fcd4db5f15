/*
 * Video list reply; each video carries only the shared Item fields.
 */
package com.ralnodor.android.Model;

import java.util.List;

public class VideoList {
    List<Video> videoList;

    public List<Video> getVideoList() { return videoList; }

    public static class Video extends Item {}
}
