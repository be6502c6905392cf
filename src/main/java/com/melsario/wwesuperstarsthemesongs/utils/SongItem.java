/*
 * Plain serializable record of string fields describing either a song (title, album, duration,
 * thumbnail, video URL, description, length, year) or a category (id, name, image). Each field is
 * read and written through a matching getter and setter, with no checks or conversion.
 */
package com.melsario.wwesuperstarsthemesongs.utils;

import java.io.Serializable;

/**
 * Serializable so an item can be carried in an Intent or Bundle. Every field is a String, which is
 * itself serializable.
 */
public class SongItem implements Serializable{

    /**
     * The fields are package-private, so classes in this package can set them without the setters.
     * All fields start as null.
     */
    String category;
    String title;
    String album;
    String duration;
    String thumbnail;
    String videoUrl;
    String description;
    String catName;
    String catImage;
    /**
     * CategoryFragment sends this value on as the "catId" extra.
     */
    String catId;
    String length;
    String year;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Duration is free text; no format or unit is enforced here or in the length field.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatImage() {
        return catImage;
    }

    public void setCatImage(String catImage) {
        this.catImage = catImage;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
