package jbook;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import jclient.BookAggregator;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import trader.common.factory.ManagedWindow;

/**
 * The market depth windows, one per contract: the contract's deep book, a row per price on each
 * side (bid size, bid, ask, ask size). Closing a window ends the contract's deep book.
 */
public class BookManager implements ManagedWindow {
	static final String[] COLUMNS = { "Bid Size", "Bid", "Ask", "Ask Size" };

	private final Map<Integer, JFrame> windows = new HashMap<Integer, JFrame>();

	public BookManager() {
	}

	public BookManager(ClientApplication p0) {
	}

	/** Shows the contract's deep book, in its open window when it has one. */
	public JFrame open(final ErrorCodes contract) {
		JFrame open = windows.get(contract.getConid());
		if (open != null) {
			open.toFront();
			return open;
		}
		final DefaultTableModel rows = new DefaultTableModel(COLUMNS, 0);
		final BookAggregator book = new BookAggregator();
		final JFrame frame = new JFrame("Market Depth - " + contract.getSymbol());
		JTable table = new JTable(rows);
		table.setName("book");
		frame.getContentPane().add(new JScrollPane(table));
		final Timer timer = new Timer(500, e -> show(contract, book, rows));
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				timer.stop();
				windows.remove(contract.getConid());
				contract.getDeepBook().unsubscribe();
			}
		});
		windows.put(contract.getConid(), frame);
		show(contract, book, rows);
		timer.start();
		frame.setSize(360, 300);
		frame.setLocationRelativeTo(ClientApplication.getMainFrame());
		frame.setVisible(true);
		return frame;
	}

	private static void show(ErrorCodes contract, BookAggregator book, DefaultTableModel rows) {
		book.update(contract.getDeepBook());
		List<BookLevel> bids = book.getBids().getLevels();
		List<BookLevel> asks = book.getAsks().getLevels();
		jmarketrules.MarketRules rules = contract.getMarketRules() != null ? contract.getMarketRules() : jmarketrules.MarketRules.DEFAULT;
		int n = Math.max(bids.size(), asks.size());
		rows.setRowCount(n);
		for (int i = 0; i < n; i++) {
			BookLevel bid = i < bids.size() ? bids.get(i) : null;
			BookLevel ask = i < asks.size() ? asks.get(i) : null;
			set(rows, bid == null ? null : Integer.valueOf(bid.getSize()), i, 0);
			set(rows, bid == null ? null : rules.formatPrice(bid.getPrice()), i, 1);
			set(rows, ask == null ? null : rules.formatPrice(ask.getPrice()), i, 2);
			set(rows, ask == null ? null : Integer.valueOf(ask.getSize()), i, 3);
		}
	}

	private static void set(DefaultTableModel rows, Object value, int row, int column) {
		if (!java.util.Objects.equals(value, rows.getValueAt(row, column))) {
			rows.setValueAt(value, row, column);
		}
	}
}
