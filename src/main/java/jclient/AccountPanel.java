package jclient;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import jalrotor.def.AccountSpec;
import jfix.PositionSnapshot;

/**
 * The account window: the cash balances of an account (its account subscription) and its
 * positions (a position subscription), the session's account unless another one is typed in.
 */
public class AccountPanel extends JPanel {

	static final String[] CASH_COLUMNS = { "Currency", "Cash Balance" };
	static final String[] POSITION_COLUMNS = { "Symbol", "Position", "Avg Cost" };

	private final ClientApplication app;
	private final AccountSubscriptionManager accounts;
	private final JTextField account = new JTextField(8);
	private final DefaultTableModel cash = new DefaultTableModel(CASH_COLUMNS, 0);
	private final DefaultTableModel positions = new DefaultTableModel(POSITION_COLUMNS, 0);
	private final JLabel status = new JLabel(" ");
	// the contract id of each position row
	private final List<Integer> conids = new ArrayList<Integer>();
	private String shown;
	private final Timer timer;

	public AccountPanel(ClientApplication app, Session session) {
		super(new BorderLayout());
		this.app = app;
		this.accounts = new AccountSubscriptionManager(session);
		account.setName("account");
		account.setText(app.getAccountId() != null ? app.getAccountId() : "");
		JButton show = new JButton("Show");
		show.addActionListener(e -> show(account.getText().trim()));
		account.addActionListener(e -> show(account.getText().trim()));
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel("Account"));
		top.add(account);
		top.add(show);
		JTable cashTable = new JTable(cash);
		cashTable.setName("cashTable");
		JTable positionTable = new JTable(positions);
		positionTable.setName("positionTable");
		JPanel tables = new JPanel(new GridLayout(2, 1));
		tables.add(new JScrollPane(cashTable));
		tables.add(new JScrollPane(positionTable));
		add(top, BorderLayout.NORTH);
		add(tables, BorderLayout.CENTER);
		add(status, BorderLayout.SOUTH);
		timer = new Timer(500, e -> {
			refreshCash();
			refreshPositions();
		});
		timer.start();
		if (account.getText().length() > 0)
			show(account.getText());
	}

	@Override
	public void addNotify() {
		super.addNotify();
		if (!timer.isRunning())
			timer.start();
	}

	@Override
	public void removeNotify() {
		timer.stop();
		super.removeNotify();
	}

	/** Opens the account window of the session's account (the View menu and toolbar call this). */
	public static JFrame openWindow(ClientApplication app) {
		JFrame frame = new JFrame("Account");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(new AccountPanel(app, Session.current()));
		frame.setSize(500, 400);
		frame.setLocationRelativeTo(ClientApplication.getMainFrame());
		frame.setVisible(true);
		return frame;
	}

	/** Subscribes the account's values and positions and asks for a snapshot of its positions. */
	void show(String name) {
		if (name.length() == 0)
			return;
		if (app.getTradeManager() == null) {
			status.setText("No trading account");
			return;
		}
		shown = name;
		cash.setRowCount(0);
		positions.setRowCount(0);
		status.setText("Waiting for " + name);
		accounts.subscribeAccountByName(name, false);
		PositionRequestManager.getInstance().requestPositions(new AccountSpec(name),
				s -> SwingUtilities.invokeLater(() -> showPositions((PositionSnapshot) s)));
		PositionRequestManager.getInstance().subscribe(new AccountSpec(name));
	}

	void showPositions(PositionSnapshot snapshot) {
		if (!snapshot.getAccount().equals(shown))
			return;
		positions.setRowCount(0);
		conids.clear();
		refreshPositions();
		status.setText(snapshot.getSymbols().isEmpty() ? "No positions in " + shown : shown);
	}

	void refreshCash() {
		if (shown == null)
			return;
		List<Object[]> rows = new ArrayList<Object[]>();
		Map<String, CashBalanceValues> balances = app.getAccountInfo().getCashBalances(shown);
		synchronized (balances) {
			for (Map.Entry<String, CashBalanceValues> e : balances.entrySet())
				rows.add(new Object[] { e.getKey(), CashBalanceValues.getCashBalance(e.getValue()) });
		}
		if (rows.size() != cash.getRowCount())
			cash.setRowCount(rows.size());
		for (int i = 0; i < rows.size(); i++) {
			cash.setValueAt(rows.get(i)[0], i, 0);
			cash.setValueAt(rows.get(i)[1], i, 1);
		}
	}

	/** The shown positions as the account's subscription last received them, a row per contract; a new contract is added last. */
	void refreshPositions() {
		if (shown == null)
			return;
		Map<Integer, Position> held = new java.util.LinkedHashMap<Integer, Position>(PositionRequestManager.getInstance().getContractPositions(shown));
		for (int i = 0; i < positions.getRowCount(); i++) {
			Position p = held.remove(conids.get(i));
			if (p != null && !Double.valueOf(p.getSize()).equals(positions.getValueAt(i, 1))) {
				positions.setValueAt(p.getSize(), i, 1);
				positions.setValueAt(p.getAverageCost(), i, 2);
			}
		}
		for (Map.Entry<Integer, Position> e : held.entrySet()) {
			conids.add(e.getKey());
			positions.addRow(new Object[] { PositionRequestManager.getInstance().getSymbol(shown, e.getKey()), e.getValue().getSize(), e.getValue().getAverageCost() });
		}
	}

	DefaultTableModel getCash() {
		return cash;
	}

	DefaultTableModel getPositions() {
		return positions;
	}
}
