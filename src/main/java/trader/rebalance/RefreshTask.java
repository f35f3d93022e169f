/*
 * Queued by RebalanceDataListener on account updates. It reloads the open profile's activity and
 * does nothing if the window was released first.
 */
package trader.rebalance;

class RefreshTask implements Runnable {

    final RebalanceDataListener listener;

    RefreshTask(RebalanceDataListener listener) {
        this.listener = listener;
    }

    public void run() {
        RebalanceProfile controller = RebalanceWindowFactory.controllerOf(listener.facade);
        if (controller == null) {
            return;
        }
        controller.getActivity().reload();
    }
}
