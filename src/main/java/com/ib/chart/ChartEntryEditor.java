package com.ib.chart;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * The list of a chart model's saved entries by key: one is selected, the list is refreshed from
 * the model after a change.
 */
class ChartEntryEditor
{
	private final ChartModel model;
	private final DefaultListModel keys = new DefaultListModel();
	private final JList list = new JList( keys);
	private JDialog dialog;

	ChartEntryEditor( ChartModel model)
	{
		this.model = model;
		list.setSelectionMode( ListSelectionModel.SINGLE_SELECTION);
		refresh();
	}

	/** The entry of the selected key, or null when none is selected. */
	Object getSelection()
	{
		Object key = list.getSelectedValue();
		return key == null ? null : model.getEntries().get( key);
	}

	void select( String key)
	{
		list.setSelectedValue( key, true);
	}

	/** Shows the model's keys again, keeping the selected one when it is still there. */
	void refresh()
	{
		Object selected = list.getSelectedValue();
		keys.clear();
		for ( Object key : model.getEntries().keySet() )
			keys.addElement( key);
		if ( selected != null && keys.contains( selected) )
			list.setSelectedValue( selected, true);
	}

	void show( java.awt.Window owner)
	{
		if ( dialog == null )
		{
			dialog = new JDialog( owner);
			dialog.getContentPane().add( new JScrollPane( list), BorderLayout.CENTER);
			dialog.pack();
		}
		refresh();
		dialog.setVisible( true);
	}

	void close()
	{
		if ( dialog != null )
		{
			dialog.dispose();
			dialog = null;
		}
	}
}
