package feature.configure.data_holders;

import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import ji18n.Language;

import jclient.ClientApplication;

import jutils.BaseDialog;
import jutils.Logger;

import trader.common.PriceException;

/**
 * The program's settings window (File > Global Configuration): one tab a settings page. OK
 * stores what the pages show; a value a page refuses keeps the window open with the reason.
 */
public class GlobalConfigDialog extends BaseDialog
{
	private static GlobalConfigDialog current;

	private final SmartRoutingDataHolder routing;
	private final com.ib.chart.timesales.TimeSalesConfigPage timeSales;
	private final javax.swing.JComponent timeSalesComponent;
	private final feature.configure.data_holders.layout.LayoutConfigPanel layoutPage;
	private final jcolumn.Layout scannerLayout;
	private final jclient.popup.LayoutConfigPanel columnsPage;
	private final JTabbedPane tabs = new JTabbedPane();

	GlobalConfigDialog(Window owner, ClientApplication app)
	{
		super(owner, false);
		setTitle(Language.get("Global_Configuration"));
		routing = app.getSmartRoutingManager().getDataHolder();
		tabs.addTab(Language.get("Smart_Routing"), new JScrollPane(routing.getComponent()));
		// the time and sales windows' What To Show, kept in the chart window defaults
		timeSales = new com.ib.chart.timesales.TimeSalesConfigPage(app.getSettings().getChartSettings().getWindowDefaults());
		timeSalesComponent = timeSales.createComponent(null);
		timeSales.refreshComponent(timeSalesComponent);
		tabs.addTab(timeSales.getTag().getText(), timeSalesComponent);
		// the scanners' column layout: whether its option is on and where it applies
		layoutPage = new feature.configure.data_holders.layout.LayoutConfigPanel(app.services().layoutStore().getDefaultLayout());
		tabs.addTab(Language.get("Scanner_Layout"), layoutPage);
		// the scanners' columns: offered on the left, shown on the right
		scannerLayout = app.services().layoutStore().getDefaultLayout();
		columnsPage = new jclient.popup.LayoutConfigPanel(scannerLayout.getAllColumns(), scannerLayout.getVisibleColumns(),
				java.util.Collections.EMPTY_SET, java.util.Collections.EMPTY_SET);
		tabs.addTab(Language.get("Scanner_Columns"), columnsPage);
		setContent(tabs);
		routing.load();
		pack();
		setSize(new Dimension(Math.max(getWidth(), 560), Math.min(getHeight(), 640)));
		placeOnScreen();
	}

	/** Brings the window up, or to the front when it is open. */
	public static GlobalConfigDialog open(ClientApplication app)
	{
		if (current == null || !current.isDisplayable())
			current = new GlobalConfigDialog(ClientApplication.getMainFrame(), app);
		current.setVisible(true);
		current.toFront();
		return current;
	}

	/** Brings the window up at the page the path names ("Time-Sales/Settings": Time Sales Settings). */
	public static GlobalConfigDialog open(ClientApplication app, String path)
	{
		GlobalConfigDialog dialog = open(app);
		int index = path == null ? -1 : dialog.tabs.indexOfTab(path.replaceAll("[^A-Za-z0-9]+", " ").trim());
		if (index >= 0)
			dialog.tabs.setSelectedIndex(index);
		return dialog;
	}

	public static GlobalConfigDialog getCurrent()
	{
		return current;
	}

	public feature.configure.data_holders.layout.LayoutConfigPanel getLayoutPage()
	{
		return layoutPage;
	}

	public jclient.popup.LayoutConfigPanel getColumnsPage()
	{
		return columnsPage;
	}

	public SmartRoutingDataHolder getRoutingPage()
	{
		return routing;
	}

	@Override
	public boolean onOk()
	{
		try
		{
			routing.save();
			timeSales.saveComponent(timeSalesComponent);
			columnsPage.applyTo(scannerLayout);
			layoutPage.save(false);
			// the open windows take the saved settings
			ClientApplication.getInstance().getConfigurator().applyAll();
			return true;
		}
		catch (PriceException e)
		{
			Logger.showError(this, e.displayMessage());
			return false;
		}
		catch (feature.configure.ConfigException e)
		{
			Logger.showError(this, e.getMessage());
			return false;
		}
		catch (trader.action.ActionException e)
		{
			Logger.showError(this, e.getMessage());
			return false;
		}
	}

	@Override
	public void onCancel()
	{
		routing.reset();
		timeSales.refreshComponent(timeSalesComponent);
		columnsPage.resetFrom(scannerLayout);
	}
}
