/*
 * Starts or stops a repeating desk tree update job on alternate presses: the first press schedules
 * a DeskTreeUpdater on a Snoozer, and the next stops it, resets the counter and clears the
 * Snoozer. Static helpers expose the counter, the Snoozer and message building to code holding the
 * action. The built message's test-user section grows with the counter.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import obtator.jutils.thread.Snoozer;

/**
 * Sends repeated updates to DeskTree
 */
class ToggleDeskTreeUpdatesAction extends PrivateHotkeyAction {
    ToggleDeskTreeUpdatesAction( final String label) {
        super( label);
    }

    /**
     * Non-null while updates are scheduled; perform uses its null-ness as the on/off state.
     */
    private Snoozer snoozer;
    /**
     * Starts at 1 and is set back to 1 when updates stop.
     */
    private int counter = 1;
    private final int UPDATES_COUNT = 3;
    @Override
    public void perform(final ClientApplication app, final Component requester) {
        if (snoozer == null) {
            getLogger().log(
                "Invoking Desk tree updates in 10 sec!"
            );
            // Both arguments are 10000, matching the 10 seconds announced in the log.
            snoozer = Snoozer.schedule(10000, 10000, new DeskTreeUpdater(this));
            snoozer.start();
        } else {
            snoozer.stop();
            counter = 1;
            getLogger().log(
                    "Desk Tree updates stopped!"
                );
            // Clearing the field makes the next press start a new schedule.
            snoozer = null;
        }
    }

    /**
     * These static helpers take the action as an argument to read or set its private counter and
     * Snoozer, or to build its test-user message.
     */
    static String getUser(final ToggleDeskTreeUpdatesAction action) {
        return action.buildTestUserFields();
    }

    static void incrementCount(final ToggleDeskTreeUpdatesAction action) {
        action.counter++;
    }

    static int getCount(final ToggleDeskTreeUpdatesAction action) {
        return action.counter;
    }

    static void setCount(final ToggleDeskTreeUpdatesAction action, final int count) {
        action.counter = count;
    }

    static Snoozer getScheduler(final ToggleDeskTreeUpdatesAction action) {
        return action.snoozer;
    }

    static void setScheduler(final ToggleDeskTreeUpdatesAction action, final Snoozer snoozer) {
        action.snoozer = snoozer;
    }

    /**
     * Takes the raw text of the desk tree service's current message, raises its user-list size
     * field by the counter and appends counter pairs of test-user fields.
     */
    private String buildTestUserFields() {
        String message = getApplication().getServices().getDeskTreeService().getDeskTree().getMessage().getRawText();
        // lastIndexOf finds the last occurrence of the digits 6743 anywhere in the text; when
        // absent, the field is appended with the counter as its value.
        int testUserIndex = message.lastIndexOf(String.valueOf(6743));
        if (testUserIndex < 0) {
            message = message + "6743=" + counter + jfix.FixConstants.SEPARATOR;
        } else {
            String existingTestUser = message.substring(testUserIndex);
            String everythingBeforeTestuser = message.substring(0, testUserIndex);
            // The value runs from the first '=' after that index to the next separator; with
            // 6743=2 and counter 3, the field becomes 6743=5.
            String value = existingTestUser.substring(existingTestUser.indexOf('=') + 1, existingTestUser.indexOf(jfix.FixConstants.SEPARATOR));
            int id = Integer.parseInt(value);
            String inc = "6743=" + (id + counter) + jfix.FixConstants.SEPARATOR;
            // replaceFirst acts only on the tail, so text before the last match is kept as it was.
            existingTestUser = existingTestUser.replaceFirst("6743=" + id + jfix.FixConstants.SEPARATOR, inc);
            message = everythingBeforeTestuser + existingTestUser;
        }

        // Counter 3 appends three copies each of 6744=testUser3 and 6745=TestUser3, every field
        // ending in a separator; the names use counter, not i.
        for (int i = 0; i < counter; i++) {
            message = message + "6744=testUser" + counter + jfix.FixConstants.SEPARATOR;
            message = message + "6745=TestUser" + counter + jfix.FixConstants.SEPARATOR;
        }
        return message;
    }
}
