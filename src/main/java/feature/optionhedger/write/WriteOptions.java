package feature.optionhedger.write;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import feature.selector.TristateCheckBox;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.PositionRequestManager;

import jalrotor.def.AccountSpec;

import talrenex.OptionQuery;

import trader.common.tag.DateTimeTags;
import trader.option.OptionEnvironment;

/**
 * The options of an underlying offered for writing: the options within the chosen rights, strikes
 * and expiries, each with its write choice and quantity, and the position in the underlying that
 * the account holds to cover them. Load lists the options again, Refresh asks again for those
 * shown and keeps their choices, Reset clears the choices of the criteria.
 */
public class WriteOptions extends JPanel {

	private static OptionEnvironment mainClient;

	private final ErrorCodes underlying;
	private final Set accounts = new HashSet();
	private final JComboBox rights = new JComboBox(new String[] { "Calls", "Calls and Puts" });
	private final JTextField strikeMin = new JTextField(6);
	private final JTextField strikeMax = new JTextField(6);
	private final JTextField expiryMin = new JTextField(8);
	private final JTextField expiryMax = new JTextField(8);
	private final TristateCheckBox disconnectedBox = new TristateCheckBox("Include disconnected");
	private final List disconnectedContracts = Collections.synchronizedList(new ArrayList());
	private final JLabel title = new JLabel(" ");
	private final WriteOptionsModel model = new WriteOptionsModel(this);
	private final OptionTable table = new OptionTable(model);
	private final Map optionData = Collections.synchronizedMap(new HashMap());
	private final List listeners = new ArrayList();
	private Object insurance;
	private Object ta;
	private boolean populateColumnsOnStartup;

	public WriteOptions(ErrorCodes underlying, AccountSpec account) {
		super(new BorderLayout());
		this.underlying = underlying;
		if (account != null && !AccountSpec.isNone(account)) {
			accounts.add(account);
		}
		JPanel criteria = new JPanel(new FlowLayout(FlowLayout.LEFT));
		criteria.add(rights);
		criteria.add(new JLabel("Strike"));
		criteria.add(strikeMin);
		criteria.add(new JLabel("to"));
		criteria.add(strikeMax);
		criteria.add(new JLabel("Expiry"));
		criteria.add(expiryMin);
		criteria.add(new JLabel("to"));
		criteria.add(expiryMax);
		criteria.add(disconnectedBox);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton load = new JButton("Load");
		load.addActionListener(e -> load(true));
		buttons.add(load);
		JButton refresh = new JButton("Refresh");
		refresh.addActionListener(e -> refresh());
		buttons.add(refresh);
		JButton reset = new JButton("Reset");
		reset.addActionListener(e -> SwingUtilities.invokeLater(new ResetOptionsRunnable(this)));
		buttons.add(reset);
		JButton populate = new JButton("Fill Columns");
		populate.addActionListener(e -> populateOptionColumns(this, model.getRows(), true));
		buttons.add(populate);
		JPanel top = new JPanel(new java.awt.GridLayout(2, 1));
		top.add(criteria);
		top.add(buttons);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(title, BorderLayout.SOUTH);
	}

	/** Opens the window of the underlying's options for the session's account and loads them. */
	public static WriteOptions open(ClientApplication app, ErrorCodes underlying) {
		mainClient = new OptionEnvironment(app);
		WriteOptions options = new WriteOptions(underlying, app.getAccountSpec());
		JFrame frame = new JFrame("Write Options - " + underlying.getSymbol());
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(options);
		frame.setSize(820, 360);
		frame.setLocationRelativeTo(ClientApplication.getMainFrame());
		frame.setVisible(true);
		options.start();
		return options;
	}

	/** Asks for the accounts' positions, then lists the options. */
	public void start() {
		new ChameleonSubscription(new AccountWriteRequest(this, accounts)).send();
		load(false);
	}

	public void load(boolean showEmptyMessage) {
		setBusy(table, true);
		new LoadOptionsTask(this, showEmptyMessage).execute2();
	}

	/** Asks again for the options shown. */
	public void refresh() {
		Set conids = new HashSet();
		for (Iterator i = model.getRows().iterator(); i.hasNext();) {
			conids.add(Integer.valueOf(((OptionRow) i.next()).getContract().getConid()));
		}
		setBusy(table, true);
		new RefreshOptionsTask(this, conids).execute2();
	}

	public void addLoadListener(LoadListener listener) {
		listeners.add(listener);
	}

	public WriteOptionsModel getModel() {
		return model;
	}

	public ErrorCodes getUnderlying() {
		return underlying;
	}

	boolean isAllRights() {
		return rights.getSelectedIndex() == 1;
	}

	Double getStrikeMin() {
		return number(strikeMin);
	}

	Double getStrikeMax() {
		return number(strikeMax);
	}

	String getExpiryMin() {
		return text(expiryMin);
	}

	String getExpiryMax() {
		return text(expiryMax);
	}

	/** Sets the criteria as the user types them. */
	public void setCriteria(boolean allRights, String fromStrike, String toStrike, String fromExpiry, String toExpiry) {
		rights.setSelectedIndex(allRights ? 1 : 0);
		strikeMin.setText(fromStrike);
		strikeMax.setText(toStrike);
		expiryMin.setText(fromExpiry);
		expiryMax.setText(toExpiry);
	}

