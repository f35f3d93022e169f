/*
 * Default empty-response handler that only logs a warning naming itself as the processor.
 */
package trader.common.data;

import jutils.Logger;

class DefaultEmptyResponseHandler implements EmptyResponseListener {
    DefaultEmptyResponseHandler() {
    }

    public void onEmptyRepsonse() {
        Logger.warn("size of ecs is 0, processor [" + this.toString() + "]");
    }
}
