/*
 * Record source that keeps its owner but binds nothing to a record.
 */
package trader.rebalance.portfolio;

import jclient.DataRecord;
import jclient.record.RecordSourceBase;

class AccessLevelAdapter extends RecordSourceBase {
    final AccessOwner owner;

    AccessLevelAdapter(AccessOwner owner) {
        this.owner = owner;
    }

    /**
     * Binding a record has no effect here.
     */
    public void bind(DataRecord row) {
    }

}
