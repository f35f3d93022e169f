package scanner.quote;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import scanner.Contract;
import scanner.ScanResponse;

/**
 * Makes the targets of a scan's contracts, in the order the scan ranked them.
 */
public abstract class ScanTargetFactory {
    private final List<ScanTarget> targets = new ArrayList<ScanTarget>();

    public abstract void contractReceived(Contract contract, ScanResponse response);

    protected void addTarget(ScanTarget target) {
        targets.add(target);
    }

    /**
     * The targets of the response's contracts; those of an earlier response are dropped.
     */
    public List<ScanTarget> createTargets(ScanResponse response) {
        targets.clear();
        if (response != null && response.getContractList() != null)
            for (Iterator it = response.getContractList().iterator(); it.hasNext();)
                contractReceived((Contract) it.next(), response);
        return new ArrayList<ScanTarget>(targets);
    }

    public List<ScanTarget> getTargets() {
        return new ArrayList<ScanTarget>(targets);
    }
}
