/*
 * Bundles an index, a session header and attribute entries; the entries are copied into an
 * ImmutableList, so the caller's list can change afterwards without effect.
 */
package app.rtsp;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class MediaDescriptionHolder {

    public final int index;
    public final SessionHeader header;
    public final ImmutableList<RtspAttribute> entries;

    public MediaDescriptionHolder(
            int index, SessionHeader header, List<RtspAttribute> entries) {
        this.index = index;
        this.header = header;
        this.entries = ImmutableList.copyOf(entries);
    }
}
