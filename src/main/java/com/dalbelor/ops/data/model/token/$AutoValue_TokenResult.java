/*
 * Holds an immutable TokenResult of three strings and a list of TokenVal, and the constructor
 * rejects null for all four. equals and hashCode compare and hash all four values. The list is
 * compared through ArrayList.equals, element by element in order.
 */
package com.dalbelor.ops.data.model.token;

import java.util.ArrayList;

abstract class $AutoValue_TokenResult extends TokenResult {
    private final String status;
    private final String message;
    private final String dev_message;
    /**
     * The list reference is stored and returned as given, so a caller who changes the list also
     * changes this value's equality and hash.
     */
    private final ArrayList<TokenVal> data;

    $AutoValue_TokenResult(
        final String status,
        final String message,
        final String dev_message,
        final ArrayList<TokenVal> data) {
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        this.message = message;
        if (dev_message == null) {
            throw new NullPointerException("Null dev_message");
        }
        this.dev_message = dev_message;
        // An empty list passes this check; only a missing list is rejected, so JSON read by the
        // subclass adapter must carry a data value.
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public String dev_message() {
        return dev_message;
    }

    @Override
    public ArrayList<TokenVal> data() {
        return data;
    }

    @Override
    public String toString() {
        return "TokenResult{"
            + "status=" + status
            + ", message=" + message
            + ", dev_message=" + dev_message
            + ", data=" + data
        + "}";
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            // Another TokenResult implementation with the same values is equal to this one, since
            // the comparison uses its accessors.
            if (o instanceof TokenResult) {
                TokenResult that = (TokenResult) o;
                if (!(this.status.equals(that.status()))
                    || !(this.message.equals(that.message()))
                    || !(this.dev_message.equals(that.dev_message()))
                    || !(this.data.equals(that.data()))) {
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
        // Multiply by 1000003 then XOR each field's hash in declaration order; the int overflow
        // wraps silently.
        int h = 1;
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= this.message.hashCode();
        h *= 1000003;
        h ^= this.dev_message.hashCode();
        h *= 1000003;
        h ^= this.data.hashCode();
        return h;
    }
}
