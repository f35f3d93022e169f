package pelbetec.privatehk;

import jfix.DeskTreeMessage;

/**
 * Sends a desk tree message on each run and stops the scheduler once the count reaches 3.
 */
class DeskTreeUpdater implements Runnable {
    final SimulationMgr$124 action;

    DeskTreeUpdater(SimulationMgr$124 action) {
        this.action = action;
    }

    public void run() {
        // create message for the Desk-Tree
        DeskTreeMessage msg = new DeskTreeMessage(
                SimulationMgr$124.getUser(action));
        // send message
        SimulationMgr$124.getCurrentApplication().getServer().getMessageSender().send(msg);

        // msg
        action.getTarget().append("Desk Tree update sent!");

        // increase count
        SimulationMgr$124.incrementCount(action);
        // was this the last?
        if (SimulationMgr$124.getCount(action) >= 3) {
            // stop sending
            SimulationMgr$124.getScheduler(action).stop();
            // Both the scheduler and the count are reset, so the next start begins the cycle anew.
            SimulationMgr$124.setScheduler(action, null);
            // The count restarts at 1 rather than 0.
            SimulationMgr$124.setCount(action, 1);
            // msg
            action.getTarget().append("Desk Tree updates stopped!");
        } // if
    } // run()
}
