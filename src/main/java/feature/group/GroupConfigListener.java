/*
 * Reacts to a change on a window's group link: stores the link's group in the window
 * configuration, tells the window's observers the old and new group, then notifies the group
 * manager.
 */
package feature.group;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import obtator.jutils.DebugFlags;

class GroupConfigListener implements ChangeListener
{
	final GroupWindow owner;

	GroupConfigListener(final GroupWindow owner)
	{
        this.owner = owner;
	}

	public void stateChanged(final ChangeEvent e)
	{
	    // The old group is read before setGroup below overwrites it, so it can be passed as the
	    // from-group.
	    int guard = GroupWindow.guard;
		WindowConfiguration configuration = owner.getConfiguration();
		WindowGroup group = configuration.getGroup();

		configuration.setGroup(GroupWindow.getGroupLink(owner).getGroup());
		owner.notifyGroupChange(group, GroupWindow.getGroupLink(owner).getGroup());

		WindowGroupManager.getInstance().onWindowGroupEvent(owner);

		if (DebugFlags.enabled)
		{
		    guard++;
		    GroupWindow.guard = guard;
		}
	}
}
