/*
 * Edits a list of contracts inside a dialog. The table model is filled from the given
 * ArConidExchangePair through ContractLookup, rows are added by the neighbouring SymbolSearchPanel
 * and removed by the two delete actions, and saving writes the rows back into that same pair
 * object. The public static strictMode flag is shared by every panel and changes how adding,
 * deleting, selecting and saving behave; SymbolSearchPanel inverts it on construction when
 * DebugFlags.debugMode is set. The package-level static accessors at the end give companion
 * classes, SymbolSearchPanel among them, access to private members.
 */
package feature.rss.configure;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import jclient.ErrorCodes;

import jfix.ArConidExchangePair;

import jtable.basic.CorporateHotkeyEntry;
import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

import veldaren.ActionButton;

import jutils.ColorUtils;

import trader.action.ActionCallback;
import trader.common.Colors;
import trader.common.ContractLookup;
import trader.common.tag.DateTimeTags;

public class SymbolListEditorPanel extends JPanel
{

	// Fields:
	//
	public static boolean strictMode = false;
	/**
	 * Disposed after a save or discard; SymbolSearchPanel also uses it as the parent of its
	 * blank-symbol warning.
	 */
	private final JDialog dialog;
	/**
	 * Serves both as the source of the initial rows and as the target that onSave clears and
	 * refills, so the caller sees the edited list in the same object.
	 */
	private final ArConidExchangePair contracts;
	private TableCellModel model;
	private final GridTable table;
	/**
	 * Run by onSave only when its needSave test is true.
	 */
	private final Runnable onSave;
	private final SymbolSearchPanel searchPanel;

	// Table actions:
	//
	private final ActionCallback deleteSelectedAction = new DeleteSelectedAction(this, DateTimeTags.DELETE_SELECTED.getText());
	private final ActionCallback deleteAllAction = new DeleteAllAction(this, DateTimeTags.DELETE_ALL.getText());

	// Table buttons:
	//
	private final JButton deleteSelectedButton = new ActionButton(deleteSelectedAction);
	private final JButton deleteAllButton = new ActionButton(deleteAllAction);

	// Construction and initialization:
	//
	public SymbolListEditorPanel(JDialog dialog, ArConidExchangePair contracts, Runnable onSave)
	{
		this.dialog = dialog;
		this.contracts = contracts;
		this.onSave = onSave;

		CorporateHotkeyEntry columns = new CorporateHotkeyEntry();
		columns.add(new TickerListEditingPanel$SymbolColumn(null));

		model = new TableCellModel(columns);
		model.addTableModelListener(new TableChangeListener(this));
		table = new SymbolTable(this, model, model.getColumns().createColumnModel());
		// With single selection, getSelectedRow is the one row that delete and getSelectedContract
		// act on.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setBackground(ColorUtils.TABLE_BACKGROUND);
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setPreferredSize(new Dimension(150, 200));

		Colors.normalizeButtonSize(deleteSelectedButton);
		Colors.normalizeButtonSize(deleteAllButton);
		Colors.equalizePreferredWidth(new Component[] { deleteSelectedButton, deleteAllButton });
		Colors.matchMinimumToPreferred(new Component[] { deleteSelectedButton, deleteAllButton });

		JPanel buttonPanel = Colors.createBoxPanelWith(2, new Component[] {
			deleteSelectedButton, Colors.createGap(),
			deleteAllButton
		});

		// The delete buttons already exist here because they are field initializers, and the
		// search panel's constructor fetches them through the static button accessors.
		searchPanel = new SymbolSearchPanel(this);

		setLayout(new BorderLayout(10, 0));
		add(scrollPane, BorderLayout.CENTER);
		add(searchPanel, BorderLayout.EAST);
		add(Colors.wrapInFlowPanel(buttonPanel, 5, 5, 1), BorderLayout.SOUTH);

		// Loading runs last, once the model and table that addContract relies on are built.
		loadContracts(contracts);
	}

	private void loadContracts(ArConidExchangePair pair)
	{
		// The resolved contracts are handed to a PairLoadCallback bound to this panel.
		ContractLookup.resolve(pair, false, new PairLoadCallback(this)); // Loading pair
	}

	/**
	 * In normal mode the contract is appended unless an equal row exists, the new last row is
	 * selected and true is returned, while a duplicate returns false. In strict mode nothing is
	 * added and the result is whether the contract is already present. Example: with rows [A, B],
	 * adding C gives [A, B, C], selects row 2 and returns true.
	 */
	private boolean addContract(ErrorCodes contract)
	{
		boolean result = model.getRows().contains(contract);

		if (!strictMode)
		{
			if (!result)
			{
				model.addRow(contract);
				int row = table.getRowCount() - 1;
				table.addRowSelectionInterval(row, row);
				return true;
			}

			result = false;
		}

		return result;
	}

