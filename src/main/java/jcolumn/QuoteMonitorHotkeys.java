package jcolumn;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;

import pelbetec.ActionException;
import pelbetec.BuyAction;
import pelbetec.ClosePositionAction;
import pelbetec.Hotkey;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.ReversePositionAction;
import pelbetec.SellAction;
import pelbetec.selection.Context;
import pelbetec.selection.Scope;
import pelbetec.selection.SelectionRecord;

import trader.common.hotkey.HotkeyHandler;
import trader.order.OrderSource;

/**
 * The quote monitor's hotkeys: Alt+B buy, Alt+S sell, Alt+C close position, Alt+R reverse position,
 * each on the contracts of the selected rows, and those the user assigns in its hotkey catalogue
 * (kept in the settings under hotkeys.quote).
 */
public class QuoteMonitorHotkeys extends HotkeyHandler {
	private final QuoteMonitorPanel panel;
	private final HotkeyMgr hotkeys = new Keys();

	public QuoteMonitorHotkeys(ClientApplication app, QuoteMonitorPanel panel) {
		super(app, OrderSource.HOTKEY);
		this.panel = panel;
	}

	/** The default keys of the quote monitor. */
	static class Keys extends HotkeyMgr {
		Keys() {
			super(null);
			setSettingsKey("quote");
			setContextMask(pelbetec.HotkeyRegistry.BIT_5);
		}

		public void createDefaultHotkeys() {
			registerHotkey(KeyEvent.VK_B, InputEvent.ALT_DOWN_MASK, BuyAction.class);
			registerHotkey(KeyEvent.VK_S, InputEvent.ALT_DOWN_MASK, SellAction.class);
			registerHotkey(KeyEvent.VK_C, InputEvent.ALT_DOWN_MASK, ClosePositionAction.class);
			registerHotkey(KeyEvent.VK_R, InputEvent.ALT_DOWN_MASK, ReversePositionAction.class);
		}
	}

	private final List<javax.swing.KeyStroke> installed = new ArrayList<javax.swing.KeyStroke>();

	/** Binds the keys on the panel: they act while the focus is in it. Keys assigned in the catalogue bind again. */
	public void install() {
		if (installed.isEmpty()) {
			hotkeys.addChangeListener(this::install);
		}
		for (javax.swing.KeyStroke stroke : installed) {
			panel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(stroke);
			panel.getTable().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(stroke);
		}
		installed.clear();
		for (Hotkey key : hotkeys.getHotkeys()) {
			installed.add(key.getKeyStroke());
			HotkeyAction action = key.getAction();
			String name = key.getKeyStroke().toString();
			panel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key.getKeyStroke(), name);
			// the table's own keys (F2, F8...) would take the stroke first: it passes it on to the panel
			panel.getTable().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key.getKeyStroke(), "none");
			panel.getActionMap().put(name, new AbstractAction(action.getName()) {
				public void actionPerformed(ActionEvent e) {
					run(action);
				}
			});
		}
	}

	public void run(HotkeyAction action) {
		try {
			action.perform(this, selectedRecords());
		} catch (ActionException e) {
			Logger.log("hotkey " + action.getId() + ": " + e.getMessage());
		}
	}

	/** One record per selected row, with the row's contract. */
	/** Every row of the monitor, selected or not. */
	public SelectionRecord[] pageRecords(SelectionRecord[] selected) {
		List<SelectionRecord> records = new ArrayList<SelectionRecord>();
		for (int row = 0; row < panel.getModel().getRowCount(); row++) {
			if (panel.getModel().contractAt(row) != null) {
				// the row's order, as a selected row hands it
				records.add(new SelectionRecord(null, panel.getModel().contractAt(row), null, ((jclient.OrderRow) panel.getModel().getRowAt(row, 0)).getOrder()).in(new Scope(getSelectionContext(), panel.getTable())));
			}
		}
		return records.toArray(new SelectionRecord[records.size()]);
	}

	public SelectionRecord[] selectedRecords() {
		List<SelectionRecord> records = new ArrayList<SelectionRecord>();
		int[] rows = panel.getTable().getSelectedRows();
		for (int i = 0; i < rows.length; i++) {
			int row = panel.getTable().convertRowIndexToModel(rows[i]);
			Object line = panel.getModel().getRowAt(row, 0);
			if (panel.getModel().contractAt(row) == null) {
				continue;
			}
			records.add(new SelectionRecord(null, panel.getModel().contractAt(row), null, line instanceof jclient.OrderRow ? ((jclient.OrderRow) line).getOrder() : null).in(new Scope(getSelectionContext(), panel.getTable())));
		}
		return records.toArray(new SelectionRecord[records.size()]);
	}

	/** The row of the record's contract shows the next contract instead. */
	public void onNextContract(SelectionRecord record, ErrorCodes next) {
		panel.replace(record.getContract(), next);
	}

	/** The monitor the keys act in. */
	public QuoteMonitorPanel getPanel() {
		return panel;
	}

	public JFrame getFrame() {
		Window window = SwingUtilities.getWindowAncestor(panel);
		return window instanceof JFrame ? (JFrame) window : null;
	}

	public void refresh() {
	}

	public HotkeyMgr getHotkeyMgr() {
		return hotkeys;
	}

	public Columns getColumns() {
		return new Columns();
	}

	public Context getSelectionContext() {
		return Context.UNKNOWN;
	}

	public Context getActiveContext() {
		return Context.UNKNOWN;
	}
}
