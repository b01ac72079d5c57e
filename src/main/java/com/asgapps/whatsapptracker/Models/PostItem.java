/*
 * Plain holder that Gson fills from each JSON object of the getPosts answer. There are no
 * annotations, so the JSON keys must match the field names exactly, e.g. likecount and isliked.
 */
package com.asgapps.whatsapptracker.Models;

/** One post of the feed, as the backend sends it. */
public class PostItem {
    private long id;
    private String userId;
    private String username;
    private String userimage;
    private String title;
    private String description;
    private String photo;
    private String categoryId;
    private String phoneNumber;
    private String location;
    /**
     * Kept as the text the backend sends. FeedTest expects yyyy-MM-dd HH:mm:ss times to read as
     * time ago, and other text to show unchanged.
     */
    private String insertTime;
    private int likecount;
    /**
     * An int, so the JSON must send a number here, not a boolean, for Gson to fill it.
     */
    private int isliked;
    private int isbookmark;

    public long getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getUserimage() {
        return userimage;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getLocation() {
        return location;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public int getLikecount() {
        return likecount;
    }

    public int getIsliked() {
        return isliked;
    }

    public int getIsbookmark() {
        return isbookmark;
    }
}
