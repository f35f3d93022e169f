package feature.tape;

import jutils.CommonUtils;

/**
 * Callback for contract updates that may not require resolution
 */
class NotRequiredTask implements Runnable
{

    final IndicativeContractCallback listener;

    NotRequiredTask(IndicativeContractCallback controller) {
        listener = controller;
    }

    @Override
    public void run() {
        // Moves the check onto the event thread.
        CommonUtils.runOnEdt(new NotRequiredCheckTask(this));
    }

}
