package trader.common.activity;




import java.awt.Font;

/**
 * The state of an activity of a window (a rebalance, an option rollover): whether it may run,
 * whether it runs, and how its panel looks.
 */
public class ActivityManager implements ActivityModel {

	private final ActivitySpec spec;
	private final trader.action.ActionList actions = new trader.action.ActionList();
	private final java.util.List<pelbetec.selection.SelectionManager> selectionManagers = new java.util.ArrayList<pelbetec.selection.SelectionManager>();
	private ActivityListView view;

	public ActivityManager() {
		this(null);
	}

	public ActivityManager(ActivitySpec spec) {
		this.spec = spec;
	}

	public ActivitySpec getSpec() {
		return spec;
	}

	/** The panel that lists the activity's pending actions. */
	public ActivityView createView(java.awt.Component owner, Object layout) {
		view = new ActivityListView(this);
		return view;
	}

	public ActivityController createController(veldaren.ActivityOptions options) {
		return new ActivityController(this, options);
	}

	/** The hotkeys of the activity's panel. */
	public obtator.trader.common.HotkeyHandler createHotkeyHandler(pelbetec.HotkeyMgr mgr) {
		return new trader.common.hotkey.HotkeyBinder(mgr, view != null ? view : new javax.swing.JPanel());
	}

	public trader.action.ActionList getActionList() {
		return actions;
	}

	/** The actions pending now; the panel shows them. */
	public void setActions(java.util.List items) {
		actions.setItems(items);
		refresh();
	}

	public void addSelectionManager(pelbetec.selection.SelectionManager manager) {
		selectionManagers.add(manager);
	}

	public void removeSelectionManager(pelbetec.selection.SelectionManager manager) {
		selectionManagers.remove(manager);
	}

	/** Hotkey orders go out as they are. */
	public trader.order.OrderGroup adjustOrders(trader.order.OrderGroup orders) {
		return orders;
	}

	public void reload() {
		refresh();
	}

	public void refresh() {
		if (view != null) {
			view.refresh();
		}
	}

	private boolean m_enabled = true;
	private boolean m_available = true;
	private boolean m_running;
	private boolean m_pink;
	private Font m_font;

	public void setActivityEnabled(boolean enabled) {
		m_enabled = enabled;
	}

	public void setActivityAvailable(boolean available) {
		m_available = available;
	}

	/** Starts the activity when it is enabled and available. */
	public void start() {
		if (m_enabled && m_available) {
			m_running = true;
		}
	}

	public void runDefaultAction() {
		start();
	}

	public void close() {
		m_running = false;
	}

	public void applyFont(Font font) {
		m_font = font;
	}

	public void applyActivityFont(Font font) {
		applyFont(font);
	}

	public void setPink(boolean pink) {
		m_pink = pink;
	}
}
