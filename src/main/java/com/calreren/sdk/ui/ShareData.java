/*
 * Immutable value holding share details: title, description, content and image URLs, a twitter
 * value and a store URL. Only storeUrl is required and the other five may be null. Equality and
 * hashing cover all six fields.
 */
package com.calreren.sdk.ui;

import text.StringBuilders;

public final class ShareData {
    public final String title;
    public final String description;
    public final String contentUrl;
    public final String imageUrl;
    public final String twitter;
    public final String storeUrl;

    public ShareData(String title, String description, String contentUrl, String imageUrl, String twitter, String storeUrl) {
        // Only storeUrl is checked, so null is allowed for every other field.
        Preconditions2.checkNotNullParameter(storeUrl, "storeUrl");
        this.title = title;
        this.description = description;
        this.contentUrl = contentUrl;
        this.imageUrl = imageUrl;
        this.twitter = twitter;
        this.storeUrl = storeUrl;
    }

    @Override
    public final String toString() {
        // Prints with a JGOShareData( prefix and lists fields in declaration order; a null field
        // prints as "null".
        return StringBuilders.appendAndBuild(new StringBuilder("JGOShareData(title=").append(title).append(", description=").append(description)
                .append(", contentUrl=").append(contentUrl).append(", imageUrl=").append(imageUrl).append(", twitter=").append(twitter)
                .append(", storeUrl="), storeUrl, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareData)) {
            return false;
        }
        ShareData data = (ShareData) other;
        String title = data.title;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Preconditions2.areEqual(this.title, title)) {
            return false;
        }
        if (!Preconditions2.areEqual(description, data.description)) {
            return false;
        }
        if (!Preconditions2.areEqual(contentUrl, data.contentUrl)) {
            return false;
        }
        if (!Preconditions2.areEqual(imageUrl, data.imageUrl)) {
            return false;
        }
        if (!Preconditions2.areEqual(twitter, data.twitter)) {
            return false;
        }
        if (!Preconditions2.areEqual(storeUrl, data.storeUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        // Uses a 31-multiplier fold: each nullable field adds 0 when null, and the running total
        // is multiplied by 31 before the next field is added.
        int titleHash = (title == null ? 0 : title.hashCode()) * 31;
        String description = this.description;
        int descriptionHash = (titleHash + (description == null ? 0 : description.hashCode())) * 31;
        String contentUrl = this.contentUrl;
        int contentUrlHash = (descriptionHash + (contentUrl == null ? 0 : contentUrl.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        int imageUrlHash = (contentUrlHash + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String twitter = this.twitter;
        int twitterHash = (imageUrlHash + (twitter != null ? twitter.hashCode() : 0)) * 31;
        // storeUrl is added last without a null check, because the constructor rejects null.
        // Example: with the other five fields null, every step stays 0, so the hash equals
        // storeUrl.hashCode().
        return storeUrl.hashCode() + twitterHash;
    }
}
