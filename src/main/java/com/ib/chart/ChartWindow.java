package com.ib.chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.HighLowRenderer;
import org.jfree.data.xy.DefaultHighLowDataset;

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
	private final ChartDataRequester requester;
	private final String step;
	private final TimePeriod period;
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
		this.period = period;
		this.step = step;
		setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE);
		requester = new ChartDataRequester( "chart" + nextId() + "-" + contract.getSymbol(), this, this);
		DateAxis time = new DateAxis();
		NumberAxis price = new NumberAxis();
		price.setAutoRangeIncludesZero( false);
		HighLowRenderer renderer = new HighLowRenderer();
		renderer.setSeriesPaint( 0, Color.BLUE);
		plot = new XYPlot( null, time, price, renderer);
		chart = new JFreeChart( contract.getSymbol(), JFreeChart.DEFAULT_TITLE_FONT, plot, false);
		getContentPane().add( new ChartPanel( chart), BorderLayout.CENTER);
		getContentPane().add( status, BorderLayout.SOUTH);
		setSize( 640, 420);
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
		requester.start();
		requester.request( createQuery());
	}

	/** The query of the chart: the contract's last prices over the period, in bars of the step. */
	Query createQuery()
	{
		QueryChartSource source = requester.getSource();
		Query q = new Query();
		q.setId( source.createKey( contract.getSymbol() + "@" + contract.getExchange() + " " + step).toString());
		q.setContractID( String.valueOf( contract.getConid()));
		q.setSymbol( contract.getSymbol());
		q.setExchange( contract.getExchange());
		q.setCurrency( contract.getCurrency());
		if ( contract.getSecurityType() != null )
			q.setSecType( contract.getSecurityType());
		q.setType( Query.BAR_DATA);
		q.setData( LAST);
		q.setStep( step);
		period.applyTo( 0, q);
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

	public JFreeChart getChart()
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
		super.dispose();
	}

	/// /// /// ChartSourceContext /// /// ///

	public void onResult( QueryKey key, ResultSet resultSet)
	{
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
