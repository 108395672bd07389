/*
 * Feeds small RtpPackets into a PacketReorderQueue and polls them back, each packet's payload
 * being its sequence number as one byte. offer takes an arrival time and reports whether the
 * packet was accepted, and poll takes the current time and returns the next packet due or null.
 * The tests cover reordering, the wrap from 65535 to 0, waiting at a gap until a deadline, and the
 * size limit.
 */
package app.rtsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** RTP packets leave the reorder queue in sequence order, across the 16-bit wrap. */
public class PacketReorderQueueTest {

    private static RtpPacket packet(int seq) {
        return new RtpPacket(seq, new byte[] {(byte) seq});
    }

    @Test
    public void deliversOutOfOrderPacketsInSequenceOrder() {
        PacketReorderQueue queue = new PacketReorderQueue();
        assertTrue(queue.offer(packet(10), 100));
        assertTrue(queue.offer(packet(12), 100));
        assertTrue(queue.offer(packet(11), 100));

        assertEquals(10, queue.poll(0).sequenceNumber);
        assertEquals(11, queue.poll(0).sequenceNumber);
        assertEquals(12, queue.poll(0).sequenceNumber);
        assertNull(queue.poll(0));
    }

    @Test
    public void ordersAcrossSequenceWrapAround() {
        PacketReorderQueue queue = new PacketReorderQueue();
        // 65534, 65535 and 0 are consecutive modulo 65536, so 0 must come out last even though it
        // is the smallest number.
        queue.offer(packet(65534), 100);
        queue.offer(packet(0), 100);
        queue.offer(packet(65535), 100);

        assertEquals(65534, queue.poll(0).sequenceNumber);
        assertEquals(65535, queue.poll(0).sequenceNumber);
        assertEquals(0, queue.poll(0).sequenceNumber);
    }

    @Test
    public void gapWaitsForDeadlineAndLatePacketIsDropped() {
        PacketReorderQueue queue = new PacketReorderQueue();
        queue.offer(packet(1), 100);
        assertEquals(1, queue.poll(0).sequenceNumber);
        queue.offer(packet(3), 100);
        // 2 is missing: 3 waits until its deadline.
        assertNull(queue.poll(50));
        assertEquals(3, queue.poll(100).sequenceNumber);
        // 2 arrives after 3 was released and is rejected.
        assertFalse(queue.offer(packet(2), 200));
    }

    @Test(expected = IllegalStateException.class)
    public void offerThrowsWhenQueueIsFull() {
        PacketReorderQueue queue = new PacketReorderQueue();
        // Nothing is polled, so MAX_QUEUE_SIZE in-order packets fill the queue and the one after
        // them must throw.
        for (int i = 1; i <= PacketReorderQueue.MAX_QUEUE_SIZE + 1; i++) {
            queue.offer(packet(i), 0);
        }
    }
}
