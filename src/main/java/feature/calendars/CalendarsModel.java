package feature.calendars;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import feature.calendars.content.data.CalendarEvent;
import feature.calendars.content.data.EarningsRecord;
import feature.calendars.content.data.EarningsRecords;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jconnection.ControlConnection;
import jfix.FieldEncoder;
import jfix.MessageHandler;
import jutils.Logger;

/**
 * The economic events calendar and a company's earnings. Asked on the market data connection as
 * 35=CE (262 request id, 6960 kind E economic events or R earnings, 6961/6962 the first and last
 * day yyyyMMdd of the events, 6008 conid and 55 symbol of the company for earnings), answered
 * 35=CF (262; 58 an error; the payload the XML of the feed: EVENTS with one EVENT each, or
 * EARNINGS with one EARNINGSRECORD each), shown in a window of its own.
 */
public class CalendarsModel {
	public static final String REQUEST = "CE";
	public static final String ANSWER = "CF";
	public static final int DAYS = 14;

	private final AtomicInteger nextId = new AtomicInteger();
	private final Map<Integer, Object[]> pending = new HashMap<Integer, Object[]>();
	private JFrame economicWindow;
	private final Map<Integer, JFrame> earningsWindows = new HashMap<Integer, JFrame>();

	/** Opens the economic events of the next two weeks. */
	public void showEconomicEvents() {
		economicWindow = open(economicWindow, "Economic Events Calendar", new String[] { "Date", "Event", "Type" });
		long now = System.currentTimeMillis();
		request("E", null, new Date(now), new Date(now + DAYS * 24L * 3600 * 1000), economicWindow);
	}

	/** Opens the earnings of the contract's company. */
	public void showEarnings(ErrorCodes contract) {
		if (contract == null || ErrorCodes.isEmpty(contract))
			return;
		JFrame window = open(earningsWindows.get(contract.getConid()), "Corporate Earnings - " + contract.getSymbol(),
				new String[] { "Fiscal Year", "Quarter", "Report Date", "Estimate", "Actual" });
		earningsWindows.put(contract.getConid(), window);
		request("R", contract, null, null, window);
	}

	private JFrame open(JFrame window, String title, String[] columns) {
		if (window == null || !window.isDisplayable()) {
			window = new JFrame(title);
			window.getContentPane().add(new JScrollPane(new JTable(new DefaultTableModel(columns, 0))));
			window.setSize(520, 320);
			window.setLocationRelativeTo(ClientApplication.getMainFrame());
		}
		window.setVisible(true);
		window.toFront();
		return window;
	}

	private void request(String kind, ErrorCodes contract, Date from, Date to, JFrame window) {
		if (ControlConnection.getMarketData() == null || !ControlConnection.getMarketData().hasActiveConnection()) {
			Logger.warn("No calendar without the market data connection");
			return;
		}
		int id = nextId.incrementAndGet();
		synchronized (pending) {
			pending.put(id, new Object[] { kind, window });
		}
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		StringBuilder sb = new StringBuilder();
		FieldEncoder.writeString(sb, 35, REQUEST);
		FieldEncoder.writeInt(sb, 262, id);
		FieldEncoder.writeField(sb, 6960, kind);
		if (from != null) {
			FieldEncoder.writeField(sb, 6961, day.format(from));
			FieldEncoder.writeField(sb, 6962, day.format(to));
		}
		if (contract != null) {
			FieldEncoder.writeInt(sb, 6008, contract.getConid());
			FieldEncoder.writeField(sb, 55, contract.getSymbol());
		}
		ControlConnection.sendMarketData(sb.toString());
	}

	public void onReply(MessageHandler msg) {
		final Object[] request;
		synchronized (pending) {
			request = pending.remove(msg.getInt(262));
		}
		if (request == null)
			return;
		String error = msg.getString(58);
		if (error != null && error.length() > 0 || msg.getPayload() == null) {
			Logger.warn("Calendar not available: " + error);
			return;
		}
		final List<Object[]> rows;
		try {
			Element root = new SAXBuilder().build(new ByteArrayInputStream(msg.getPayload())).getRootElement();
			rows = "E".equals(request[0]) ? eventRows(root) : earningsRows(root);
		} catch (Exception e) {
			Logger.warn("Unreadable calendar: " + e);
			return;
		}
		SwingUtilities.invokeLater(() -> {
			JTable table = (JTable) ((JScrollPane) ((JFrame) request[1]).getContentPane().getComponent(0)).getViewport().getView();
			DefaultTableModel model = (DefaultTableModel) table.getModel();
			model.setRowCount(0);
			for (Object[] row : rows)
				model.addRow(row);
		});
	}

	/** One row per event: its start date, name and type. */
	static List<Object[]> eventRows(Element root) {
		List<Object[]> rows = new ArrayList<Object[]>();
		for (Object child : root.getChildren()) {
			CalendarEvent event = CalendarEvent.fromXml((Element) child);
			rows.add(new Object[] { event.getStartDate() == null ? "" : event.getStartDate().getFormatted(), event.getName(),
					event.getType() == null ? "" : event.getType().getLabel() });
		}
		return rows;
	}

	/** One row per earnings record; missing figures are blank. */
	static List<Object[]> earningsRows(Element root) {
		List<Object[]> rows = new ArrayList<Object[]>();
		for (EarningsRecord r : EarningsRecords.fromXml(root))
			rows.add(new Object[] { Integer.valueOf(r.getFiscalYear()), r.getQuarter(), r.getReportDate() == null ? "" : r.getReportDate().getFormatted(),
					r.getEstimate() == Double.MAX_VALUE ? "" : Logger.formatNumber(r.getEstimate()), r.getActual() == Double.MAX_VALUE ? "" : Logger.formatNumber(r.getActual()) });
		return rows;
	}

	JFrame getEconomicWindow() {
		return economicWindow;
	}

	JFrame getEarningsWindow(ErrorCodes contract) {
		return earningsWindows.get(contract.getConid());
	}
}
