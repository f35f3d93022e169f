package feature.greekportfolio;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import ji18n.Language;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.SecDefCallback;
import jclient.SecDefHandler;

import jfix.ContractSpec;
import jfix.SecurityType;

import jsecdef.SecDefResponse;
import jsecdef.SecurityDefinition;

import jutils.Logger;

/**
 * The options of the underlying, as the server lists them; Add puts the selected ones into the
 * portfolio, bought or sold one contract each (the portfolio's quantity field changes it).
 */
class ListPanel extends JPanel
{
	private final GreekPortfolioModel model;
	private final DefaultListModel entries = new DefaultListModel();
	private final JList list = new JList(entries);
	private final JComboBox side = new JComboBox(new String[] { Language.get("Buy"), Language.get("Sell") });
	private final JButton add = new JButton(Language.get("Add"));
	private final JLabel status = new JLabel();

	ListPanel(final GreekPortfolioModel model)
	{
		super(new BorderLayout());
		this.model = model;
		add(new JScrollPane(list), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(side);
		buttons.add(add);
		buttons.add(status);
		add(buttons, BorderLayout.SOUTH);
		add.addActionListener(new ActionListener()
		{
			public void actionPerformed(final ActionEvent e)
			{
				addSelected(side.getSelectedIndex() == 0 ? 1 : -1);
			}
		});
	}

	/** Asks the server for the options of the underlying's symbol. */
	void load(final ClientApplication app)
	{
		final ErrorCodes underlying = model.getUnderlying();
		if (app == null || underlying == null || underlying.getSymbol() == null)
		{
			return;
		}
		status.setText(Language.get("Loading"));
		ContractSpec spec = new ContractSpec();
		spec.setSymbol(underlying.getSymbol());
		spec.setSecType(SecurityType.OPTION);
		app.getSecDefRequester().request(spec, new SecDefHandler()
		{
			public void process(final SecDefResponse response, final ClientApplication clientApp, final SecDefCallback callback)
			{
				final List defs = response.getSecDefs();
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						setOptions(defs);
					}
				});
			}
		});
	}

	void setOptions(final List defs)
	{
		entries.clear();
		for (Object o : defs)
		{
			SecurityDefinition def = (SecurityDefinition) o;
			if (def.getSecType() != null && def.getSecType().isOption())
			{
				entries.addElement(new ListEntry(this, def, model.getUnderlying()));
			}
		}
		status.setText(entries.size() + " " + Language.get("options"));
		Logger.info("greek portfolio: " + entries.size() + " options of " + model.getUnderlying().getSymbol());
	}

	int getEntryCount()
	{
		return entries.size();
	}

	ListEntry getEntry(final int index)
	{
		return (ListEntry) entries.get(index);
	}

	JList getList()
	{
		return list;
	}

	/** Puts the selected options into the portfolio with the quantity; one already in it is changed by it. */
	void addSelected(final int quantity)
	{
		for (Object o : list.getSelectedValuesList())
		{
			model.add((ListEntry) o, quantity);
		}
	}

	static GreekPortfolioModel getModel(final ListPanel panel)
	{
		return panel.model;
	}

	/** An entry has a new row: the portfolio is worked out again when it holds the entry. */
	static void entryUpdated(final ListPanel panel, final ListEntry entry)
	{
		panel.model.entryUpdated(entry);
	}
}
