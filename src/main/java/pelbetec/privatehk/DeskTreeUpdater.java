/*
 * Sends one desk tree message for the action's user on each run and reports it to the action's
 * output. It counts the runs in state kept by ToggleDeskTreeUpdatesAction, and once that count
 * reaches 3 it stops and clears the action's scheduler.
 */
package pelbetec.privatehk;

import jfix.DeskTreeMessage;

class DeskTreeUpdater implements Runnable {
    final ToggleDeskTreeUpdatesAction action;

    DeskTreeUpdater(ToggleDeskTreeUpdatesAction action) {
        this.action = action;
    }

    public void run() {
        // create message for the Desk-Tree
        DeskTreeMessage msg = new DeskTreeMessage(
                ToggleDeskTreeUpdatesAction.getUser(action));
        // send message
        ToggleDeskTreeUpdatesAction.getCurrentApplication().getServer().getMessageSender().send(msg);

        // msg
        action.getTarget().append("Desk Tree update sent!");

        // increase count
        ToggleDeskTreeUpdatesAction.incrementCount(action);
        // was this the last?
        if (ToggleDeskTreeUpdatesAction.getCount(action) >= 3) {
            // stop sending
            ToggleDeskTreeUpdatesAction.getScheduler(action).stop();
            ToggleDeskTreeUpdatesAction.setScheduler(action, null);
            // Setting the count back to 1 means that, if nothing else changes it, a restarted
            // scheduler stops after two more sends: the count goes 1 to 2, then 2 to 3.
            ToggleDeskTreeUpdatesAction.setCount(action, 1);
            // msg
            action.getTarget().append("Desk Tree updates stopped!");
        } // if
    } // run()
}
