/*
 * A contract observer that the controller attaches to its current contract, holding a reference
 * back to that controller.
 */
package feature.tape;

import jclient.ContractObserver;

class ContractListener implements ContractObserver {

    final TimeSalesController controller;

    ContractListener(TimeSalesController controller) {
        this.controller =
                controller;
    }
}
