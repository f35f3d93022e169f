package jcolumn;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

import java.util.List;

import belvalio.Settings;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jtable.basic.GridTable;

/**
 * The quote monitor page: a symbol field to add contract rows (each subscribed to market data),
 * the table of rows, and the column menu on the header (right click: show or hide a column, reset
 * the columns, open the column chooser; a row's context menu opens it too). Dragging a header
 * reorders the columns. The layout is kept in the settings.
 */
public class QuoteMonitorPanel extends JPanel implements pelbetec.selection.SelectionSource {
	private final ClientApplication app;
	private final Layout layout;
	private QuoteMonitorModel model;
	private GridTable table;
	private final JScrollPane scroll = new JScrollPane();
	private final JTextField symbolField = new JTextField(8);
	private QuoteMonitorHotkeys hotkeys;

	public QuoteMonitorPanel(ClientApplication app) {
		super(new BorderLayout());
		this.app = app;
		this.layout = QuoteColumns.quoteSet().newLayout();
		Settings settings = app.settings();
		layout.applySettings(settings.getValue(layout.settingsKey()));
		JPanel top = new JPanel();
		top.add(new JLabel("Symbol"));
		top.add(symbolField);
		JButton add = new JButton("Add");
		top.add(add);
		add.addActionListener(e -> addFromField());
		JButton products = new JButton("Products");
		top.add(products);
		products.addActionListener(e -> app.service(trader.common.factory.ApplicationFactory.class).getProdChooser().open(new ProductPicker()));
		JButton histogram = new JButton("Histogram");
		top.add(histogram);
		// the price histogram of the selected row's contract
		histogram.addActionListener(e -> {
			if (selectedContract() != null) {
				jclient.PriceHistogramPanel.openWindow(app, selectedContract());
			}
		});
		symbolField.addActionListener(e -> addFromField());
		add(top, BorderLayout.NORTH);
		add(scroll, BorderLayout.CENTER);
		rebuild();
		hotkeys = new QuoteMonitorHotkeys(app, this);
		hotkeys.install();
	}

	public QuoteMonitorHotkeys getHotkeys() {
		return hotkeys;
	}

