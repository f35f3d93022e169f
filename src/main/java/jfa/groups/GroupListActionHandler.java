package jfa.groups;

import jfa.FAController.FAData;
import jfa.ListActionHandler;
import jfa.MapListModel;

/**
 * Moves profiles between the group's available and chosen lists and tells the data's listeners.
 */
class GroupListActionHandler extends ListActionHandler
{
	GroupListActionHandler(FAData data, MapListModel availableModel, MapListModel selectedModel)
	{
		super(data, availableModel, selectedModel);
	}

	@Override
	protected void onMoved()
	{
		getData().refresh();
	}
}
