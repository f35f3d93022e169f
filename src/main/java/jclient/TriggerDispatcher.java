/*
 * Holds a TriggerHost's set of triggerables and processes them. scheduleDue updates the active
 * ones, removes the inactive ones, and queues the collected entries for a TriggerNotifier on the
 * Swing event thread. fireAll removes every triggerable. Each removal updates the triggerable with
 * false, and once the set is empty the host's trigger thread is interrupted and cleared. The
 * static methods give other classes access to the private add, fire and schedule methods.
 */
package jclient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

class TriggerDispatcher {

    public String toString() {
        return triggerables.toString();
    }

    private TriggerDispatcher(TriggerHost owner) {
        this.owner = owner;
        triggerables = new HashSet();
    }

    private void addTriggerable(Triggerable trigger) {
        triggerables.add(trigger);
    }

    /**
     * Loops over a snapshot array so that removing from the set does not disturb the loop. Only
     * the removal that empties the set reaches the thread shutdown in stopIfIdle.
     */
    private void fireAll() {
        boolean halted = ClientApplication.halted;
        Triggerable triggerables_array[] = (Triggerable[]) triggerables.toArray(new Triggerable[triggerables.size()]);
        for (int i = 0; i < triggerables_array.length; i++) {
            Triggerable trigger = triggerables_array[i];
            triggerables.remove(trigger);
            stopIfIdle(trigger);
            if (halted)
                break;
        }

    }

    /**
     * True as soon as any non-null triggerable reports isTriggered; false for an empty set.
     */
    public boolean hasTriggered() {
        boolean halted = ClientApplication.halted;
        Triggerable triggerables_array[] = (Triggerable[]) triggerables.toArray(new Triggerable[triggerables.size()]);
        for (int i = 0; i < triggerables_array.length; i++) {
            Triggerable trigger = triggerables_array[i];
            if (halted)
                return trigger.isTriggered();
            if (trigger != null && trigger.isTriggered())
                return true;
        }

        return false;
    }

    /**
     * Returns true only when an active repeating Alarm was updated. A notifier is queued whenever
     * any entry was collected, removals included. Example: with 2500 triggerables of which 600 are
     * inactive, those 600 always get entries. If they come first in set order, only 1400 active
     * ones fit under the cap and the warning is logged.
     */
    private boolean scheduleDue(boolean isStreamLiveDelivery) {
        boolean halted = ClientApplication.halted;
        boolean event_fired = false;
        int size = triggerables.size();
        Triggerable triggerables_array[] = (Triggerable[]) triggerables.toArray(new Triggerable[size]);
        ArrayList entries = new ArrayList(Math.min(size, MAX_ENTRIES));
        int i = 0;
        for (int k = 0; k < triggerables_array.length; k++) {
            Triggerable trigger = triggerables_array[k];
            boolean removed = false;
            boolean active = trigger.isActive();
            if (halted)
                return active;
            if (active) {
                // Every active triggerable is updated, even one whose entry the cap leaves out.
                trigger.update(isStreamLiveDelivery);
                // a repeating alarm stays registered
                if (trigger instanceof Alarm && ((Alarm) trigger).isRepeating())
                    event_fired = true;
            } else {
                triggerables.remove(trigger);
                stopIfIdle(trigger);
                removed = true;
            }
            // past the limit only removed triggerables are still reported
            if (i < MAX_ENTRIES || removed) {
                entries.add(new TriggerEntry(this, trigger, removed));
                i++;
            }
        }

        if (halted)
            return entries.isEmpty();
        if (!entries.isEmpty()) {
            if (entries.size() < triggerables_array.length)
                jutils.Logger.warn((new StringBuilder()).append("Several triggerables were not processed. We have ").append(triggerables_array.length).append(" triggerables, but limited to process only ").append(MAX_ENTRIES).toString());
            SwingUtilities.invokeLater(new TriggerNotifier(this, entries));
        }
        return event_fired;
    }

    /**
     * Updates the triggerable with false. Then, only when the set is now empty and the host has a
     * trigger thread, it interrupts that thread and sets the host's reference to null.
     */
    private void stopIfIdle(Triggerable trigger) {
        boolean halted = ClientApplication.halted;
        trigger.update(false);
        if (!halted) {
            if (!triggerables.isEmpty())
                return;
        }
        TriggerThread triggerThread = TriggerHost.getTriggerThread(owner);
        if (!halted) {
            if (triggerThread == null)
                return;
            TriggerHost.getTriggerThread(owner).interrupt();
            TriggerHost.setTriggerThread(owner, null);
        }
    }

    TriggerDispatcher(TriggerHost owner, TriggerHostAccess access) {
        this(owner);
    }

    /**
     * Static entry points for the private instance methods, taking the dispatcher as their first
     * argument.
     */
    static void addTriggerable(TriggerDispatcher dispatcher, Triggerable trigger) {
        dispatcher.addTriggerable(trigger);
    }

    static void fireAll(TriggerDispatcher dispatcher) {
        dispatcher.fireAll();
    }

    static boolean scheduleDue(TriggerDispatcher dispatcher, boolean isStreamLiveDelivery) {
        return dispatcher.scheduleDue(isStreamLiveDelivery);
    }

    /**
     * Caps the entries for active triggerables in each scheduleDue pass; removed triggerables are
     * reported even beyond it.
     */
    private static final int MAX_ENTRIES = 2000;
    /**
     * Raw HashSet, so iteration order is unspecified and adding a triggerable that is already
     * present has no effect.
     */
    private final Set triggerables;
    final TriggerHost owner;


}
