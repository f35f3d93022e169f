package com.ib.chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import com.ib.chart.charting.plot.MainPlot;
import com.ib.chart.bridge.BarDataset;
import org.jfree.chart.plot.XYPlot;

import belvalio.chart.ChartSettingsException;
import belvalio.chart.ChartSettingsFactory;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

import solleza.IHmdsDataClient$DelayedState;
import solleza.settings.TimePeriod;
import solleza.xml.Bar;
import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.QueryKey;
import solleza.xml.ResultSet;

import belvalio.WindowConfiguration;

import jhmds.settings.ChartWindowConfig;

import trader.common.RenderContext;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.record.RecordProcessor;

import jutils.Logger;

/**
 * The chart window of a contract: its bars come from a historical data query of the chart's period
 * and bar size, sent through the chart's requester (a refreshing query, so the service keeps
 * sending the bar in progress), and are drawn as high-low bars. A query refused for permission is
 * sent again for delayed data and the title says so.
 */
public class ChartWindow extends JFrame implements ChartSourceContext, RecordProcessor, com.ib.chart.charting.ChartView, com.ib.chart.gui.ChartFrame, jclient.AnimatedWindow, TsAwareChart
{
	/** Read by the chart classes, never set: they keep Java's default. */
	public static int controlState;
	public static int flowControl;
	public static int state;

	public static final String DEFAULT_STEP = "5 mins";
	static final String LAST = Query.LAST_DATA;

	private final ErrorCodes contract;
	private String step;
	private final TwsChartSettings chartSettings;
	private final List rows = new ArrayList();
	private final MainPlot rowsPlot;
	private com.ib.chart.charting.ChartInteraction interaction;
	private final ChartModel model;
	private final String logId;
	private final ChartTitleInfo titleInfo = new ChartTitleInfo( this, this);
	private final List guiListeners = new ArrayList();
	private com.ib.chart.gui.GraphPanel graphPanel;
	private final belvalio.ChartWindowContent content = new belvalio.ChartWindowContent();
	private final ChartPanel chartPanel;
	private final ChartHotkeyHandler hotkeys;
	private ChartButtonsMgr buttons;
	private javax.swing.JPanel buttonBar;
	private JMenu fileMenu;
	private final JFreeChart chart;
	private final JLabel status = new JLabel(" ");
	private final javax.swing.JPanel actionBar = new javax.swing.JPanel( new java.awt.FlowLayout( java.awt.FlowLayout.RIGHT, 2, 2));
	private final javax.swing.JToolBar toolBar = new javax.swing.JToolBar();
	private final com.ib.chart.charting.gui.ChartStopTarget stopTarget = new com.ib.chart.charting.gui.ChartStopTarget();
	private final java.util.Map stopTargetMarkers = new java.util.HashMap();
	private com.ib.chart.action.ToolbarActionGroup arrowTools;
	private com.ib.chart.action.ToolbarActionGroup stopTargetTools;
	private boolean addingArrow;
	private ClientApplication clientApplication = ClientApplication.getInstance();
	private RenderContext renderContext = RenderContext.DEFAULT;
	private static int nextId;

	public ChartWindow( ErrorCodes contract)
	{
		this( contract, TimePeriod.DEFAULT, DEFAULT_STEP);
	}

	public ChartWindow( ErrorCodes contract, TimePeriod period, String step)
	{
		this( settingsOf( contract, period), step);
	}

	/** A chart window of a setting: the graphs of its chart settings, each a row, in bars of its step. */
	public ChartWindow( ChartWindowSetting setting)
	{
		this( setting.getChartSettings(), setting.getStep() != null ? setting.getStep()
				: setting.getChartSettings().getStep() != null ? setting.getChartSettings().getStep() : DEFAULT_STEP);
		if ( setting.getWindowSettings() != null )
			setBounds( setting.getWindowSettings());
	}

