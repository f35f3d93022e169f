package feature.group;

import jclient.ErrorCodes;

import belvalio.WindowGroup;

import pelbetec.selection.CompleteFiltersTask;
import pelbetec.selection.FinishFiltersTask;

import veldaren.wintab.WintabHost;
import veldaren.wintab.WintabSelection;

/**
 * Links the tabs of a window group: a registered tab hears the group's contract, and the contract
 * a tab selects goes to the other windows of its group.
 */
public class GroupManager implements GroupListener, WintabSelection.Listener {

    private static final GroupManager INSTANCE = new GroupManager();

    public static GroupManager getInstance() {
        return INSTANCE;
    }

    public void register(GroupListener window) {
        WindowGroupManager.getInstance().addObserver(window);
    }

    public void unregister(GroupListener window) {
        WindowGroupManager.getInstance().removeObserver(window);
    }

    /** A tab in a window group that selects a contract tells the group. */
    public void onSelectionChanged(WintabSelection selection) {
        ErrorCodes contract = selection.getContract();
        WintabHost host = selection.getContext().getHost();
        if (ErrorCodes.isEmpty(contract) || !(host instanceof GroupListener)) {
            return;
        }
        WindowGroup group = ((GroupListener) host).getWindowGroup();
        if (!WindowGroup.isValid(group)) {
            return;
        }
        GroupEvent event = new GroupEvent(contract, null, null, group, host, null);
        WindowGroupManager.getInstance().onGroupSelected(new FinishFiltersTask(new CompleteFiltersTask[] { event }, null, host));
    }

    public Object getOwner() {
        return this;
    }

    public WindowGroup getWindowGroup() {
        return WindowGroup.GROUP_NONE;
    }

    public boolean accepts(ErrorCodes contract) {
        return false;
    }
}
