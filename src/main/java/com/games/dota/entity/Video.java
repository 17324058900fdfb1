/*
 * Holds one video entry made of text fields, three int fields and a VideoAuthor reference, each
 * reached through a plain getter and setter. VideoComparator and VideoPostComparator sort lists of
 * these objects by reading update_time and post_level. Those two fields therefore decide list
 * order, and VideoComparator calls compareTo on update_time, so it needs a non-null value.
 */
package com.games.dota.entity;

public class Video {
    /**
     * The int fields default to 0 when never set, while the String fields default to null.
     */
    private int played_times;
    private String post;
    /**
     * VideoComparator compares this field as plain text, so its format decides the order. For
     * example, "9" sorts after "10" because the character '9' is greater than '1'.
     */
    private String update_time;
    private String title;
    private String description;
    private String thumb;
    private String url;
    private String url2;
    /**
     * getAuthor returns this same object, so changes made through it affect this Video.
     */
    private VideoAuthor author;
    /**
     * VideoComparator uses this as its tie-breaker and VideoPostComparator as its only key, with
     * higher levels placed first.
     */
    private int post_level;
    private String publish_time;
    private String post_title;
    private int video_recommend;

    public int getPlayed_times() {
        return played_times;
    }

    public String getPost() {
        return post;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl2() {
        return url2;
    }

    public VideoAuthor getAuthor() {
        return author;
    }

    public int getPost_level() {
        return post_level;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getPost_title() {
        return post_title;
    }

    public int getVideo_recommend() {
        return video_recommend;
    }

    public void setPlayed_times(int played_times) {
        this.played_times = played_times;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public void setAuthor(VideoAuthor author) {
        this.author = author;
    }

    public void setPost_level(int post_level) {
        this.post_level = post_level;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public void setVideo_recommend(int video_recommend) {
        this.video_recommend = video_recommend;
    }
}
