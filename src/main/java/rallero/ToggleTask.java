package rallero;

/**
 * Flips the target's applied flag under the state lock and applies the target outside that lock.
 */
class ToggleTask implements Runnable {

    final HideColumnsTransition owner;

    ToggleTask(HideColumnsTransition transition) {
        owner = transition;
    }

    public void run() {
        boolean privilege;

        synchronized (HideColumnsTransition.getTarget(owner).getState()) {
            privilege = HideColumnsTransition.getTarget(owner).getState().isApplied();
            // Without EDITOR, apply runs only when the state was not yet applied; the flag is set
            // to true either way, so later runs do nothing.
            if (!MarketDataSettings.EDITOR) {
                privilege = !privilege;
            }
            HideColumnsTransition.getTarget(owner).getState().setApplied(true);
        }
        if (privilege) {
            HideColumnsTransition.getTarget(owner).apply();
        }
    }
}
