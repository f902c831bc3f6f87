/*
 * Holds an immutable TokenVal of three ints and two strings. The constructor rejects a null
 * token_name or bandwidth, while the ints take any value including 0. equals, hashCode and
 * toString include all five fields, so equality means every field matches.
 */
package com.dalbelor.ops.data.model.token;

abstract class $AutoValue_TokenVal extends TokenVal {
    private final int id;
    private final String token_name;
    private final int token_amount;
    private final String bandwidth;
    private final int is_active;

    $AutoValue_TokenVal(
        final int id,
        final String token_name,
        final int token_amount,
        final String bandwidth,
        final int is_active) {
        this.id = id;
        // Only the two strings need checks, since int fields cannot be null; this lets equals and
        // hashCode call the strings' methods without null tests.
        if (token_name == null) {
            throw new NullPointerException("Null token_name");
        }
        this.token_name = token_name;
        this.token_amount = token_amount;
        if (bandwidth == null) {
            throw new NullPointerException("Null bandwidth");
        }
        this.bandwidth = bandwidth;
        this.is_active = is_active;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String token_name() {
        return token_name;
    }

    @Override
    public int token_amount() {
        return token_amount;
    }

    @Override
    public String bandwidth() {
        return bandwidth;
    }

    @Override
    public int is_active() {
        return is_active;
    }

    @Override
    public String toString() {
        return "TokenVal{"
            + "id=" + id
            + ", token_name=" + token_name
            + ", token_amount=" + token_amount
            + ", bandwidth=" + bandwidth
            + ", is_active=" + is_active
        + "}";
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            // Any TokenVal implementation can match. Ints are compared with != and strings with
            // equals, all through the other object's accessors.
            if (o instanceof TokenVal) {
                TokenVal that = (TokenVal) o;
                if (this.id != that.id()
                    || !(this.token_name.equals(that.token_name()))
                    || this.token_amount != that.token_amount()
                    || !(this.bandwidth.equals(that.bandwidth()))
                    || this.is_active != that.is_active()) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // With id 0, the first XOR leaves 1000003 unchanged. The running value is then multiplied
        // by 1000003 again, wrapping on overflow, before token_name's hash is mixed in.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.token_name.hashCode();
        h *= 1000003;
        h ^= this.token_amount;
        h *= 1000003;
        h ^= this.bandwidth.hashCode();
        h *= 1000003;
        h ^= this.is_active;
        return h;
    }
}
