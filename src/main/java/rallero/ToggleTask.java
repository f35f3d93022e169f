/*
 * Decides under the target state's lock whether to apply, then calls apply outside the lock.
 * Outside EDITOR mode it applies only when the state was not yet applied, and each run leaves the
 * state marked applied.
 */
package rallero;

class ToggleTask implements Runnable {

    final HideColumnsTransition owner;

    ToggleTask(HideColumnsTransition transition) {
        owner = transition;
    }

    public void run() {
        boolean applyNow;

        synchronized (HideColumnsTransition.getTarget(owner).getState()) {
            applyNow = HideColumnsTransition.getTarget(owner).getState().isApplied();
            if (!MarketDataSettings.EDITOR) {
                applyNow = !applyNow;
            }
            HideColumnsTransition.getTarget(owner).getState().setApplied(true);
        }
        if (applyNow) {
            HideColumnsTransition.getTarget(owner).apply();
        }
    }
}
