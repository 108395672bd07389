package model;

/**
 * One playable stream of a video (a quality level): index, bitrate, name shown and its URL.
 */
public class TrackInfo {
    public int index;
    public int bitrate;
    public String name;
    public String url;

    public TrackInfo(int index, int bitrate, String name, String url) {
        this.index = index;
        this.bitrate = bitrate;
        this.name = name;
        this.url = url;
    }
}
