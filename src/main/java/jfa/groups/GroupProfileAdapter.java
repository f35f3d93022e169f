/*
 * Connects the shared profile selector to one FAData group. Adding or removing a profile is passed
 * straight to that FAData. The available and selected list models wrap that FAData's available and
 * selected collections. List actions go to a GroupListActionHandler built from the same FAData and
 * both models.
 */
package jfa.groups;

import jfa.FAController.FAData;
import jfa.ListActionHandler;
import jfa.MapListModel;
import jfa.profiles.ProfileAdapter;
import trader.cm.ProfileRecord;

class GroupProfileAdapter extends ProfileAdapter
{
	final GroupSettingsPanel panel;
	
	GroupProfileAdapter(GroupSettingsPanel panel) 
	{
		super();

		this.panel = panel;
	}

	/** Called when a profile is added. */
	@Override
	protected void addProfile(FAData scroll, ProfileRecord profile)
	{
		scroll.addProfile( profile);
	}
	
	@Override
	protected void removeProfile(FAData scroll, ProfileRecord profile)
	{
		scroll.removeProfile( profile);
	}

	@Override
	protected ListActionHandler createListActionHandler(FAData scroll,MapListModel availableModel, MapListModel selectedModel)
	{
		// The handler gets the same FAData as the models, so its list actions work on the group
		// whose lists it shows.
		return new GroupListActionHandler(scroll, availableModel, selectedModel);
	}
	
	@Override
	protected MapListModel createAvailableModel(FAData fa)
	{
		return new MapListModel( fa.getAvailable());
	}

	@Override
	protected MapListModel createSelectedModel(FAData fa)
	{
		return new MapListModel( fa.getSelected());
	}
	
}
