/*
 * Side panel of the list editor for finding contracts by symbol. The text field's Enter key and
 * the tag button share one NewSymbolListener. onNewSymbol opens a ContractSelector on the trimmed
 * text with selectionListener as receiver. addSecurities turns each chosen SecurityDefinition into
 * a contract through the application's ContractFactory and adds it to the owning
 * SymbolListEditorPanel. The add button stays disabled until setSelectedContract receives a
 * non-null contract. Like the editor, this panel reads the shared strictMode flag.
 */
package feature.rss.configure;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.ClientApplication;
import jclient.ContractFactory;
import jclient.ContractSelector;
import jclient.ErrorCodes;
import jclient.selectmenu.ContractMenuFlavour;

import jsecdef.Contract2;
import jsecdef.SecurityDefinition;
import jsecdef.SecurityDefinitionCallback;

import veldaren.ActionButton;
import veldaren.FinishFiltersTask;

import jutils.Logger;

import trader.action.ActionCallback;
import trader.common.Colors;
import trader.common.tag.DateTimeTags;
import trader.common.tag.TagButton;
import trader.common.tag.TagLabel;

import obtator.jutils.DebugFlags;

public class SymbolSearchPanel extends JPanel
{
	private final JTextField symbolField = new JTextField();
	private final ActionCallback addTickerAction = new AddTickerAction(this, DateTimeTags.ADD_TICKER.getText());
	private final ActionCallback searchAction = new SearchNewsAction(this, DateTimeTags.SEARCH_NEWS.getText());
	private final JButton addButton = new ActionButton(addTickerAction);
	private final JButton searchButton = new ActionButton(searchAction);
	private final SecurityDefinitionCallback selectionListener = new ContractSelectionListener(this);
	/**
	 * The list editor that receives added contracts and that owns the dialog and delete buttons
	 * used here.
	 */
	final SymbolListEditorPanel owner;

	// Construction and initialization:
	//
	public SymbolSearchPanel(SymbolListEditorPanel listEditor)
	{
		super();

		// Read before the debug toggle at the end of the constructor, which sets the flag from
		// this saved value.
		boolean strict = SymbolListEditorPanel.strictMode;

		owner = listEditor;


		// Symbol field:
		//
		JTextField field = symbolField;

		// Add/Search buttons:
		//
		JButton button;
		JButton button2;

		// Starts with the add button disabled because no contract is selected yet.
		setSelectedContract(null);
		JPanel northPanel = new JPanel(new GridLayout(1, 2, 4, 0));
		JPanel symbolPanel = new JPanel(new GridLayout(1, 2));
		symbolPanel.add(new TagLabel("Symbol", ":"));
		symbolPanel.add(field);
		northPanel.add(symbolPanel);
		button2 = new TagButton("Add_Ticker", true);
		northPanel.add(button2);

		// Eight equal grid rows hold six components, so the last two rows stay empty below the
		// buttons.
		JPanel panel = new JPanel(new GridLayout(8, 1, 0, 7));
		panel.add(Colors.createSpacer());
		panel.add(northPanel);
		panel.add(Colors.createSpacer());
		button = addButton;
		panel.add(button);
		button = searchButton;
		panel.add(button);
		panel.add(Colors.createSpacer());

		// Assign action listeners:
		//
		NewSymbolListener newSymbolListener = new NewSymbolListener(this);
		button2.addActionListener(newSymbolListener);
		field.addActionListener(newSymbolListener);

		// Register the buttons:
		//
		FinishFiltersTask filters = new FinishFiltersTask();

		// Five buttons are collected, including the owning editor's two delete buttons, before
		// apply is called once.
		filters.addComponent(button2);
		filters.addComponent(addButton);
		filters.addComponent(searchButton);
		filters.addComponent(SymbolListEditorPanel.getDeleteAllButton(listEditor));
		filters.addComponent(SymbolListEditorPanel.getDeleteSelectedButton(listEditor));

		filters.apply();

		// Layout:
		//
		setLayout(new BorderLayout());
		setBorder(Colors.createBorder());

		add(panel, BorderLayout.NORTH);

		// Each construction in debug mode inverts the static flag for every editor, so successive
		// panels switch strict mode on and off in turn.
		if (DebugFlags.debugMode)
		{
			SymbolListEditorPanel.strictMode = !strict;
		}
	}

	/**
	 * In strict mode this does nothing. Otherwise a blank field shows a warning over the owner's
	 * dialog and stops, and any other text is trimmed and passed to the selector, with the field
	 * itself passed as well.
	 */
	private void onNewSymbol()
	{
		boolean strict = SymbolListEditorPanel.strictMode;
		boolean blank = Logger.isBlank(symbolField.getText());

		if (!strict)
		{
			// Check for blank symbol box
			//
			if (blank)
			{
				Logger.showWarning(SymbolListEditorPanel.getDialog(owner), DateTimeTags.EMPTY_SYMBOL.getText());
				return;
			}

			// Bring up contract selector
			//
			ContractSelector.show(symbolField.getText().trim(), selectionListener, symbolField, ContractMenuFlavour.COMPANY_SELECTOR_FOR_NEWS);
		}
	}

	/**
	 * Each security is converted through the application-wide ContractFactory and offered to the
	 * owner, which skips already-listed contracts in normal mode. The field is cleared only after
	 * all securities were offered. In strict mode only the first is offered and the field keeps
	 * its text. Example: in normal mode, two securities with one already listed add one row and
	 * clear the field.
	 */
	private void addSecurities(Contract2 securities)
	{
		boolean strict = SymbolListEditorPanel.strictMode;
		ContractFactory dataSource = ClientApplication.getInstance().getContractFactory();

		for(int index = 0; index < securities.size(); ++index)
		{
			SecurityDefinition contract = securities.get(index);

			ErrorCodes actualContract = dataSource.createContract(contract);

			SymbolListEditorPanel.addContractFrom(owner, actualContract);
			if (strict){
				return;
			}
		}

		symbolField.setText("");
	}

	// Enabling/Disabling:
	//
	public void setSelectedContract(ErrorCodes selectedContract)
	{
		addButton.setEnabled(selectedContract != null);
	}

    static void addSecuritiesFrom(SymbolSearchPanel panel, Contract2 securities) {
        panel.addSecurities(securities);
    }

    static void onNewSymbolFrom(SymbolSearchPanel panel) {
        panel.onNewSymbol();
    }
}
