package jfa.profiles;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jfa.FAController.FAData;
import jfa.ListActionHandler;
import jfa.MapListModel;

import ji18n.Language;

import trader.cm.ProfileRecord;

/**
 * Two lists of allocation profiles, the available ones and the chosen ones, with Add and Remove
 * between them. The subclass says where a change goes and which entries each list starts with.
 */
public abstract class ProfileAdapter extends JPanel
{
	private final JList availableList = new JList();
	private final JList selectedList = new JList();
	private FAData data;
	private ListActionHandler handler;

	protected ProfileAdapter()
	{
		super(new BorderLayout(5, 5));
		JPanel lists = new JPanel(new GridLayout(1, 2, 10, 0));
		JScrollPane available = new JScrollPane(this.availableList);
		available.setBorder(BorderFactory.createTitledBorder(Language.get("Available_Profiles")));
		JScrollPane selected = new JScrollPane(this.selectedList);
		selected.setBorder(BorderFactory.createTitledBorder(Language.get("Selected_Profiles")));
		lists.add(available);
		lists.add(selected);
		JPanel buttons = new JPanel();
		buttons.setLayout(new BoxLayout(buttons, BoxLayout.PAGE_AXIS));
		JButton add = new JButton(Language.get("Add"));
		add.setName("add");
		add.addActionListener(e -> addSelected());
		JButton remove = new JButton(Language.get("Remove"));
		remove.setName("remove");
		remove.addActionListener(e -> removeSelected());
		buttons.add(add);
		buttons.add(remove);
		add(lists, BorderLayout.CENTER);
		add(buttons, BorderLayout.EAST);
	}

	protected abstract void addProfile(FAData data, ProfileRecord profile);

	protected abstract void removeProfile(FAData data, ProfileRecord profile);

	protected abstract ListActionHandler createListActionHandler(FAData data, MapListModel availableModel, MapListModel selectedModel);

	protected abstract MapListModel createAvailableModel(FAData data);

	protected abstract MapListModel createSelectedModel(FAData data);

	/** Fills both lists from the data. */
	public void load(FAData data)
	{
		this.data = data;
		MapListModel available = createAvailableModel(data);
		MapListModel selected = createSelectedModel(data);
		this.handler = createListActionHandler(data, available, selected);
		this.availableList.setModel(available);
		this.selectedList.setModel(selected);
	}

	/** Fills the lists again from the data last loaded, dropping the list selections. */
	public void reset()
	{
		if (this.data != null)
		{
			load(this.data);
		}
	}

	public JList getAvailableList()
	{
		return this.availableList;
	}

	public JList getSelectedList()
	{
		return this.selectedList;
	}

	/** Chooses the profiles selected in the available list. */
	public void addSelected()
	{
		if (this.handler == null)
		{
			return;
		}
		List values = this.availableList.getSelectedValuesList();
		for (Iterator i = values.iterator(); i.hasNext();)
		{
			ProfileRecord profile = (ProfileRecord) i.next();
			addProfile(this.data, profile);
			this.handler.add(profile);
		}
	}

	/** Gives back the profiles selected in the chosen list. */
	public void removeSelected()
	{
		if (this.handler == null)
		{
			return;
		}
		List values = this.selectedList.getSelectedValuesList();
		for (Iterator i = values.iterator(); i.hasNext();)
		{
			ProfileRecord profile = (ProfileRecord) i.next();
			removeProfile(this.data, profile);
			this.handler.remove(profile);
		}
	}
}
