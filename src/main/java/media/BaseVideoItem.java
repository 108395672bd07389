/*
 * Immutable value holder: its three fields are final and set once in the constructor, and the
 * getters only return them.
 */
package media;

/**
 * A video: its URL, cover image URL and duration.
 */
public class BaseVideoItem {
    private final String url;
    private final String imageUrl;
    private final long duration;

    public BaseVideoItem(String url, String imageUrl, long duration) {
        this.url = url;
        this.imageUrl = imageUrl;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getDuration() {
        return duration;
    }
}
