package com.ib.chart.settings.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import belvalio.chart.TwsChartSettings;

import com.ib.chart.ChartWindow;

import solleza.settings.TimePeriod;

/**
 * The fields of a chart's settings: the period its bars cover and their size; OK and Cancel below,
 * which a window that embeds the panel hides.
 */
public class SettingsPanel extends JPanel
{
	static final String[] PERIODS = { "1 D", "2 D", "1 W", "2 W", "1 M", "3 M", "1 Y" };
	static final String[] STEPS = { "1 min", "5 mins", "15 mins", "30 mins", "1 hour", "1 day" };

	private final JPanel mainPanel = new JPanel( new GridLayout( 0, 2, 6, 4));
	private final JPanel controls = new JPanel( new FlowLayout( FlowLayout.RIGHT));
	private final JComboBox period = new JComboBox( PERIODS);
	private final JComboBox step = new JComboBox( STEPS);
	private final JLabel error = new JLabel( " ");
	final JButton ok = new JButton( "OK");
	final JButton cancel = new JButton( "Cancel");

	public SettingsPanel( TwsChartSettings settings)
	{
		super( new BorderLayout());
		mainPanel.setBorder( BorderFactory.createTitledBorder( "Chart"));
		mainPanel.add( new JLabel( "Time period"));
		mainPanel.add( period);
		mainPanel.add( new JLabel( "Bar size"));
		mainPanel.add( step);
		period.setEditable( true);
		period.setSelectedItem( settings.getTimePeriod().toString());
		step.setSelectedItem( settings.getStep() != null ? settings.getStep() : ChartWindow.DEFAULT_STEP);
		controls.add( ok);
		controls.add( cancel);
		add( mainPanel, BorderLayout.NORTH);
		add( error, BorderLayout.CENTER);
		add( controls, BorderLayout.SOUTH);
	}

	public JPanel getMainPanel()
	{
		return mainPanel;
	}

	/** Hides OK and Cancel, for a window that has its own. */
	public void hideControls()
	{
		controls.setVisible( false);
	}

	/** Puts the chosen period and bar size into the settings. */
	void commit( TwsChartSettings settings)
	{
		settings.setTimePeriod( TimePeriod.parse( String.valueOf( period.getSelectedItem())));
		settings.setStep( String.valueOf( step.getSelectedItem()));
	}

	public void setPeriod( String text)
	{
		period.setSelectedItem( text);
	}

	public void setStep( String text)
	{
		step.setSelectedItem( text);
	}

	void showError( String text)
	{
		error.setText( text == null ? " " : text);
		// the window grows to show the whole text (a scroll pane between keeps its old size until told)
		java.awt.Window window = javax.swing.SwingUtilities.getWindowAncestor( this);
		for ( java.awt.Container c = this; c != window && text != null; c = c.getParent() )
			c.invalidate();
		if ( window != null && text != null )
			window.pack();
	}

	public String getErrorText()
	{
		return error.getText().trim();
	}
}
