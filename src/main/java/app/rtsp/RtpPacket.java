package app.rtsp;

/**
 * One received RTP packet: its 16-bit sequence number and payload.
 */
public final class RtpPacket {

    private static final int SEQUENCE_MODULO = 1 << 16;

    public final int sequenceNumber;
    public final byte[] payload;

    public RtpPacket(int sequenceNumber, byte[] payload) {
        this.sequenceNumber = sequenceNumber;
        this.payload = payload;
    }

    /** The sequence number just before {@code sequenceNumber}, wrapping at 16 bits. */
    public static int baseSequence(int sequenceNumber) {
        return Math.floorMod(sequenceNumber - 1, SEQUENCE_MODULO);
    }

    /** The sequence number just after {@code sequenceNumber}, wrapping at 16 bits. */
    public static int extendSequence(int sequenceNumber) {
        return Math.floorMod(sequenceNumber + 1, SEQUENCE_MODULO);
    }
}