	/** Opens a quote monitor page in a window of its own (the main window's menu calls this). */
	public static javax.swing.JFrame openWindow(ClientApplication app) {
		QuoteWindow frame = new QuoteWindow();
		frame.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		QuoteMonitorPanel panel = new QuoteMonitorPanel(app);
		frame.getContentPane().add(panel);
		panel.window = frame;
		frame.panel = panel;
		feature.group.WindowGroupManager.getInstance().addObserver(panel.follower);
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosed(java.awt.event.WindowEvent e) {
				feature.group.WindowGroupManager.getInstance().removeObserver(panel.follower);
				closeDeepBooks(panel.release(panel.model.contracts().toArray(new ErrorCodes[0])));
			}
		});
		frame.setSize(900, 300);
		frame.setLocationRelativeTo(ClientApplication.getMainFrame());
		frame.setVisible(true);
		return frame;
	}

	/** The quote monitor's window: a group window, its colour button in the status bar. */
	public static class QuoteWindow extends feature.group.GroupWindow implements trader.common.data.table.TableOwner {
		public QuoteWindow() {
			super(null, "Quote Monitor", null, null, null, true, false);
			// the quote monitors are the main panel's table pages
			obtator.jutils.WindowManager.getInstance().register(ClientApplication.getInstance() == null ? 0 : ClientApplication.getInstance().getMainPanel().getId(), this);
		}

		public GridTable getTable() {
			return panel == null ? null : panel.getTable();
		}

		public trader.common.tag.ColumnTag getTagKey() {
			return new trader.common.tag.ColumnTag("quote");
		}

		QuoteMonitorPanel panel;

		public QuoteMonitorPanel getPanel() {
			return panel;
		}

		/** The rows, kept with the window in the layout: conid, symbol, type, exchange and currency of each. */
		public String saveContent() {
			StringBuilder rows = new StringBuilder();
			for (ErrorCodes c : panel.model.contracts()) {
				rows.append(rows.length() > 0 ? ";" : "").append(c.getConid()).append(',').append(c.getSymbol()).append(',')
						.append(c.getSecurityType() == null ? "" : c.getSecurityType().getKey()).append(',')
						.append(c.getExchange() == null ? "" : c.getExchange()).append(',').append(c.getCurrency() == null ? "" : c.getCurrency());
			}
			return rows.toString();
		}

		/** Adds the saved rows again, each subscribed to market data. */
		public void restoreContent(String content) {
			if (content == null || content.length() == 0) {
				return;
			}
			for (String row : content.split(";")) {
				String[] f = row.split(",", -1);
				jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
				def.setConid(Integer.parseInt(f[0]));
				def.setSymbol(f[1]);
				def.setSecType(jfix.SecurityType.parse(f[2]));
				def.setExchange(f[3]);
				def.setCurrency(f[4]);
				ErrorCodes contract = panel.app.getContractFactory().create(def);
				contract.subscription().setActive(true);
				panel.model.addContract(panel.app, contract);
				panel.subscribeRows(new ErrorCodes[] { contract });
			}
		}
	}

	private QuoteWindow window;
	private boolean following;
	final Follower follower = new Follower();

	/** Tells the windows of this window's colour group the contract of the selected row. */
	private void rowSelected() {
		ErrorCodes contract = selectedContract();
		// the selected contract is the one the View menu's Chart item charts
		app.register(ErrorCodes.class, contract);
		if (following || window == null || contract == null) {
			return;
		}
		feature.group.GroupEvent event = new feature.group.GroupEvent(contract, null, null, window.getWindowGroup(), window, null);
		feature.group.WindowGroupManager.getInstance().onGroupSelected(new pelbetec.selection.FinishFiltersTask(
				new pelbetec.selection.CompleteFiltersTask[] { event }, null, window));
	}

	public ErrorCodes selectedContract() {
		int row = table.getSelectedRow();
		return row < 0 ? null : model.contractAt(table.convertRowIndexToModel(row));
	}

	/** The contracts of the selected rows, as the hotkeys and the simulation console see them. */
	public pelbetec.selection.Selection getSelection() {
		List<pelbetec.selection.SelectionItem> items = new java.util.ArrayList<pelbetec.selection.SelectionItem>();
		for (int row : table.getSelectedRows()) {
			if (model.contractAt(table.convertRowIndexToModel(row)) != null) {
				items.add(new pelbetec.selection.SelectionItem(model.contractAt(table.convertRowIndexToModel(row)), null, this));
			}
		}
		return new pelbetec.selection.Selection(this, items.toArray(new pelbetec.selection.SelectionItem[items.size()]));
	}

	public java.awt.Component getTarget() {
		return this;
	}

	/** Removes the selected rows; the market data of their contracts is cancelled. */
	public void removeSelectedRows() {
		int[] rows = table.getSelectedRows();
		int[] indexes = new int[rows.length];
		for (int i = 0; i < rows.length; i++) {
			indexes[i] = table.convertRowIndexToModel(rows[i]);
		}
		java.util.Arrays.sort(indexes);
		ErrorCodes[] removed = new ErrorCodes[indexes.length];
		for (int i = indexes.length - 1; i >= 0; i--) {
			removed[i] = model.contractAt(indexes[i]);
			model.removeRow(indexes[i]);
			if (removed[i] != null) {
				app.tickerRows().remove(removed[i]);
			}
		}
		model.fireTableDataChanged();
		List<ErrorCodes> released = new java.util.ArrayList<ErrorCodes>(java.util.Arrays.asList(removed));
		released.removeAll(java.util.Collections.singleton(null));
		closeDeepBooks(release(released.toArray(new ErrorCodes[0])));
	}

	/** The deep books of the contracts close: their places under the limit are free again. */
	private static void closeDeepBooks(List<ErrorCodes> contracts) {
		for (ErrorCodes contract : contracts) {
			contract.getDeepBook().unsubscribe();
		}
	}

	/** Moves the selected row up (-1) or down (1) one place; it stays selected. */
	public void moveSelectedRow(int by) {
		int view = table.getSelectedRow();
		int from = view < 0 ? -1 : table.convertRowIndexToModel(view);
		if (from < 0 || from + by < 0 || from + by >= model.getRowCount()) {
			return;
		}
		model.getRows().add(from + by, model.getRows().remove(from));
		model.fireTableDataChanged();
		int row = table.convertRowIndexToView(from + by);
		table.setRowSelectionInterval(row, row);
	}

	/** Copies the selected rows' contracts to the clipboard (as a drag does); a cut removes the rows too. */
	public void copySelectedRows(boolean cut) {
		javax.swing.TransferHandler.getCopyAction().actionPerformed(new java.awt.event.ActionEvent(table, java.awt.event.ActionEvent.ACTION_PERFORMED, "copy"));
		if (cut) {
			removeSelectedRows();
		}
	}

	/** Gives the contracts on the clipboard their rows (as a drop does). */
	public void pasteRows() {
		javax.swing.TransferHandler.getPasteAction().actionPerformed(new java.awt.event.ActionEvent(table, java.awt.event.ActionEvent.ACTION_PERFORMED, "paste"));
	}

	/** Asks for a symbol and adds its contract's row, as the symbol field does. */
	public void askSymbol() {
		String symbol = javax.swing.JOptionPane.showInputDialog(this, "Symbol");
		if (symbol != null && symbol.trim().length() > 0) {
			searchSymbol(symbol.trim().toUpperCase());
		}
	}

	/** The monitors shown now: a contract dropped from one onto another is in both. */
	private static final java.util.Set<QuoteMonitorPanel> shown = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<QuoteMonitorPanel, Boolean>());

	/** Cancels the market data of the contracts that no other shown monitor has a row of; those are returned. */
	private List<ErrorCodes> release(ErrorCodes[] contracts) {
		List<ErrorCodes> unused = new java.util.ArrayList<ErrorCodes>(java.util.Arrays.asList(contracts));
		synchronized (shown) {
			for (QuoteMonitorPanel other : shown) {
				if (other != this) {
					unused.removeAll(other.model.contracts());
				}
			}
		}
		for (ErrorCodes contract : contracts) {
			if (!unused.contains(contract)) {
				app.tickerRows().add(contract);
			}
		}
		app.unsubscribe(unused.toArray(new ErrorCodes[0]));
		return unused;
	}

	/** The contract's row is taken out and the other contract gets a selected row. */
	public void replace(ErrorCodes contract, ErrorCodes other) {
		int index = model.rowOf(contract);
		if (index >= 0) {
			model.removeRow(index);
			app.tickerRows().remove(contract);
			model.fireTableDataChanged();
			closeDeepBooks(release(new ErrorCodes[] { contract }));
		}
		follow(other);
	}

	/** Selects the row of the contract, adding a row for it when there is none. */
	public void follow(ErrorCodes contract) {
		int index = -1;
		for (int i = 0; i < model.getRowCount() && index < 0; i++) {
			ErrorCodes c = model.contractAt(i);
			if (c != null && (c.getConid() != 0 ? c.getConid() == contract.getConid()
					: c.isCombo() || contract.isCombo() ? c.isCombo() && contract.isCombo() && c.getLegs().getComboKey().equals(contract.getLegs().getComboKey())
					: java.util.Objects.equals(c.getSymbol(), contract.getSymbol()))) {
				index = i;
			}
		}
		following = true;
		try {
			if (index < 0) {
				contract.subscription().setActive(true);
				model.addContract(app, contract);
				subscribeRows(new ErrorCodes[] { contract });
				index = model.getRowCount() - 1;
			}
			int row = table.convertRowIndexToView(index);
			table.setRowSelectionInterval(row, row);
		} finally {
			following = false;
		}
	}

	/** Follows the contracts selected in the other windows of its colour group. */
	class Follower implements feature.group.FilteringListener {
		public void applyFilter(feature.group.GroupEvent event, feature.group.FilterCallback callback) {
			follow(event.getKey());
			callback.onOK();
		}

		public Object getOwner() {
			return window;
		}

		public belvalio.WindowGroup getWindowGroup() {
			return window == null ? belvalio.WindowGroup.GROUP_NONE : window.getWindowGroup();
		}

		public boolean accepts(ErrorCodes contract) {
			return contract != null;
		}
	}

	public QuoteMonitorModel getModel() {
		return model;
	}

	public GridTable getTable() {
		return table;
	}

	public Layout getColumnLayout() {
		return layout;
	}

	private void addFromField() {
		String symbol = symbolField.getText().trim().toUpperCase();
		if (symbol.length() > 0) {
			searchSymbol(symbol);
			symbolField.setText("");
		}
	}

	/**
	 * Asks the server for the symbol's contracts; the one found (or the one picked of several) is
	 * added, an unknown symbol shows the no-contract message.
	 */
	public void searchSymbol(String symbol) {
		jfix.ContractSpec spec = new jfix.ContractSpec();
		spec.setSymbol(symbol);
		spec.setExchange("SMART");
		app.getSecDefRequester().request(spec, new trader.common.data.SecDefProcessor(null,
				contracts -> javax.swing.SwingUtilities.invokeLater(() -> addPicked(contracts)),
				() -> jutils.Logger.showMessage(this, ji18n.Language.format("RStkSDefReg_Inf", new String[] { symbol }))));
	}

	private void addPicked(ErrorCodes[] contracts) {
		ErrorCodes contract = contracts[0];
		if (contracts.length > 1) {
			String[] names = new String[contracts.length];
			for (int i = 0; i < names.length; i++) {
				names[i] = contracts[i].getSymbol() + " " + contracts[i].getSecurityType() + " " + contracts[i].getExchange() + " (" + contracts[i].getConid() + ")";
			}
			Object picked = javax.swing.JOptionPane.showInputDialog(this, "Contract", "Select contract",
					javax.swing.JOptionPane.QUESTION_MESSAGE, null, names, names[0]);
			if (picked == null) {
				return;
			}
			contract = contracts[java.util.Arrays.asList(names).indexOf(picked)];
		}
		contract.subscription().setActive(true);
		model.addContract(app, contract);
		subscribeRows(new ErrorCodes[] { contract });
	}

	/** Picks products for this monitor: their contracts get their rows here. */
	class ProductPicker implements jsecdef.ChooserListener {
		public void onContractsChosen(jclient.ProductListPanel pl, jsecdef.Contract2 pids, jclient.ProductGroupCallback cb) {
			new trader.common.data.SecDefProcessor(null,
					contracts -> javax.swing.SwingUtilities.invokeLater(() -> {
						for (ErrorCodes contract : contracts) {
							follow(contract);
						}
					}), () -> {}).process(new jsecdef.SecDefReply(pids), jclient.Session.current(), null);
		}

		public java.awt.Window getOwnerWindow() {
			return javax.swing.SwingUtilities.getWindowAncestor(QuoteMonitorPanel.this);
		}
	}

	/** Adds a row for the symbol's contract and subscribes it to market data. */
	public ErrorCodes addSymbol(String symbol) {
		ErrorCodes contract = new ErrorCodes();
		contract.setSymbol(symbol);
		contract.setSecurityType(jfix.SecurityType.STOCK);
		contract.subscription().setActive(true);
		model.addContract(app, contract);
		subscribeRows(new ErrorCodes[] { contract });
		return contract;
	}

	/** Builds the table again for the layout's columns, keeping the rows. */
	private void rebuild() {
		QuoteMonitorModel old = model;
		if (old != null) {
			old.stop();
		}
		model = new QuoteMonitorModel(app, layout);
		if (old != null) {
			for (ErrorCodes contract : old.contracts()) {
				model.addContract(null, contract);
			}
		}
		table = new jclient.CustomTable(null, model, model.getColumns().getColumnModel());
		// rows drag out as contracts; contracts dropped anywhere on the table get their row here
		table.setDragEnabled(true);
		table.setFillsViewportHeight(true);
		table.setTransferHandler(new QuoteDropHandler());
		installPopup((jclient.CustomTable) table);
		// Delete removes the selected rows
		table.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_DELETE, 0), "removeRows");
		table.getActionMap().put("removeRows", new javax.swing.AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				removeSelectedRows();
			}
		});
		table.getSelectionModel().addListSelectionListener(e -> {
			if (!e.getValueIsAdjusting()) {
				rowSelected();
			}
		});
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				popup(e);
			}

			public void mouseReleased(MouseEvent e) {
				popup(e);
			}
		});
		table.getColumnModel().addColumnModelListener(new TableColumnModelListener() {
			public void columnMoved(TableColumnModelEvent e) {
				if (e.getFromIndex() != e.getToIndex()) {
					layout.moveColumn(e.getFromIndex(), e.getToIndex());
					save();
				}
			}

			public void columnAdded(TableColumnModelEvent e) {
			}

			public void columnRemoved(TableColumnModelEvent e) {
			}

			public void columnMarginChanged(ChangeEvent e) {
			}

			public void columnSelectionChanged(ListSelectionEvent e) {
			}
		});
		scroll.setViewportView(table);
		model.start();
		revalidate();
	}

	private void popup(MouseEvent e) {
		if (e.isPopupTrigger()) {
			columnMenu().show(e.getComponent(), e.getX(), e.getY());
		}
	}

	/** The column menu: one check item per column of the set, and Reset Columns. */
	public JPopupMenu columnMenu() {
		JPopupMenu menu = new JPopupMenu();
		for (Column column : layout.getAllColumns()) {
			boolean shown = layout.getVisibleColumns().contains(column);
			JCheckBoxMenuItem item = new JCheckBoxMenuItem(column.getHeaderText(), shown);
			item.setEnabled(!column.isRequired());
			item.addActionListener(e -> {
				if (item.isSelected()) {
					layout.addColumn(column);
				} else {
					layout.removeColumn(column);
				}
				columnsChanged();
			});
			menu.add(item);
		}
		menu.addSeparator();
		JMenuItem reset = new JMenuItem("Reset Columns");
		reset.addActionListener(e -> {
			layout.reset();
			columnsChanged();
		});
		menu.add(reset);
		menu.add(chooserItem(null));
		return menu;
	}

	/** The table's context menu, with the column chooser for the column under the mouse added. */
	private void installPopup(jclient.CustomTable table) {
		jclient.popup.PopupTrigger trigger = new jclient.popup.PopupTrigger(table) {
			public JPopupMenu createMenu(int modelColumn) {
				JPopupMenu menu = super.createMenu(modelColumn);
				menu.addSeparator();
				menu.add(chooserItem(columnAt(modelColumn)));
				// the option combo builder on the selected row's contract, as the underlying
				JMenuItem combo = new JMenuItem("Option Combo...");
				ErrorCodes selected = selectedContract();
				combo.setEnabled(selected != null && selected.getSecType() != null && !selected.getSecType().isOption()
						&& selected.getSecType() != jfix.SecurityType.COMBO);
				combo.addActionListener(e -> trader.option.OptionEnvironment.openComboBuilder(app, selectedContract()));
				menu.add(combo);
				// the calendar spread editor on the selected row's contract, as the underlying
				JMenuItem calendar = new JMenuItem("Calendar Spread...");
				calendar.setEnabled(combo.isEnabled());
				calendar.addActionListener(e -> trader.option.OptionEnvironment.openCalendarSpread(app, selectedContract()));
				menu.add(calendar);
				// the options of the selected row's contract to write against the account's position
				JMenuItem write = new JMenuItem("Write Options...");
				write.setEnabled(combo.isEnabled());
				write.addActionListener(e -> feature.optionhedger.write.WriteOptions.open(app, selectedContract()));
				menu.add(write);
				// the greek portfolio of the selected row's contract, as the underlying
				JMenuItem greeks = new JMenuItem("Greek Portfolio...");
				greeks.setEnabled(combo.isEnabled());
				greeks.addActionListener(e -> app.getFeatures().getTabFrameFactory().openGreekPortfolio(selectedContract(), null));
				menu.add(greeks);
				// the permanent order ticket of the selected row's contract
				JMenuItem ticket = new JMenuItem("Order Ticket...");
				ticket.setEnabled(app.getFeatures().getPermTicket().supports(selected));
				ticket.addActionListener(e -> app.getFeatures().getPermTicket().open(selectedContract(), null, null));
				menu.add(ticket);
				// the selected row's contract in a price history window
				JMenuItem history = new JMenuItem("Price History...");
				history.setEnabled(selected != null);
				history.addActionListener(e -> openPriceHistory(selectedContract()));
				menu.add(history);
				// a row of a formula over the prices of other contracts; the row's click edits it
				JMenuItem spread = new JMenuItem("Custom Spread...");
				spread.addActionListener(e -> addCustomSpread());
				menu.add(spread);
				// the hotkey catalogue of the quote monitor: assign keys to its hotkeys
				JMenuItem keys = new JMenuItem("Hotkeys...");
				keys.addActionListener(e -> hotkeys.updateLinked(QuoteMonitorPanel.this));
				menu.add(keys);
				return menu;
			}
		};
		table.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				trigger.handleMouse(e);
			}

			public void mouseReleased(MouseEvent e) {
				trigger.handleMouse(e);
			}
		});
	}

	/** Opens the formula dialog of a new formula row; the row is added once its formula is confirmed, else null. */
	public feature.customspread.CompositionRow addCustomSpread() {
		feature.customspread.FormulaDialog dialog = new feature.customspread.FormulaDialog(null, new feature.customspread.Formula());
		if (!dialog.isOk()) {
			return null;
		}
		feature.customspread.CompositionRow row = new feature.customspread.CompositionRow(() -> true, dialog.getFormula());
		model.addCustomRow(row);
		model.fireTableDataChanged();
		return row;
	}

	/** Opens the application's price history window for the contract. */
	void openPriceHistory(ErrorCodes contract) {
		trader.common.factory.ApplicationFactory factory = app.service(trader.common.factory.ApplicationFactory.class);
		trader.common.factory.ManagedWindow window = factory == null ? null : factory.getPriceHistory();
		if (contract != null && window instanceof trader.common.factory.ContractWindowOpener) {
			((trader.common.factory.ContractWindowOpener) window).show(contract, null);
		}
	}

	private JMenuItem chooserItem(Column column) {
		JMenuItem item = new JMenuItem("Column Chooser...");
		item.addActionListener(e -> chooseColumns(column));
		return item;
	}

	/** Opens the column chooser on the layout; its changes are kept once confirmed. */
	public void chooseColumns(Column column) {
		if (ColumnDialog.open(this, "Column Chooser", new ColumnChooser(layout), column).isConfirmed()) {
			columnsChanged();
		}
	}

	private void columnsChanged() {
		save();
		rebuild();
		List<torlerel.TorleRelTag> tags = tickTags();
		for (ErrorCodes contract : model.contracts()) {
			// a tick type stays while this or another shown monitor with a row of the contract shows it;
			// the others are cancelled
			java.util.Set<Integer> kept = new java.util.HashSet<Integer>();
			synchronized (shown) {
				for (QuoteMonitorPanel panel : shown) {
					if (panel.model.contracts().contains(contract)) {
						panel.tickTags().forEach(tag -> kept.add(tag.getTickType()));
					}
				}
			}
			tags.forEach(tag -> kept.add(tag.getTickType()));
			for (Column column : layout.getAllColumns()) {
				if (column instanceof GenericTickColumn && !kept.contains(((GenericTickColumn) column).getTickTag().getTickType())) {
					app.unsubscribeTick(contract, ((GenericTickColumn) column).getTickTag().getTickType());
				}
			}
			app.subscribeTicks(contract, tags);
		}
	}

	/**
	 * Subscribes the rows to market data and to the generic ticks of the shown columns; a contract
	 * another monitor already streams (one dropped from there) is not asked for twice.
	 */
	private void subscribeRows(ErrorCodes[] contracts) {
		List<torlerel.TorleRelTag> tags = tickTags();
		for (ErrorCodes contract : contracts) {
			if (!contract.isSubscribed()) {
				app.subscribe(new ErrorCodes[] { contract });
			}
			app.subscribeTicks(contract, tags);
		}
	}

	/** The tick tags of the shown columns that generic ticks fill. */
	public List<torlerel.TorleRelTag> tickTags() {
		List<torlerel.TorleRelTag> tags = new java.util.ArrayList<torlerel.TorleRelTag>();
		for (Column column : layout.getVisibleColumns()) {
			if (column instanceof GenericTickColumn && !tags.contains(((GenericTickColumn) column).getTickTag())) {
				tags.add(((GenericTickColumn) column).getTickTag());
			}
		}
		return tags;
	}

	private void save() {
		app.settings().put(layout.settingsKey(), layout.toSettings());
	}

	/** Shown again (its window docked into the desktop or out of it): the rows subscribe again. */
	public void addNotify() {
		super.addNotify();
		synchronized (shown) {
			shown.add(this);
		}
		model.start();
		subscribeRows(model.contracts().toArray(new ErrorCodes[0]));
	}

	public void removeNotify() {
		super.removeNotify();
		model.stop();
		synchronized (shown) {
			shown.remove(this);
		}
		release(model.contracts().toArray(new ErrorCodes[0]));
	}
}
