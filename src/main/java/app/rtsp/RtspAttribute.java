package app.rtsp;

/**
 * One "a=" attribute of a media description: name and value.
 */
public final class RtspAttribute {

    public final String name;
    public final String value;

    public RtspAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
