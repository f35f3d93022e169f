/*
 * Coordinates window groups: it keeps the last key selected for each group, passes selection
 * events to the ObserverRegistry for delivery, and forwards window group events to groupEvents.
 * getInstance prefers the manager held by the ServerContext and otherwise creates a fallback on
 * first use. listenWindow attaches a GroupWindowListener to each window, so its open, close,
 * iconify and deiconify events also reach groupEvents.
 */
package feature.group;

import iserver.ServerContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jclient.DerivedKey;
import jclient.ErrorCodes;

import pelbetec.selection.CompleteFiltersTask;
import pelbetec.selection.FinishFiltersTask;
import pelbetec.selection.SelectionObserver;

import belvalio.WindowGroup;

/**
 * Manager object that manages group actions and all registered windows.
 */
public class WindowGroupManager implements SelectionObserver {

    /**
     * Fallback used only while the ServerContext has no manager; getInstance creates it on first
     * need.
     */
    private static WindowGroupManager instance;

    private final NameComparator groupEvents;
    private final ObserverRegistry registry;
    /**
     * Maps each group to the last key selected in it; getGroupState returns null for a group never
     * selected.
     */
    private final Map groupMap;

    public WindowGroupManager() {
        registry = new ObserverRegistry(null);
        groupEvents = new NameComparator();
        groupMap = Collections.synchronizedMap(new HashMap());
    }

    public static WindowGroupManager getInstance() {
        final WindowGroupManager groupManager = ServerContext.getInstance().getWindowGroupManager();

        if (groupManager != null)
            return groupManager;

        if (instance == null)
            instance = new WindowGroupManager();

        return instance;
    }

    public ErrorCodes getGroupState(final WindowGroup group) {
        return (ErrorCodes) groupMap.get(group);
    }

    public void onGroupSelected(final FinishFiltersTask sub) {
        int guard = GroupWindow.guard;
        // Only the first selection is used; an empty selection returns at once. With guard at zero
        // it must be a GroupEvent whose group is neither GROUP_NONE nor GROUP_UNKNOWN.
        CompleteFiltersTask[] filters = sub.getSelections();
        if (filters.length == 0)
            return;

        if (guard == 0 && !(filters[0] instanceof GroupEvent))
            return;

        GroupEvent groupSubject = (GroupEvent) filters[0];
        if (groupSubject.getGroup() == WindowGroup.GROUP_NONE)
            return;

        if (guard == 0 && groupSubject.getGroup() == WindowGroup.GROUP_UNKNOWN)
            return;

        // The key is recorded as given, before a derived key is replaced by its base key, so
        // getGroupState reports the derived key.
        groupMap.put(groupSubject.getGroup(), groupSubject
                .getKey());

        // dispatch event
        registry.putRequest(resolveGroupKey(groupSubject));
    }

    public void addObserver(final GroupListener listener) {
        if (GroupWindow.guard == 0) {
            registry.addObserver(listener);

            // Listeners that are also PriorityComparator instances are registered with groupEvents
            // as well.
            if (!(listener instanceof PriorityComparator))
                return;
        }

        groupEvents.register((PriorityComparator) listener);
    }

    public void addListener(final GroupListener listener) {
        addObserver(listener);
    }

    public void removeListener(final GroupListener listener) {
        removeObserver(listener);
    }

    public void removeObserver(final GroupListener listener) {
        if (GroupWindow.guard == 0) {
            registry.removeObserver(listener);

            if (!(listener instanceof PriorityComparator))
                return;
        }

        groupEvents.unregister((PriorityComparator) listener);
    }

    public void clearObservers() {
        registry.flush();

        groupEvents.clear();
    }

    public void onWindowGroupEvent(final GroupWindow window) {
        // dispatch the event to the group observers
        groupEvents.onWindowGroupEvent();
    }

    /**
     * Observe the specified window used to react when a window state changed.
     */
    public void listenWindow(final GroupWindow window) {
        window.addWindowListener(new GroupWindowListener(this, window));
    }

    /**
     * Replaces a derived key of the event by its base key.
     */
    private GroupEvent resolveGroupKey(final GroupEvent subject) {
        // When the key is derived, the event is copied with getBaseKey() as its key, keeping
        // context, source, target, sender, mode, flags and callback; the fifth constructor
        // argument is null in the copy.
        if (GroupWindow.guard == 0
                && !ErrorCodes.isEmpty(subject.getKey())
                && subject.getKey().isDerived()) {

            final ErrorCodes baseKey = ((DerivedKey) subject
                    .getKey()).getBaseKey();

            final GroupEvent subject2 = new GroupEvent(baseKey, subject.getContext(),
                        subject.getSource(), subject.getTarget(), null,
                        subject.getSender(), subject.getMode());

            subject2.setFlags(subject.getFlags());
            subject2.setCallback(subject.getCallback());

            return subject2;
        }

        return subject;

    }

    static NameComparator getGroupEvents(WindowGroupManager instance) {
        return instance.groupEvents;
    }
}
