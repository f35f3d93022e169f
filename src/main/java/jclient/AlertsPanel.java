package jclient;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.Timer;

/**
 * The price alerts of the session: a symbol and a price make an alert that sounds through the
 * status bar's notifier when the streamed price crosses it; the list shows the alerts still active
 * and the triggered ones.
 */
public class AlertsPanel extends JPanel {

	private final Session session;
	private final JTextField symbol = new JTextField(6);
	private final JTextField price = new JTextField(7);
	private final DefaultListModel<String> active = new DefaultListModel<String>();
	private final JLabel played = new JLabel(" ");
	private final Timer timer;

	public AlertsPanel(Session session) {
		super(new BorderLayout());
		this.session = session;
		symbol.setName("alertSymbol");
		price.setName("alertPrice");
		JButton add = new JButton("Add alert");
		add.addActionListener(e -> addAlert());
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel("Symbol"));
		top.add(symbol);
		top.add(new JLabel("Price"));
		top.add(price);
		top.add(add);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(new JList<String>(active)), BorderLayout.CENTER);
		add(played, BorderLayout.SOUTH);
		timer = new Timer(500, e -> refresh());
	}

	@Override
	public void addNotify() {
		super.addNotify();
		timer.start();
	}

	@Override
	public void removeNotify() {
		timer.stop();
		super.removeNotify();
	}

	void addAlert() {
		try {
			double level = Double.parseDouble(price.getText().trim());
			String name = symbol.getText().trim().toUpperCase();
			if (name.length() > 0) {
				session.getAlertManager().addAlert(new Alert(name, level, true));
			}
		} catch (NumberFormatException x) {
			played.setText("Not a price: " + price.getText());
		}
		refresh();
	}

	void refresh() {
		active.clear();
		for (Alert alert : session.getAlertManager().getActiveAlerts().list()) {
			active.addElement(alert.getSymbol() + " crosses " + alert.getPrice());
		}
		// the triggered ones, with whether their alarms got the record bound
		for (String name : session.getAlertManager().alarmedSymbols()) {
			Alarms alarms = session.getAlertManager().getAlarms(name).getAlarms();
			if (alarms != null && alarms.getRowAction() instanceof Alert) {
				active.addElement(((Alert) alarms.getRowAction()).getText() + ": triggered" + (alarms.getBound().isEmpty() ? "" : ", its record bound"));
			}
		}
		AlertNotifier notifier = session.getMainFrame().getStatusBar().getAlertNotifier();
		if (notifier.getLastPlayed() != null) {
			played.setText("Last alert sounded: " + notifier.getLastPlayed());
		}
	}

	/** Opens the alerts in a window of their own (the View menu calls this). */
	public static JFrame openWindow() {
		// a managed window, so the layout saves it and opens it again at the next start
		JFrame frame = new ManagedWindow(null, "Alerts", null, null, null, false);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(new AlertsPanel(Session.getInstance()));
		frame.setSize(500, 220);
		frame.setLocation(100, 500);
		frame.setVisible(true);
		return frame;
	}
}
