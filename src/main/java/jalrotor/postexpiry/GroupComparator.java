/*
 * Orders ContractGroups by label text through Logger.compareStrings, so ContractGroup.buildLabel
 * must run on every group first. It holds the batch but compares only labels.
 */
package jalrotor.postexpiry;

import java.util.Comparator;

import jutils.Logger;

class GroupComparator implements Comparator {
    
    final MarginRequestBatch batch;
    
    GroupComparator(MarginRequestBatch batch) {
        this.batch = batch;
    }
    
    public int compareGroups(ContractGroup g1, ContractGroup g2) {
        return Logger.compareStrings(g1.getLabel(), g2.getLabel());
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareGroups((ContractGroup)o1, (ContractGroup)o2);
    }
}
