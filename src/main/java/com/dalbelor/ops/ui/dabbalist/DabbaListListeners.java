/*
 * Callbacks from list cards: dial the owner, or open one record.
 */
package com.dalbelor.ops.ui.dabbalist;

import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;

public interface DabbaListListeners {
    void onCallOwnerTapped(String ownerNum, String alternatePhone);

    void onDabbaCardClicked(DabbaInfo dabba);
}
