package trader.common.quote;

import belvalio.IContentProvider;
import java.awt.BorderLayout;
import java.awt.Window;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jfix.SecurityType;
import trader.common.data.table.QuoteTableSink;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.ConfigSection;
import trader.configuration.data.TraderConfig;

public class QuotePanelBase extends JPanel {
	private final QuoteModel model = new QuoteModel();
	private final Table table = new Table(model);
	private final SortableCheckBox checkBox = new SortableCheckBox();
	private ClientApplication app;
	private IContentProvider owner;
	private TraderConfig config;
	private ConfigSection section;
	private QuoteTableSink sink;
	private HotkeyHandler hotkeys;
	private Window legsWindow;
	private Legs legs;
	private boolean collapsed;
	private boolean editing;
	private boolean ready;
	protected ResultHandler resultHandler;

	public QuotePanelBase() {
		super(new BorderLayout());
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	public QuotePanelBase(ClientApplication a0, IContentProvider a1, TraderConfig a2, ConfigSection a3, QuoteTableSink a4, HotkeyHandler a5, Window a6, boolean a7) {
		this();
		app = a0;
		owner = a1;
		config = a2;
		section = a3;
		sink = a4;
		hotkeys = a5;
		legsWindow = a6;
		collapsed = a7;
		if (a6 != null)
			legs = new Legs();
		resultHandler = new ResultHandler() {
			public void handle(ErrorCodes contract, Object detail) {
				applyContract(contract);
			}
		};
	}

	public void setEditing(boolean value) {
		editing = value;
	}

	/** Makes the combo of the legs entered (a combo's definition is its legs) and hands it on as the panel's result. */
	public static <R> R performAction(QuotePanelBase panel) {
		ComboCreateListener listener = new ComboCreateListener(panel, false);
		jalrorio.LegBag bag = panel.legs == null ? null : panel.legs.getLegs();
		if (bag == null || bag.size() == 0) {
			listener.handleString("no legs");
			return null;
		}
		jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
		def.setSecType(SecurityType.COMBO);
		def.setSymbol(bag.getFirstLeg().getSymbol());
		ErrorCodes combo = new ErrorCodes();
		combo.setDefinition(def);
		combo.setLegs(bag);
		listener.onContract(combo);
		return null;
	}

	public static Legs getLegs(QuotePanelBase panel) {
		return panel.legs;
	}

	public static boolean setReady(QuotePanelBase panel, boolean value) {
		panel.ready = value;
		return value;
	}

	public static SortableCheckBox getCheckBox(QuotePanelBase panel) {
		return panel.checkBox;
	}

	public static ResultHandler getResultHandler(QuotePanelBase panel) {
		return panel.resultHandler;
	}

	public void onCancelEdit() {
		if (table.isEditing())
			table.getCellEditor().cancelCellEditing();
		editing = false;
	}

	public Table table() {
		return table;
	}

	public QuoteModel getModel() {
		return model;
	}

	/** The legs window shows while the type searched for is a combo. */
	public <R> R applySecType(SecurityType oldType, SecurityType newType) {
		if (legsWindow != null && oldType != newType) {
			legsWindow.setVisible(newType == SecurityType.COMBO);
		}
		return null;
	}

	/** The contract found goes to the table's sink, for the selected row (a new one when none is selected). */
	public <R> R applyContract(ErrorCodes contract) {
		if (sink == null || contract == null) {
			return null;
		}
		int row = table.getSelectedRow();
		jclient.OrderRow selected = row >= 0 && row < model.getRowCount() ? model.rowAt(row) : null;
		if (selected == null || sink.accepts(selected)) {
			sink.forward(contract, selected);
		}
		return null;
	}

	public static QuoteTable getTable(QuotePanelBase panel) {
		return panel.table;
	}
}
