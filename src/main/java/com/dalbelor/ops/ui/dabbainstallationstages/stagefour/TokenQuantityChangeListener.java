/*
 * Callback for a quantity change of the token with the given amount.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagefour;

public interface TokenQuantityChangeListener {
     void quantityChanged(int valueOfToken,int quantity);
}
