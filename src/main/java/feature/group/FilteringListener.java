package feature.group;

import belvalio.WindowGroup;

import jclient.ErrorCodes;

/**
 * A window of a group that takes the contracts selected in the other windows of its group: the
 * registry hands it each event with a callback that it calls once the window has applied it.
 */
public interface FilteringListener extends GroupListener {

	void applyFilter(GroupEvent event, FilterCallback callback);

	Object getOwner();

	WindowGroup getWindowGroup();

	boolean accepts(ErrorCodes contract);
}
