/*
 * Wraps the base video item type so that helpers can return a VideoItem built from the URL, image
 * URL and duration of any BaseVideoItem.
 */
package video;

import media.BaseVideoItem;

public class VideoItem extends BaseVideoItem {

    public VideoItem(String url, String imageUrl, long duration) {
        super(url, imageUrl, duration);
    }

    /**
     * 由 BaseVideoItem 复制出 VideoItem，参数为 null 时返回 null。
     */
    public static VideoItem copyOf(BaseVideoItem videoInfo) {
        if (videoInfo == null) return null;
        // Builds a new instance from the three getter values, so the result is a separate object
        // from the argument.
        return new VideoItem(
                videoInfo.getUrl(),
                videoInfo.getImageUrl(),
                videoInfo.getDuration()
        );
    }
}
