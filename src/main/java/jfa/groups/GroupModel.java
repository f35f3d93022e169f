package jfa.groups;

import jfa.FAController.FAData;

/**
 * The data the group settings edit: the advisor's groups and profiles, and the profile selected in them.
 */
public class GroupModel
{
	private final FAData data;
	private final ProfileSelection profileSelection = new ProfileSelection();

	GroupModel(FAData data)
	{
		this.data = data;
	}

	public FAData getData()
	{
		return this.data;
	}

	public ProfileSelection getProfileSelection()
	{
		return this.profileSelection;
	}
}