	private static Double number(JTextField field) {
		String text = text(field);
		if (text == null) {
			return null;
		}
		try {
			return Double.valueOf(text);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String text(JTextField field) {
		String text = field.getText().trim();
		return text.length() == 0 ? null : text;
	}

	/** The accounts' position in the underlying. */
	double underlyingPosition() {
		double total = 0;
		for (Iterator i = accounts.iterator(); i.hasNext();) {
			AccountSpec account = (AccountSpec) i.next();
			total += PositionRequestManager.getInstance().getPosition(account.getAccount(), underlying.getSymbol()).getSize();
		}
		return total;
	}

	static OptionQuery getOptionQuery(WriteOptions owner) {
		return new OptionQuery(owner.underlying);
	}

	static TristateCheckBox getDisconnectedContractsBox(WriteOptions owner) {
		return owner.disconnectedBox;
	}

	static List getDisconnectedContractList(WriteOptions owner) {
		return owner.disconnectedContracts;
	}

	static WriteOptions getCriteria(WriteOptions owner) {
		return owner;
	}

	static void resetOptionData(WriteOptions owner) {
		owner.optionData.clear();
	}

	/** The options of the rows by their contract id. */
	static void updateOptionData(WriteOptions owner, List rows) {
		for (Iterator i = rows.iterator(); i.hasNext();) {
			ErrorCodes option = ((OptionRow) i.next()).getContract();
			owner.optionData.put(Integer.valueOf(option.getConid()), option);
		}
	}

	static WriteOptionsModel getModel(WriteOptions owner) {
		return owner.model;
	}

	static OptionTable getOptionsTrl(WriteOptions owner) {
		return owner.table;
	}

	static Object getInsurance(WriteOptions owner) {
		return owner.insurance;
	}

	static Object getTa(WriteOptions owner) {
		return owner.ta;
	}

	static OptionEnvironment getMainClient() {
		return mainClient;
	}

	static void setBusy(OptionTable table, boolean busy) {
		table.setBusy(busy);
	}

	static JLabel getTitle(WriteOptions owner) {
		return owner.title;
	}

	/** Fills the rows' columns off the event thread; busy shows the table busy meanwhile. */
	static void populateOptionColumns(WriteOptions owner, List rows, boolean busy) {
		if (busy) {
			setBusy(owner.table, true);
		}
		new PopulateOptionColumnsTask(owner, rows).execute2();
	}

	/**
	 * The table shows the options; when the positions came after the columns were left pending,
	 * the columns are filled now.
	 */
	static void fireOptionsUpdated(WriteOptions owner) {
		owner.model.onOptionsUpdated();
		if (owner.populateColumnsOnStartup) {
			List pending = new ArrayList();
			for (Iterator i = owner.model.getRows().iterator(); i.hasNext();) {
				OptionRow row = (OptionRow) i.next();
				if (!row.isPopulated()) {
					pending.add(row);
				}
			}
			if (!pending.isEmpty()) {
				owner.populateColumnsOnStartup = false;
				populateOptionColumns(owner, pending, true);
			}
		}
		for (Iterator i = new ArrayList(owner.listeners).iterator(); i.hasNext();) {
			((LoadListener) i.next()).onLoaded();
		}
	}

	/**
	 * Fills the row of the option: the position in the underlying it covers, and, for a row with
	 * no quantity yet, the number of options that position covers (calls for a long position, puts
	 * for a short one). False when the contract is not one of the options listed.
	 */
	static boolean setOption(WriteOptions owner, ErrorCodes ec, OptionRow row) {
		if (ec == null || ec.getExpiry() == null || !owner.optionData.containsKey(Integer.valueOf(ec.getConid()))) {
			return false;
		}
		double position = owner.underlyingPosition();
		row.setPosition(position);
		int multiplier = multiplier(ec);
		Object quantity = row.getQuantity().getValue();
		if (quantity instanceof Integer && ((Integer) quantity).intValue() == 0 && (row.isCall() ? position > 0 : position < 0)) {
			row.setQuantity(Integer.valueOf((int) (Math.abs(position) / multiplier)));
		}
		return true;
	}

	/** An option's multiplier; 100 when its definition names none. */
	static int multiplier(ErrorCodes option) {
		jsecdef.SecurityDefinition def = option.getDefinition();
		String text = def == null ? null : def.getMultiplierText();
		return text == null || text.trim().length() == 0 || option.getMultiplier() <= 0 ? 100 : option.getMultiplier();
	}

	static void setPopulateColumnsOnStartup(WriteOptions owner, boolean populate) {
		owner.populateColumnsOnStartup = populate;
		if (populate) {
			fireOptionsUpdated(owner);
		}
	}

	/** The criteria are cleared: calls only, any strike and expiry. */
	static void clearFields(WriteOptions owner) {
		owner.rights.setSelectedIndex(0);
		owner.strikeMin.setText("");
		owner.strikeMax.setText("");
		owner.expiryMin.setText("");
		owner.expiryMax.setText("");
	}

	static void setDisconnectedSelected(WriteOptions owner, boolean selected) {
		owner.disconnectedBox.setState(selected ? TristateCheckBox.State.SELECTED : TristateCheckBox.State.NOT_SELECTED);
	}

	public String getTitleText() {
		return title.getText();
	}
}
