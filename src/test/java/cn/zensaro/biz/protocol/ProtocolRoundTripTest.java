/*
 * Round-trip tests for the generated protocol classes. Each test builds a message with its
 * builder, serializes it, merges the bytes into a new builder, and checks that set fields read
 * back and that fields never set report hasX() as false. Two tests also compare the re-encoded
 * bytes with the original ones, and the last test checks that a cut-off message is rejected.
 */
package cn.zensaro.biz.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Arrays;

import org.junit.Test;

/** Builds a message of each protocol file, writes it and reads it back. */
public class ProtocolRoundTripTest {

    /**
     * Returns the UTF-8 bytes of a string, the form the bytes fields take.
     */
    private static ByteString bytes(String s) {
        return ByteString.copyFromUtf8(s);
    }

    @Test
    public void bizMessagesRoundTripKeepsFieldsAndLeavesUnsetFieldAbsent() throws Exception {
        BizMessages.MessageAck ack = BizMessages.MessageAck.newBuilder()
                .setTimestamp(1734393600000L).setData(bytes("ack")).build();
        byte[] wire = ack.toByteArray();
        // The result of mergeFrom is cast to the message's own builder type, so build returns a
        // typed MessageAck.
        BizMessages.MessageAck back = ((BizMessages.MessageAck.MessageAckBuilder)
                BizMessages.MessageAck.newBuilder().mergeFrom(wire)).build();
        assertEquals(1734393600000L, back.getTimestamp());
        assertEquals(bytes("ack"), back.getData());
        assertTrue(back.hasTimestamp());
        // count was never set, so after the round trip it must still be absent, not present with a
        // default value.
        assertFalse(back.hasCount());
        // Re-encoding the parsed message must give exactly the same bytes as the original.
        assertArrayEquals(wire, back.toByteArray());
    }

    @Test
    public void bizMessagesNestedItemsRoundTrip() throws Exception {
        BizMessages.Item item = BizMessages.Item.newBuilder()
                .setStartTime(100L).setType(-3).setDuration(42L).build();
        BizMessages.Batch batch = BizMessages.Batch.newBuilder()
                .addItems(item).addItems(BizMessages.Item.newBuilder().setEndTime(7L).build())
                .setVersion(2).build();
        BizMessages.Batch back = ((BizMessages.Batch.BatchBuilder)
                BizMessages.Batch.newBuilder().mergeFrom(batch.toByteArray())).build();
        assertEquals(2, back.getVersion());
        // Both items come back in the order they were added.
        assertEquals(2, back.getItemsList().size());
        BizMessages.Item first = back.getItemsList().get(0);
        assertEquals(100L, first.getStartTime());
        assertEquals(-3, first.getType());
        assertEquals(42L, first.getDuration());
        assertFalse(first.hasEndTime());
        assertEquals(7L, back.getItemsList().get(1).getEndTime());
    }

    @Test
    public void messagesRoundTrip() throws Exception {
        Messages.Heartbeat beat = Messages.Heartbeat.newBuilder()
                .setSequence(9L).setKind(3).setPayload(bytes("ping"))
                .addAllValues(Arrays.asList(1L, 300L)).build();
        Messages.Heartbeat back = ((Messages.Heartbeat.RecordBuilder)
                Messages.Heartbeat.newBuilder().mergeFrom(beat.toByteArray())).build();
        assertEquals(9L, back.getSequence());
        assertEquals(3, back.getKind());
        assertEquals(bytes("ping"), back.getPayload());
        assertFalse(back.hasSignature());
        // the values list has no getter; equal bytes show it came back too
        assertArrayEquals(beat.toByteArray(), back.toByteArray());
    }

    @Test
    public void messageProtosRoundTrip() throws Exception {
        MessageProtos.LongWithBytes value = MessageProtos.LongWithBytes.newBuilder()
                .setValue(-5L).setFirstBytes(bytes("a")).buildChecked();
        MessageProtos.LongWithBytes back = ((MessageProtos.LongWithBytes.Builder)
                MessageProtos.LongWithBytes.newBuilder().mergeFrom(value.toByteArray())).buildChecked();
        assertEquals(-5L, back.getValue());
        assertEquals(bytes("a"), back.getFirstBytes());
        assertFalse(back.hasSecondBytes());
    }

    @Test
    public void pushProtosRoundTrip() throws Exception {
        PushProtos.NotificationInfo info = PushProtos.NotificationInfo.newBuilder()
                .setTitle(bytes("订单")).setBody(bytes("paid")).setBadge(4).build();
        PushProtos.NotificationInfo back = ((PushProtos.NotificationInfo.Builder)
                PushProtos.NotificationInfo.newBuilder().mergeFrom(info.toByteArray())).build();
        assertEquals("订单", back.getTitle().toStringUtf8());
        assertEquals(bytes("paid"), back.getBody());
        assertEquals(4, back.getBadge());
        assertFalse(back.hasSound());
    }

    @Test
    public void truncatedInputIsRefused() {
        byte[] wire = BizMessages.MessageAck.newBuilder()
                .setTimestamp(1L).setData(bytes("payload")).build().toByteArray();
        try {
            // The input is two bytes short of the full message, so the test expects the parser to
            // hit the end of input inside a field and throw InvalidProtocolBufferException.
            BizMessages.MessageAck.newBuilder().mergeFrom(Arrays.copyOf(wire, wire.length - 2));
            // This line is reached only if the cut input parses without an error.
            fail("truncated input was accepted");
        } catch (InvalidProtocolBufferException expected) {
            // refused
        }
    }
}
