/*
 * Record predicate that accepts a DataRecord exactly when the record reports having state.
 */
package jclient.record;

import jclient.DataRecord;

class HasStateCheck implements RecordPredicate
{
    @Override
    public boolean test(DataRecord client) {
        return client.hasState();
    }
}
