/*
 * Holds one immutable OrderDetails record of eight values. The constructor rejects null for every
 * string except coupon_id, and the accessors return the stored values unchanged. equals, hashCode
 * and toString cover all eight fields. Two records are equal exactly when each field matches, with
 * coupon_id compared null-safely. JSON handling lives in the AutoValue_OrderDetails subclass.
 */
package com.dalbelor.ops.data.model.token;

import android.support.annotation.Nullable;

/**
 * Package-private and abstract; AutoValue_OrderDetails is the concrete subclass that calls this
 * constructor.
 */
abstract class $AutoValue_OrderDetails extends OrderDetails {
    private final int id;
    private final String unique_id;
    private final int business_dabba_id;
    private final String total_amount;
    private final String comission_percentage;
    private final String coupon_id;
    private final int is_coupon_applied;
    private final String amount_payable;

    $AutoValue_OrderDetails(
        final int id,
        final String unique_id,
        final int business_dabba_id,
        final String total_amount,
        final String comission_percentage,
        @Nullable final String coupon_id,
        final int is_coupon_applied,
        final String amount_payable) {
        this.id = id;
        // Checking at construction lets equals and hashCode dereference every string field except
        // coupon_id without a null test.
        if (unique_id == null) {
            throw new NullPointerException("Null unique_id");
        }
        this.unique_id = unique_id;
        this.business_dabba_id = business_dabba_id;
        if (total_amount == null) {
            throw new NullPointerException("Null total_amount");
        }
        this.total_amount = total_amount;
        if (comission_percentage == null) {
            throw new NullPointerException("Null comission_percentage");
        }
        this.comission_percentage = comission_percentage;
        // coupon_id is the one string allowed to be null, so it is stored without a check.
        this.coupon_id = coupon_id;
        this.is_coupon_applied = is_coupon_applied;
        if (amount_payable == null) {
            throw new NullPointerException("Null amount_payable");
        }
        this.amount_payable = amount_payable;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String unique_id() {
        return unique_id;
    }

    @Override
    public int business_dabba_id() {
        return business_dabba_id;
    }

    @Override
    public String total_amount() {
        return total_amount;
    }

    @Override
    public String comission_percentage() {
        return comission_percentage;
    }

    @Nullable
    @Override
    public String coupon_id() {
        return coupon_id;
    }

    @Override
    public int is_coupon_applied() {
        return is_coupon_applied;
    }

    @Override
    public String amount_payable() {
        return amount_payable;
    }

    @Override
    public String toString() {
        return "OrderDetails{"
            + "id=" + id
            + ", unique_id=" + unique_id
            + ", business_dabba_id=" + business_dabba_id
            + ", total_amount=" + total_amount
            + ", comission_percentage=" + comission_percentage
            + ", coupon_id=" + coupon_id
            + ", is_coupon_applied=" + is_coupon_applied
            + ", amount_payable=" + amount_payable
        + "}";
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            // Any OrderDetails can match, not only this class, because the comparison goes through
            // the other object's accessors.
            if (o instanceof OrderDetails) {
                OrderDetails that = (OrderDetails) o;
                // Ints compare with != and required strings with equals. coupon_id counts as equal
                // when both sides are null or both hold equal strings.
                if (this.id != that.id()
                    || !(this.unique_id.equals(that.unique_id()))
                    || this.business_dabba_id != that.business_dabba_id()
                    || !(this.total_amount.equals(that.total_amount()))
                    || !(this.comission_percentage.equals(that.comission_percentage()))
                    || (this.coupon_id == null ? that.coupon_id() != null
                        : !this.coupon_id.equals(that.coupon_id()))
                    || this.is_coupon_applied != that.is_coupon_applied()
                    || !(this.amount_payable.equals(that.amount_payable()))) {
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
        // Each field is folded in by multiplying the running value by 1000003 and XOR-ing in the
        // field's hash, so field order matters and int overflow simply wraps. For example, with id
        // 2 the first steps give 1 * 1000003 = 1000003, then 1000003 ^ 2 = 1000001.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.unique_id.hashCode();
        h *= 1000003;
        h ^= this.business_dabba_id;
        h *= 1000003;
        h ^= this.total_amount.hashCode();
        h *= 1000003;
        h ^= this.comission_percentage.hashCode();
        h *= 1000003;
        // A null coupon_id contributes 0, which keeps hashCode consistent with equals treating two
        // nulls as equal.
        h ^= (coupon_id == null) ? 0 : this.coupon_id.hashCode();
        h *= 1000003;
        h ^= this.is_coupon_applied;
        h *= 1000003;
        h ^= this.amount_payable.hashCode();
        return h;
    }
}
