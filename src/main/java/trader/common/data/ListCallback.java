/*
 * Callback receiving a result list whose element type is not fixed.
 */
package trader.common.data;

import java.util.ArrayList;

public interface ListCallback {
    void receiveList(ArrayList list);
}
