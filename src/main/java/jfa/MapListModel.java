package jfa;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * A list model over advisor entries (groups, profiles), in the order they were given.
 */
public class MapListModel extends AbstractListModel
{
	private final List entries;

	public MapListModel(Collection entries)
	{
		this.entries = entries == null ? new ArrayList() : new ArrayList(entries);
	}

	public int getSize()
	{
		return this.entries.size();
	}

	public Object getElementAt(int index)
	{
		return this.entries.get(index);
	}

	public boolean contains(Object entry)
	{
		return this.entries.contains(entry);
	}

	public void add(Object entry)
	{
		if (!this.entries.contains(entry))
		{
			this.entries.add(entry);
			fireIntervalAdded(this, this.entries.size() - 1, this.entries.size() - 1);
		}
	}

	public boolean remove(Object entry)
	{
		int index = this.entries.indexOf(entry);
		if (index < 0)
		{
			return false;
		}
		this.entries.remove(index);
		fireIntervalRemoved(this, index, index);
		return true;
	}
}
