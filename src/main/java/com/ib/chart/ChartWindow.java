package com.ib.chart;

import java.awt.BorderLayout;
import java.awt.Color;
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
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.HighLowRenderer;
import org.jfree.data.xy.DefaultHighLowDataset;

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
public class ChartWindow extends JFrame implements ChartSourceContext, RecordProcessor
{
	/** Read by the chart classes, never set: they keep Java's default. */
	public static int controlState;
	public static int flowControl;
	public static int state;

	public static final String DEFAULT_STEP = "5 mins";
	static final String LAST = Query.LAST_DATA;

	private final ErrorCodes contract;
	private ChartDataRequester requester;
	private String step;
	private final TwsChartSettings chartSettings;
	private final ChartPanel chartPanel;
	private final ChartHotkeyHandler hotkeys;
	private ChartButtonsMgr buttons;
	private JMenu fileMenu;
	private boolean subscribed;
	private final XYPlot plot;
	private final JFreeChart chart;
	private final JLabel status = new JLabel(" ");
	private static int nextId;

	public ChartWindow( ErrorCodes contract)
	{
		this( contract, TimePeriod.DEFAULT, DEFAULT_STEP);
	}

	public ChartWindow( ErrorCodes contract, TimePeriod period, String step)
	{
		super( contract.getSymbol());
		this.contract = contract;
		this.step = step;
		chartSettings = ChartSettingsFactory.create( contract, null);
		chartSettings.setTimePeriod( period);
		setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE);
		requester = newRequester();
		hotkeys = new ChartHotkeyHandler( ClientApplication.getInstance(), this);
		DateAxis time = new DateAxis();
		NumberAxis price = new NumberAxis();
		price.setAutoRangeIncludesZero( false);
		HighLowRenderer renderer = new HighLowRenderer();
		renderer.setSeriesPaint( 0, Color.BLUE);
		plot = new XYPlot( null, time, price, renderer);
		chart = new JFreeChart( contract.getSymbol(), JFreeChart.DEFAULT_TITLE_FONT, plot, false);
		chartPanel = new ChartPanel( chart);
		getContentPane().add( chartPanel, BorderLayout.CENTER);
		getContentPane().add( status, BorderLayout.SOUTH);
		getContentPane().add( createButtonBar(), BorderLayout.NORTH);
		setJMenuBar( createMenuBar());
		setSize( 640, 420);
	}

	private ChartDataRequester newRequester()
	{
		return new ChartDataRequester( "chart" + nextId() + "-" + contract.getSymbol(), this, this);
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
		file.addMenuListener( new ChartMenuListener( this));
		fileMenu = file;
		JMenuBar bar = new JMenuBar();
		bar.add( file);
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
		window.load();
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
		requester.terminate();
		chartSettings.setTimePeriod( period);
		if ( step != null )
			this.step = step;
		requester = newRequester();
		plot.setDataset( null);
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

	/** Starts the requester and sends the chart's query. */
	public void load()
	{
		// the order and alert buttons need the contract's quotes
		if ( !contract.isSubscribed() )
		{
			ClientApplication.getInstance().subscribe( new ErrorCodes[] { contract });
			subscribed = true;
		}
		requester.start();
		requester.request( createQuery());
	}

	/** The query of the chart: the contract's last prices over the period, in bars of the step. */
	Query createQuery()
	{
		QueryChartSource source = requester.getSource();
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

	public ChartDataRequester getRequester()
	{
		return requester;
	}

	public JFreeChart getFreeChart()
	{
		return chart;
	}

	public String getStatusText()
	{
		return status.getText();
	}

	/** The bars drawn now. */
	public int getBarCount()
	{
		return plot.getDataset() == null ? 0 : plot.getDataset().getItemCount( 0);
	}

	public void dispose()
	{
		requester.terminate();
		if ( subscribed )
		{
			ClientApplication.getInstance().unsubscribe( new ErrorCodes[] { contract });
			subscribed = false;
		}
		super.dispose();
	}

	/// /// /// ChartSourceContext /// /// ///

	public void onResult( QueryKey key, ResultSet resultSet)
	{
		if ( requester == null || !key.getName().equals( requester.getSource().getDescription()) )
			return;
		SwingUtilities.invokeLater( this::refreshChart);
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
	public IHmdsDataClient$DelayedState getDelayedState()
	{
		return IHmdsDataClient$DelayedState.SUPPORTED;
	}

	/** Draws the bars of the source. */
	public void refreshChart()
	{
		QueryChartSource source = requester.getSource();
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
		plot.setDataset( new DefaultHighLowDataset( contract.getSymbol(), dates, high, low, open, close, volume));
		String title = contract.getSymbol() + ( source.isDelayed() ? " (delayed)" : "");
		chart.setTitle( title);
		setTitle( title + " " + step);
		if ( n > 0 )
			status.setText( n + " bars, last " + close[n - 1]);
	}
}
