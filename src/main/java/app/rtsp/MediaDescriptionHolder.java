package app.rtsp;

import com.google.common.collect.xS9xqM_2;

import java.util.List;

/**
 * Holds a media description's index, its session header and its attributes.
 */
public final class MediaDescriptionHolder {

    public final int index;
    public final SessionHeader header;
    public final xS9xqM_2<RtspAttribute> entries;

    public MediaDescriptionHolder(
            int index, SessionHeader header, List<RtspAttribute> entries) {
        this.index = index;
        this.header = header;
        this.entries = xS9xqM_2.SxSYq(entries);
    }
}