	/**
	 * Does nothing when no row is selected, since getSelectedRow is then -1.
	 */
	private void onDeleteSelected()
	{
		int row = table.getSelectedRow();

		if (row >= 0) deleteRow(row);
	}

	private void onDeleteAll()
	{
		// Clears every row, then fires a data-changed event so the table redraws empty.
		model.removeAllRows();
		model.fireTableDataChanged();
	}

	/**
	 * Removes the row and fires a deletion event, then moves the selection. In normal mode it
	 * stays on the same index if a row still sits there, otherwise it goes to the previous row.
	 * Example: with three rows, deleting row 2 leaves two, and 2 is not below 2, so row 1 is
	 * selected. Deleting the only row selects nothing.
	 */
	private void deleteRow(int row)
	{
		boolean strict = strictMode;

		model.removeRow(row);
		model.fireTableRowsDeleted(row, row);

		int rowCount = table.getRowCount();

		if (!strict)
		{
			// Keep the selection on the same row, or on the previous one if the last row was removed
			if (row < rowCount)
			{
				table.addRowSelectionInterval(row, row);
				return;
			}

			// Setting rowCount to 1 turns the check below into row - 1 >= 0, so the previous row
			// is selected only if one exists.
			rowCount = 1;
		}

		// In strict mode the previous row is selected only when the deleted index is at least the
		// remaining row count.
		if (row - rowCount >= 0)
		{
			table.addRowSelectionInterval(row - 1, row - 1);
		}
	}

	/**
	 * Returns the model row at the selected index, or null when nothing is selected or the index
	 * lies past the model's rows. In strict mode the row >= 0 test is skipped and only the upper
	 * bound is checked.
	 */
	private ErrorCodes getSelectedContract()
	{
		ErrorCodes result = null;
		int row = table.getSelectedRow();

		if (strictMode || (row >= 0))
		{
			if (row < model.getRowCount())
			{
				result = (ErrorCodes) model.getRows().get(row);
			}
		}

		return result;
	}

	/**
	 * In normal mode a save is needed when the row count differs from the stored count or any
	 * row's pair is missing from the stored pair. The pair is then cleared and refilled in row
	 * order, the callback runs only if a save was needed, and the dialog closes. Example: stored
	 * {A, B} and rows [B, A] match, so the list is rewritten without calling onSave.
	 */
	private void onSave()
	{
		boolean strict = strictMode;
		int size = contracts.size();
		// In strict mode needSave just records whether the stored list was non-empty.
		boolean needSave = strict ? size != 0 : size != model.getRowCount();

		if (!strict)
		{
			if (!needSave)
			{
				for(Object row: model.getRows())
				{
					ErrorCodes contract = (ErrorCodes) row;
					if (!contracts.contains(contract.toConidExchangePair()))
					{
						needSave = true;
						break;
					}
				}
			}

			contracts.clear();
		}

		for(Object row: model.getRows())
		{
			contracts.add(((ErrorCodes) row).toConidExchangePair());

			// In strict mode the loop ends after the first row is added and returns before both
			// the callback and dispose.
			if (strict) return;
		}

		if (needSave) onSave.run();

		dialog.dispose();
	}

	private void onDiscard()
	{
		dialog.dispose();
	}

    static void saveFrom(SymbolListEditorPanel panel) {
        panel.onSave();
    }

    /** Save of the editor's dialog: the list is written back and the dialog closes. */
    public static void saveEdits(SymbolListEditorPanel panel) {
        panel.onSave();
    }

    static void discardFrom(SymbolListEditorPanel panel) {
        panel.onDiscard();
    }

    static SymbolSearchPanel getSearchPanel(SymbolListEditorPanel panel) {
        return panel.searchPanel;
    }

    static ErrorCodes getSelectedContractFrom(SymbolListEditorPanel panel) {
        return panel.getSelectedContract();
    }

    static TableCellModel getModel(SymbolListEditorPanel panel) {
        return panel.model;
    }

    static void deleteSelectedFrom(SymbolListEditorPanel panel) {
        panel.onDeleteSelected();
    }

    static void deleteAllFrom(SymbolListEditorPanel panel) {
        panel.onDeleteAll();
    }

    static JDialog getDialog(SymbolListEditorPanel panel) {
        return panel.dialog;
    }

    static JButton getDeleteAllButton(SymbolListEditorPanel panel) {
        return panel.deleteAllButton;
    }

    static JButton getDeleteSelectedButton(SymbolListEditorPanel panel) {
        return panel.deleteSelectedButton;
    }

    static boolean addContractFrom(SymbolListEditorPanel panel, ErrorCodes contract) {
        return panel.addContract(contract);
    }
}