	/**
	 * A chart window of a setting, named, in the window config's look: the order buttons and menus
	 * only when the config shows a toolbar, the status line when it shows a status bar.
	 */
	protected ChartWindow( ChartWindowSetting setting, String name, ClientApplication app, RenderContext renderContext)
	{
		this( setting);
		setName( name);
		clientApplication = app;
		this.renderContext = renderContext;
		chart.setAntiAlias( renderContext.isAntiAlias());
		ChartWindowConfig config = getWindowConfig();
		if ( !config.isShowToolbar() )
		{
			buttonBar.setVisible( false);
			toolBar.setVisible( false);
			setJMenuBar( null);
		}
		status.setVisible( config.isShowStatusBar());
	}

	private static TwsChartSettings settingsOf( ErrorCodes contract, TimePeriod period)
	{
		TwsChartSettings settings = ChartSettingsFactory.create( contract, null);
		settings.setTimePeriod( period);
		return settings;
	}

	ChartWindow( TwsChartSettings settings, String step)
	{
		super( settings.getMainGraph().getSymbol());
		this.contract = settings.getMainGraph().getContract( null);
		this.step = step;
		chartSettings = settings;
		chartSettings.setStep( step);
		logId = "chart" + nextId();
		setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE);
		hotkeys = new ChartHotkeyHandler( ClientApplication.getInstance(), this);
		rowsPlot = new MainPlot( new DateAxis(), this);
		rowsPlot.setGap( 8);
		model = new ChartModel( this);
		content.getChartSet().getCharts().add( settings);
		content.getLinkGroup().setSecurity( contract);
		for ( Iterator it = graphContracts().iterator(); it.hasNext(); )
			addRow( (ErrorCodes) it.next());
		chart = new JFreeChart( contract.getSymbol(), JFreeChart.DEFAULT_TITLE_FONT, rowsPlot, false);
		chartPanel = new ChartPanel( chart);
		interaction = new com.ib.chart.charting.ChartInteraction( chartPanel);
		graphPanel = new com.ib.chart.gui.GraphPanel( chartPanel);
		// a row that got data draws it, unless it is disabled, and the panel is drawn again
		guiListeners.add( new ConditionalChartListener( this, gui -> rows.contains( gui)));
		guiListeners.add( new ChartRefreshListener( this));
		getContentPane().add( chartPanel, BorderLayout.CENTER);
		getContentPane().add( status, BorderLayout.SOUTH);
		buttonBar = createButtonBar();
		javax.swing.JPanel north = new javax.swing.JPanel( new BorderLayout());
		north.add( buttonBar, BorderLayout.CENTER);
		north.add( actionBar, BorderLayout.EAST);
		north.add( createToolBar(), BorderLayout.SOUTH);
		getContentPane().add( north, BorderLayout.NORTH);
		chartPanel.addChartMouseListener( new org.jfree.chart.ChartMouseListener()
		{
			public void chartMouseClicked( org.jfree.chart.ChartMouseEvent event)
			{
				onChartClicked( event.getTrigger().getPoint());
			}

			public void chartMouseMoved( org.jfree.chart.ChartMouseEvent event)
			{
			}
		});
		setJMenuBar( createMenuBar());
		setSize( 640, 420);
		jhmds.settings.ChartWindows.add( this);
	}

	private ChartDataRequester newRequester( ErrorCodes c)
	{
		return new ChartDataRequester( "chart" + nextId() + "-" + c.getSymbol(), this, this);
	}

	/** The contracts of the chart settings' graphs, the main graph's first. */
	List graphContracts()
	{
		List contracts = new ArrayList();
		if ( contract != null )
			contracts.add( contract);
		for ( Iterator it = chartSettings.getGraphs().values().iterator(); it.hasNext(); )
		{
			ErrorCodes c = ( (belvalio.chart.TwsGraphSettings) it.next()).getContract( null);
			if ( c != null && !contracts.contains( c) )
				contracts.add( c);
		}
		return contracts;
	}

	/** A row for the contract, unless the chart has one; returns the new row or null. */
	ChartRow addRow( ErrorCodes c)
	{
		if ( findRow( c) != null )
			return null;
		ChartRow row = new ChartRow( this, c);
		row.requester = newRequester( c);
		rows.add( row);
		rowsPlot.add( row.plot, 1);
		return row;
	}

	/** A row of a sub chart of the contract, also when the chart has a row of it. */
	ChartRow addSubChartRow( ErrorCodes c)
	{
		ChartRow row = new ChartRow( this, c);
		row.subChart = true;
		row.requester = newRequester( c);
		rows.add( row);
		rowsPlot.add( row.plot, 1);
		return row;
	}

	/** Takes the contract's row out of the chart and cancels its query. */
	void removeRow( ChartRow row)
	{
		row.requester.terminate();
		unsubscribe( row);
		rows.remove( row);
		rowsPlot.remove( row.plot);
	}

	ChartRow findRow( ErrorCodes c)
	{
		for ( Iterator it = rows.iterator(); it.hasNext(); )
		{
			ChartRow row = (ChartRow) it.next();
			if ( row.contract == c || row.contract.getSymbol().equals( c.getSymbol()) && row.contract.getConid() == c.getConid() )
				return row;
		}
		return null;
	}

	/** The plot of the chart's rows, one subplot a row. */
	public MainPlot getMainPlot()
	{
		return rowsPlot;
	}

	/** The window's main chart, null before it has one. */
	static com.ib.chart.subchart.SubChart getSubChart( ChartWindow window)
	{
		return window.rows.isEmpty() ? null : new com.ib.chart.subchart.SubChart( (ChartRow) window.rows.get( 0));
	}

	/** The charts of the window, its rows. */
	public List getCharts()
	{
		return rows;
	}

	/** The rows of the chart, one a contract. */
	List getRows()
	{
		return rows;
	}

	/** The contracts the chart shows, a row each. */
	public List getContracts()
	{
		List contracts = new ArrayList();
		for ( Iterator it = rows.iterator(); it.hasNext(); )
			contracts.add( ( (ChartRow) it.next()).contract);
		return contracts;
	}

	public ClientApplication getClientApplication()
	{
		return clientApplication;
	}

	/** The config of the chart windows' look: the window defaults of the chart settings. */
	public ChartWindowConfig getWindowConfig()
	{
		return clientApplication.getSettings().getChartSettings().getWindowDefaults();
	}

	public boolean isSizeRemembered()
	{
		return true;
	}

	public Dimension getDefaultSize()
	{
		return new Dimension( 640, 420);
	}

	/**
	 * Takes the window's place from the chart settings when the config saves locations and they
	 * have bounds; otherwise the default size beside the main window.
	 */
	public void restoreWindowState()
	{
		if ( getWindowConfig().isLocationSaved() && chartSettings.hasWindowBounds() )
		{
			setBounds( WindowConfiguration.fitBounds( chartSettings.getWindowX(), chartSettings.getWindowY(),
					chartSettings.getWindowWidth(), chartSettings.getWindowHeight()));
			if ( chartSettings.isIconified() )
				setState( java.awt.Frame.ICONIFIED);
		}
		else
		{
			setSize( getDefaultSize());
			setLocationRelativeTo( ClientApplication.getMainFrame());
		}
	}

	WindowDecorator getDecorator()
	{
		return new WindowDecorator( this);
	}

	/** Puts the action's button at the right of the chart's toolbar. */
	public void addAction( trader.action.ActionCallback action)
	{
		actionBar.add( action.createButton());
		updateLayout();
	}

	public void updateLayout()
	{
		getContentPane().validate();
		repaint();
	}

	/** Edits the chart's period and bar size; accepted, the chart asks for its bars again. */
	public void onPrimaryChartParameters()
	{
		new ChartParametersDialog( this).setVisible( true);
	}

	/** A thumbnail of this chart: its contracts, period and bar size in a small window. */
	public ThumbnailChartWindow openThumbnail()
	{
		ChartWindowSetting setting = new ChartWindowSetting();
		TwsChartSettings settings = chartSettings.copy();
		settings.setStep( step);
		setting.setChartSettings( settings);
		ThumbnailChartWindow thumbnail = new ThumbnailChartWindow( setting, clientApplication, renderContext);
		thumbnail.restoreWindowState();
		thumbnail.setVisible( true);
		thumbnail.load();
		return thumbnail;
	}

	public TwsChartSettings getSettings()
	{
		return chartSettings;
	}

	/** The charts of the window, the main one first, and the security its link group shows. */
	public belvalio.ChartWindowContent getContent()
	{
		return content;
	}

	public String getWindowKey()
	{
		return logId;
	}

	/**
	 * A new sub chart: it asks whether the sub chart takes the current security, unless the user
	 * chose not to be asked, when it does.
	 */
	public void addSubChart()
	{
		SubChartSecurityDialog dialog = new SubChartSecurityDialog( this, null);
		if ( getWindowConfig().isSubChartPromptHidden() )
		{
			dialog.onOk();
			dialog.dispose();
		}
		else
			dialog.setVisible( true);
	}

	/**
	 * Adds a sub chart of the settings below the window's charts, over the window's period and bar
	 * size. Settings without a security take the selected quote row's contract, or a symbol asked for.
	 */
	static void applySettings( ChartWindow window, TwsChartSettings settings)
	{
		if ( settings.getPrimary() == null )
		{
			ErrorCodes c = OpenChartAction.selectedOrAsked( window.clientApplication);
			if ( c == null )
				return;
			jhmds.settings.SecurityBinder.bind( c, settings);
		}
		window.content.getChartSet().getCharts().add( settings);
		window.load( window.addSubChartRow( settings.getMainGraph().getContract( null)));
	}

	/// /// /// ChartView /// /// ///

	public ChartModel getModel()
	{
		return model;
	}

	/** The chart is drawn while it has rows. */
	public boolean isDrawable()
	{
		return !rows.isEmpty();
	}

	public boolean shouldDrawHistogram()
	{
		return true;
	}

	public ChartWindowConfig getChartConfig()
	{
		return getWindowConfig();
	}

	public com.ib.chart.charting.ChartInteraction getInteraction()
	{
		return interaction;
	}

	public ChartModel getChart()
	{
		return model;
	}

	public String getLogId()
	{
		return logId;
	}

	/** The chart's order and alert buttons, from the chart windows' button settings. */
	private javax.swing.JPanel createButtonBar()
	{
		buttons = new ChartButtonsMgr();
		buttons.applySettings( hotkeys.getHotkeyMgr(), new trader.configuration.data.ConfigurationContext());
		javax.swing.JPanel bar = new javax.swing.JPanel( new java.awt.FlowLayout( java.awt.FlowLayout.LEFT, 2, 2));
		for ( trader.configuration.data.button.ConfigurableButton b : buttons.getButtons() )
		{
			javax.swing.JButton button = new javax.swing.JButton( b.getPresentation().getText());
			button.setBackground( b.getPresentation().getBackground());
			button.setForeground( b.getPresentation().getForeground());
			button.setOpaque( true);
			button.addActionListener( e -> hotkeys.run( b.getAction()));
			bar.add( button);
		}
		return bar;
	}

	/** The chart's tool bar: the arrow tools and the stop / target tools, each a button with its list. */
	private javax.swing.JToolBar createToolBar()
	{
		toolBar.setFloatable( false);
		arrowTools = com.ib.chart.action.ChartActions.arrowTools( this);
		stopTargetTools = com.ib.chart.action.ChartActions.stopTargetTools( this);
		addTools( arrowTools);
		addTools( stopTargetTools);
		return toolBar;
	}

	private void addTools( com.ib.chart.action.ToolbarActionGroup group)
	{
		jtoolbar.ToolbarControl control = group.createButton();
		if ( control.getToolbarButton() != null )
			toolBar.add( control.getToolbarButton());
		if ( control.getMenuButton() != null )
			toolBar.add( control.getMenuButton());
	}

	javax.swing.JToolBar getToolBar()
	{
		return toolBar;
	}

	/// /// /// TsAwareChart /// /// ///

	/** The chart's trading panel: what a click on the chart sets. */
	public View getView()
	{
		return () -> () -> stopTarget;
	}

	/** OK goes back to clicks that set nothing. */
	public Controls getControls()
	{
		return () -> new javax.swing.AbstractAction( trader.common.tag.Tags.OK.getLabel())
		{
			public void actionPerformed( java.awt.event.ActionEvent e)
			{
				stopTarget.setTag( trader.common.tag.Tags.OK);
				stopTargetTools.refreshItemAt( 0);
			}
		};
	}

	/** The next click on the chart draws an arrow of the settings' arrow type there. */
	public void onAddArrow()
	{
		addingArrow = true;
	}

	/**
	 * A click on a row's plot after Add Arrow draws the arrow at the clicked bar and price; with Stop
	 * Price or Target Price chosen it sets that price and marks it on the row's plot.
	 */
	void onChartClicked( java.awt.Point point)
	{
		if ( !addingArrow && stopTarget.getTag() == trader.common.tag.Tags.OK )
			return;
		java.awt.geom.Point2D p = chartPanel.translateScreenToJava2D( point);
		org.jfree.chart.plot.PlotRenderingInfo info = chartPanel.getChartRenderingInfo().getPlotInfo();
		int index = info.getSubplotIndex( p);
		com.ib.chart.charting.plot.PricePlot plot = index < 0 ? null : rowsPlot.getSubplot( index);
		if ( plot == null )
			return;
		java.awt.geom.Rectangle2D area = info.getSubplotInfo( index).getDataArea();
		double x = rowsPlot.getDomainAxis().java2DToValue( p.getX(), area, plot.getDomainAxisEdge());
		double y = plot.getRangeAxis().java2DToValue( p.getY(), area, plot.getRangeAxisEdge());
		if ( addingArrow )
		{
			addingArrow = false;
			addArrow( plot, x, y);
		}
		else if ( stopTarget.setPrice( y) )
			markStopTarget( plot, stopTarget.getTag(), y);
	}

	private void addArrow( XYPlot plot, double x, double y)
	{
		boolean solid = chartSettings.getArrowType() == belvalio.chart.TwsChartAnnotation$ArrowType.SOLID;
		org.jfree.chart.annotations.XYPointerAnnotation arrow = new org.jfree.chart.annotations.XYPointerAnnotation( "", x, y, -Math.PI / 4);
		arrow.setArrowWidth( solid ? 6 : 2);
		arrow.setArrowLength( solid ? 14 : 8);
		arrow.setArrowStroke( new java.awt.BasicStroke( solid ? 3f : 1f));
		arrow.setArrowPaint( Color.BLACK);
		plot.addAnnotation( arrow);
	}

	private void markStopTarget( XYPlot plot, trader.common.tag.ColumnTag tag, double price)
	{
		org.jfree.chart.plot.ValueMarker old = (org.jfree.chart.plot.ValueMarker) stopTargetMarkers.remove( tag);
		if ( old != null )
			for ( Iterator it = rows.iterator(); it.hasNext(); )
				( (ChartRow) it.next()).plot.removeRangeMarker( old);
		org.jfree.chart.plot.ValueMarker marker = new org.jfree.chart.plot.ValueMarker( price);
		marker.setPaint( tag == trader.common.tag.Tags.SP ? Color.RED : new Color( 0, 128, 0));
		marker.setLabel( tag.getLabel() + " " + String.format( "%.2f", price));
		marker.setLabelAnchor( org.jfree.ui.RectangleAnchor.TOP_LEFT);
		marker.setLabelTextAnchor( org.jfree.ui.TextAnchor.BOTTOM_LEFT);
		plot.addRangeMarker( marker);
		stopTargetMarkers.put( tag, marker);
	}

	public ChartButtonsMgr getButtonsMgr()
	{
		return buttons;
	}

	/** Runs the action of the chart's button of that label. */
	public void pressButton( String label)
	{
		for ( trader.configuration.data.button.ConfigurableButton b : buttons.getButtons() )
			if ( b.getPresentation().getText().equals( label) )
				hotkeys.run( b.getAction());
	}

	void showStatus( String text)
	{
		SwingUtilities.invokeLater( () -> status.setText( text));
	}

	private JMenuBar createMenuBar()
	{
		ChartWindowListener listener = new ChartWindowListener( this);
		JMenu file = new JMenu( "File");
		file.add( item( "Save Chart...", ChartWindowListener.SAVE, listener));
		file.add( item( "Open Chart...", ChartWindowListener.OPEN, listener));
		file.addSeparator();
		file.add( item( "Save Template...", ChartWindowListener.SAVE_TEMPLATE, listener));
		file.add( item( "Apply Template...", ChartWindowListener.APPLY_TEMPLATE, listener));
		file.addSeparator();
		file.add( item( "Save Picture...", ChartWindowListener.PICTURE, listener));
		file.addSeparator();
		JMenuItem thumbnail = new JMenuItem( "Thumbnail");
		thumbnail.addActionListener( e -> openThumbnail());
		file.add( thumbnail);
		JMenuItem subChart = new JMenuItem( "Add Sub Chart...");
		subChart.addActionListener( e -> addSubChart());
		file.add( subChart);
		file.addMenuListener( new ChartMenuListener( this));
		fileMenu = file;
		JMenu tools = new JMenu( "Tools");
		tools.add( arrowTools.createMenuItem());
		tools.add( stopTargetTools.createMenuItem());
		JMenuBar bar = new JMenuBar();
		bar.add( file);
		bar.add( tools);
		return bar;
	}

	/** Saving the chart or a picture of it needs bars; a template can always be saved or applied. */
	static void updateMenus( ChartWindow window)
	{
		boolean hasBars = window.getBarCount() > 0;
		for ( int i = 0; i < window.fileMenu.getItemCount(); i++ )
		{
			JMenuItem item = window.fileMenu.getItem( i);
			if ( item != null && ( ChartWindowListener.SAVE.equals( item.getActionCommand()) || ChartWindowListener.PICTURE.equals( item.getActionCommand())) )
				item.setEnabled( hasBars);
		}
	}

	JMenu getFileMenu()
	{
		return fileMenu;
	}

	private static JMenuItem item( String text, String command, ChartWindowListener listener)
	{
		JMenuItem item = new JMenuItem( text);
		item.setActionCommand( command);
		item.addActionListener( listener);
		return item;
	}

	/** True when the file's name ends in the extension, in any letter case. */
	public static boolean hasExtension( java.io.File file, String extension)
	{
		return file != null && file.getName().toLowerCase().endsWith( extension.toLowerCase());
	}

	/** Opens a chart of saved settings: their contract and period, the setting's bar size and bounds. */
	public static ChartWindow open( TwsChartSettings settings, ChartWindowSetting setting)
	{
		ErrorCodes contract = settings.getMainGraph().getContract( null);
		String step = setting.getStep() != null ? setting.getStep() : DEFAULT_STEP;
		ChartWindow window = new ChartWindow( contract, settings.getTimePeriod(), step);
		if ( setting.getWindowSettings() != null )
			window.setBounds( setting.getWindowSettings());
		else
			window.setLocationRelativeTo( ClientApplication.getMainFrame());
		window.setVisible( true);
		new ChartRestoreTask( window, RestoreCallback.DEFAULT).run();
		return window;
	}

	/** Puts the chart's settings and bar size into the setting and writes it. */
	public void saveSettings( ChartWindowSetting setting, RestoreCallback callback)
	{
		setting.setChartSettings( chartSettings);
		setting.setStep( step);
		try
		{
			setting.write();
			callback.onRestored();
		}
		catch ( ChartSettingsException e )
		{
			callback.onError( e);
		}
	}

	public java.awt.Rectangle getWindowSettings()
	{
		return getBounds();
	}

	/** The chart asks again for its bars, over the period and in bars of the step of a template. */
	public void applyTemplate( TimePeriod period, String step)
	{
		chartSettings.setTimePeriod( period);
		if ( step != null )
			this.step = step;
		chartSettings.setStep( this.step);
		for ( Iterator it = rows.iterator(); it.hasNext(); )
		{
			ChartRow row = (ChartRow) it.next();
			row.requester.terminate();
			row.requester = newRequester( row.contract);
			row.plot.setDataset( null);
		}
		load();
	}

	public TwsChartSettings getChartSettings()
	{
		return chartSettings;
	}

	public String getStep()
	{
		return step;
	}

	public ChartPanel getChartPanel()
	{
		return chartPanel;
	}

	private static synchronized int nextId()
	{
		return ++nextId;
	}

	/** Opens a chart of the contract, its bars asked for at once. */
	public static ChartWindow open( ErrorCodes contract)
	{
		ChartWindow window = new ChartWindow( contract);
		window.setLocationRelativeTo( ClientApplication.getMainFrame());
		window.setVisible( true);
		window.load();
		return window;
	}

	/** Starts the rows' requesters and sends their queries. */
	public void load()
	{
		for ( Iterator it = rows.iterator(); it.hasNext(); )
			load( (ChartRow) it.next());
	}

	/** Starts the row's requester and sends its query. */
	void load( ChartRow row)
	{
		// the order and alert buttons need the contract's quotes
		if ( !row.contract.isSubscribed() )
		{
			ClientApplication.getInstance().subscribe( new ErrorCodes[] { row.contract });
			row.subscribed = true;
		}
		row.requester.start();
		row.requester.request( createQuery( row));
	}

	private static void unsubscribe( ChartRow row)
	{
		if ( row.subscribed )
		{
			ClientApplication.getInstance().unsubscribe( new ErrorCodes[] { row.contract });
			row.subscribed = false;
		}
	}

	Query createQuery()
	{
		return createQuery( (ChartRow) rows.get( 0));
	}

	/** The query of a row: its contract's last prices over the period, in bars of the step. */
	Query createQuery( ChartRow row)
	{
		ErrorCodes contract = row.contract;
		QueryChartSource source = row.requester.getSource();
		Query q = new Query();
		q.setId( source.createKey( TwsChartSettings.getDisplayName( contract) + " " + step).toString());
		q.setContractID( String.valueOf( contract.getConid()));
		q.setSymbol( contract.getSymbol());
		q.setExchange( contract.getExchange());
		q.setCurrency( contract.getCurrency());
		if ( contract.getSecurityType() != null )
			q.setSecType( contract.getSecurityType());
		q.setType( Query.BAR_DATA);
		q.setData( LAST);
		q.setStep( step);
		chartSettings.getTimePeriod().applyTo( 0, q);
		q.setStreaming( "true");
		return q;
	}

	public ErrorCodes getContract()
	{
		return contract;
	}

	/** The requester of the main contract's row. */
	public ChartDataRequester getRequester()
	{
		return ( (ChartRow) rows.get( 0)).requester;
	}

	public JFreeChart getFreeChart()
	{
		return chart;
	}

	public String getStatusText()
	{
		return status.getText();
	}

	/** The bars of the main contract drawn now. */
	public int getBarCount()
	{
		XYPlot plot = ( (ChartRow) rows.get( 0)).plot;
		return plot.getDataset() == null ? 0 : plot.getDataset().getItemCount( 0);
	}

	public void dispose()
	{
		for ( Iterator it = rows.iterator(); it.hasNext(); )
		{
			ChartRow row = (ChartRow) it.next();
			row.requester.terminate();
			unsubscribe( row);
		}
		jhmds.settings.ChartWindows.remove( this);
		arrowTools.destroyControls();
		stopTargetTools.destroyControls();
		rowsPlot.dispose();
		super.dispose();
	}

	/// /// /// ChartSourceContext /// /// ///

	/** Tells the window's chart listeners of the row whose query answered. */
	public void onResult( QueryKey key, ResultSet resultSet)
	{
		for ( Iterator it = rows.iterator(); it.hasNext(); )
		{
			ChartRow row = (ChartRow) it.next();
			if ( row.isFor( key.getName()) )
				SwingUtilities.invokeLater( () -> fireGuiEvent( row));
		}
	}

	void fireGuiEvent( com.ib.chart.gui.ChartGui gui)
	{
		for ( Iterator it = guiListeners.iterator(); it.hasNext(); )
			( (com.ib.chart.gui.ChartGuiListener) it.next()).onGuiEvent( gui);
	}

	com.ib.chart.gui.GraphPanel getGraphPanel()
	{
		return graphPanel;
	}

	/** Draws a row's bars; the main row's also give the title and status. */
	void refreshRow( ChartRow row)
	{
		refreshRow( row, !rows.isEmpty() && rows.get( 0) == row);
	}

	public void onError( ChartSourceBase source, QueryError error, String text)
	{
		Logger.warn( "Chart " + contract.getSymbol() + ": " + text);
		SwingUtilities.invokeLater( () -> status.setText( text == null ? "" : text));
	}

	public void onDelayedData( ChartSourceBase source, QueryKey key, QueryError error)
	{
		SwingUtilities.invokeLater( () -> status.setText( "Delayed data: " + error.getErrorMessage()));
	}

	/// /// /// RecordProcessor /// /// ///

	/** The service offers delayed bars for any contract. */
	/** The frame a chart window shows in: the window itself, as its hotkey handler gives it. */
	static JFrame getFrame( ChartWindow window)
	{
		return window;
	}

	public IHmdsDataClient$DelayedState getDelayedState()
	{
		return IHmdsDataClient$DelayedState.SUPPORTED;
	}

	/** Draws the bars of the rows' sources. */
	public void refreshChart()
	{
		for ( int r = rows.size() - 1; r >= 0; r-- )
			refreshRow( (ChartRow) rows.get( r), r == 0);
	}

	private void refreshRow( ChartRow row, boolean main)
	{
		ErrorCodes contract = row.contract;
		XYPlot plot = row.plot;
		QueryChartSource source = row.requester.getSource();
		List bars = source.getBars();
		int n = bars.size();
		Date[] dates = new Date[n];
		double[] high = new double[n], low = new double[n], open = new double[n], close = new double[n], volume = new double[n];
		int i = 0;
		for ( Iterator it = bars.iterator(); it.hasNext(); i++ )
		{
			Bar b = (Bar) it.next();
			dates[i] = new Date( b.getTimeMillis());
			high[i] = b.getHigh();
			low[i] = b.getLow();
			open[i] = b.getOpen();
			close[i] = b.getClose();
			volume[i] = b.getVolume();
		}
		BarDataset data = new BarDataset( contract.getSymbol(), dates, high, low, open, close, volume);
		row.style.setBarMillis( data.getBarMillis());
		plot.setDataset( data);
		if ( !main )
			return;
		String title = titleInfo.getTitle();
		chart.setTitle( title);
		setTitle( title + " " + step);
		if ( n > 0 )
			status.setText( n + " bars, last " + close[n - 1]);
	}
}
