package app.rtsp;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.TreeSet;

/**
 * Reorders RTP packets by their 16-bit sequence number before releasing them. All state is guarded
 * by the instance lock.
 */
public final class PacketReorderQueue {
    @VisibleForTesting
    public static final int MAX_SEQUENCE_GAP = 1000; 
    public static final int MAX_QUEUE_SIZE = 5000; 

    @GuardedBy("this")
    public final TreeSet<QueuedPacket> queue;

    @GuardedBy("this")
    public boolean initialized;

    @GuardedBy("this")
    public int sequenceBase;

    @GuardedBy("this")
    public int lastQueuedSeq;

    public PacketReorderQueue() {
        // The comparator also defines equality, so a second packet with an already queued sequence
        // number is not added.
        queue =
                new TreeSet<>(
                        (p1, p2) ->
                                PacketReorderQueue.compareSequenceNumbers(
                                        p1.packet.sequenceNumber, p2.packet.sequenceNumber)
                );
        reset();
    }

    /**
     * Returns negative value if {@code sequence1 < sequence2}. Zero if they are equal. Positive
     * value otherwise.
     */
    public static int compareSequenceNumbers(int sequence1, int sequence2) {
        int diff = sequence1 - sequence2;
        if (Math.abs(diff) > MAX_SEQUENCE_GAP) {
            int minSeq = Math.min(sequence1, sequence2);
            int maxSeq = Math.max(sequence1, sequence2);
            // Distance across the wrap-around of the 16-bit sequence number
            int wrapAroundDiff = minSeq - maxSeq + 65536;
            if (wrapAroundDiff < MAX_SEQUENCE_GAP) {
                // For example, comparing 65530 with 5 gives wrapAroundDiff 11 and returns -11, so
                // 65530 orders before 5.
                return sequence1 >= sequence2 ? -wrapAroundDiff : wrapAroundDiff;
            }
        }
        return diff;
    }

    /**
     * Resets by clearing the queue and stopping the draining of packets.
     */
    public synchronized void reset() {
        queue.clear();
        initialized = false;
        // A value of -1 marks that no session exists; the next offer starts one from its packet.
        sequenceBase = -1;
        lastQueuedSeq = -1;
    }

    /**
     * Returns whether the packet has been added to the reorder queue.
     */
    public synchronized boolean offer(RtpPacket packet, long nowMs) {
        // Callers must poll to keep the queue below 5000 packets, or offer throws.
        if (queue.size() >= MAX_QUEUE_SIZE) {
            throw new IllegalStateException("Queue size limit of 5000 reached.");
        }
        int sequenceNumber = packet.sequenceNumber;
        if (!initialized) {
            reset();
            // Start a new queue session
            sequenceBase = RtpPacket.baseSequence(sequenceNumber);
            initialized = true;
            addToQueue(new PacketReorderQueue.QueuedPacket(packet, nowMs));
            return true;
        }
        // A packet within 1000 of the last queued one is kept only if it sorts after sequenceBase;
        // otherwise it is dropped and false is returned.
        if (Math.abs(compareSequenceNumbers(sequenceNumber, RtpPacket.extendSequence(lastQueuedSeq)))
                < MAX_SEQUENCE_GAP) {
            // Recently queued packet
            boolean validPacket =
                    compareSequenceNumbers(sequenceNumber, sequenceBase) > 0;
            if (validPacket) {
                addToQueue(new PacketReorderQueue.QueuedPacket(packet, nowMs));
            }
            return validPacket;
        }
        // Restart the queue for big gap
        sequenceBase = RtpPacket.baseSequence(sequenceNumber);
        queue.clear();
        addToQueue(new PacketReorderQueue.QueuedPacket(packet, nowMs));
        return true;
    }

    public final synchronized void addToQueue(PacketReorderQueue.QueuedPacket queuedPacket) {
        // This is updated before the add, even when the set rejects a duplicate.
        lastQueuedSeq = queuedPacket.packet.sequenceNumber;
        queue.add(queuedPacket);
    }

    /**
     * Polls the first-sequence packet out of the queue if it's next in sequence or the deadline has
     * expired. Returns {@code null} otherwise.
     */
    @Nullable
    public synchronized RtpPacket poll(long nowMs) {
        if (queue.isEmpty()) {
            return null;
        }

        PacketReorderQueue.QueuedPacket headPacket = queue.first();
        int headPacketSeqNum = headPacket.packet.sequenceNumber;
        // Release the head if it is the next expected packet or its deadline has passed
        if (headPacketSeqNum == RtpPacket.extendSequence(sequenceBase) || nowMs >= headPacket.deadlineMs) {
            queue.pollFirst();
            // Later offers at or before this sequence are now rejected.
            sequenceBase = headPacketSeqNum;
            return headPacket.packet;
        } else {
            return null;
        }
    }

    /**
     * RTP Packet with deadline in order to limit the total delay.
     */
    public static final class QueuedPacket {
        public final RtpPacket packet;
        public final long deadlineMs;

        /**
         * offer passes its nowMs as deadlineMs.
         */
        public QueuedPacket(RtpPacket rtpPacket, long deadlineMs) {
            this.packet = rtpPacket;
            this.deadlineMs = deadlineMs;
        }
    }
}
