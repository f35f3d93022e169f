/*
 * Runnable that, unless the owner is disposed, walks the owner's registry subscribers and applies
 * to the owner only those whose registered calculation mode equals this task's mode.
 */
package optionmodel;

import java.util.List;

class CalculationModeTask implements Runnable {
    final OptionModelOwner owner;
    private final EquityOptionModel$CalculationMode mode;

    public CalculationModeTask(OptionModelOwner owner,
                               EquityOptionModel$CalculationMode mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public void run() {
        if (OptionModelOwner.isDisposed(owner))
            return;

        // Each subscriber is cast to ApplyColumnsTask, so the registry has to hold only that type.
        for (Object subscription : (List<?>) SubscriptionRegistry.getSubscribers(OptionModelOwner.getRegistry(owner))) {
            if (OptionModelOwner.getRegistry(owner).getMode((ApplyColumnsTask) subscription) == mode)
                ((ApplyColumnsTask) subscription).apply(owner);
        }
    }
}
