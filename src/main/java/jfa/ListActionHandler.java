package jfa;

import jfa.FAController.FAData;

/**
 * Moves entries between an available and a chosen list; the subclass says what follows a move.
 */
public abstract class ListActionHandler
{
	private final FAData data;
	private final MapListModel availableModel;
	private final MapListModel selectedModel;

	protected ListActionHandler(FAData data, MapListModel availableModel, MapListModel selectedModel)
	{
		this.data = data;
		this.availableModel = availableModel;
		this.selectedModel = selectedModel;
	}

	public FAData getData()
	{
		return this.data;
	}

	/** Moves an available entry to the chosen ones. */
	public void add(Object entry)
	{
		if (this.availableModel.remove(entry))
		{
			this.selectedModel.add(entry);
			onMoved();
		}
	}

	/** Moves a chosen entry back to the available ones. */
	public void remove(Object entry)
	{
		if (this.selectedModel.remove(entry))
		{
			this.availableModel.add(entry);
			onMoved();
		}
	}

	protected abstract void onMoved();
}
