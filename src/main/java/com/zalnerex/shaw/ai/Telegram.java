package com.zalnerex.shaw.ai;

import com.badlogic.gdx.utils.Pool;

/**
 * A Telegram object transports information between agents.
 * 
 */

public class Telegram implements Comparable<Telegram>, Pool.Poolable {
    /** The sender of this telegram. */
    public Telegraph sender;
    /** The receiver of this telegram. */
    public Telegraph receiver;
    /**
     * The message code which, for example, might be used to differentiate different message types being sent to Agents
     */
    public int message;
    /** Additional information about this telegram. */
    public Object extraInfo;
    /** the time at which this telegram was dispatched */
    private float timestamp;

    /**
     * {@inheritDoc}
     */
    public int compareTo(Telegram o) {
        // Telegrams that are not equal never return 0. With the same timestamp, each one returns 1
        // against the other.
        if (o.equals(this)) return 0;
        return ((timestamp - o.timestamp) < 0) ? -1 : 1;
    }

    /** {@inheritDoc} */
    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        final Telegram other = (Telegram)obj;
        if (message != other.message) return false;
        // Bit comparison makes 0.0f and -0.0f differ and lets NaN equal NaN.
        if (Float.floatToIntBits(timestamp) != Float.floatToIntBits(other.timestamp)) return false;
        if (sender == null ? (other.sender != null) : !sender.equals(other.sender)) return false;
        if (receiver == null ? (other.receiver != null) : !receiver.equals(other.receiver)) return false;
        return true;
    }

    /**
     * @return the timestamp
     * @see Telegram#timestamp
     */
    public float getTimestamp () {
        return timestamp;
    }

    /** {@inheritDoc} */
    @Override public int hashCode() {
        // Uses the same fields as equals, so equal telegrams hash alike.
        int result = 31 + message;
        result = 31 * result + ((receiver == null) ? 0 : receiver.hashCode());
        result = 31 * result + ((sender == null) ? 0 : sender.hashCode());
        result = 31 * result + Float.floatToIntBits(timestamp);
        return result;
    }

    /** {@inheritDoc} */
    public void reset() {
        // Clears every field so a pooled telegram carries nothing from its last use.
        sender = null;
        receiver = null;
        message = 0;
        extraInfo = null;
        timestamp = 0f;
    }

    /**
     * @param timestamp the timestamp to set
     * @see Telegram#timestamp
     */
    public void setTimestamp (float timestamp) {
        this.timestamp = timestamp;
    }
}
