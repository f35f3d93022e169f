package com.ib.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.jfree.chart.ChartUtilities;

import belvalio.ChartWindowContent;
import belvalio.chart.ChartSettingsException;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

/**
 * The File menu of a chart window: save the chart's definition (.def) or template (.tpl), open a
 * saved definition in a new chart, apply a template to this chart, save the chart as a picture
 * (.png).
 */
class ChartWindowListener implements ActionListener
{
	static final String SAVE = "save";
	static final String SAVE_TEMPLATE = "saveTemplate";
	static final String OPEN = "open";
	static final String APPLY_TEMPLATE = "applyTemplate";
	static final String PICTURE = "picture";

	private final ChartWindow window;
	private final ChartSettingsSaveListener saver;

	ChartWindowListener( ChartWindow window)
	{
		this.window = window;
		this.saver = new ChartSettingsSaveListener( window);
	}

	public void actionPerformed( ActionEvent e)
	{
		String command = e.getActionCommand();
		if ( SAVE.equals( command) )
			save( choose( new ChartDefFileFilter( this), ".def", true), false);
		else if ( SAVE_TEMPLATE.equals( command) )
			save( choose( new TplFileFilter( saver), ".tpl", true), true);
		else if ( OPEN.equals( command) )
			open( choose( new ChartDefFileFilter( this), ".def", false));
		else if ( APPLY_TEMPLATE.equals( command) )
			applyTemplate( choose( new TplFileFilter( saver), ".tpl", false));
		else if ( PICTURE.equals( command) )
			savePicture( choose( new PngFileFilter( saver), ".png", true));
	}

	private File choose( FileFilter filter, String extension, boolean save)
	{
		JFileChooser chooser = new JFileChooser();
		chooser.setFileFilter( filter);
		int answer = save ? chooser.showSaveDialog( window) : chooser.showOpenDialog( window);
		if ( answer != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null )
			return null;
		return withExtension( chooser.getSelectedFile(), extension);
	}

	static File withExtension( File file, String extension)
	{
		return ChartWindow.hasExtension( file, extension) ? file : new File( file.getPath() + extension);
	}

	/** Saves the chart's definition, or only its template, through the window's save listener. */
	void save( File file, boolean template)
	{
		if ( file == null )
			return;
		ChartWindowSetting setting = new ChartWindowSetting();
		setting.setFile( file);
		setting.setTemplate( template);
		saver.onSave( setting);
	}

	/** Opens the charts a definition file holds, each in a new window; invalid ones are dropped. */
	void open( File file)
	{
		if ( file == null )
			return;
		try
		{
			ChartWindowContent content = new ChartWindowContent();
			ChartWindowSetting setting = ChartWindowSetting.read( file, content);
			ChartSettingsChecks.validateContent( content);
			if ( content.getChartSet().getCharts().isEmpty() )
				throw new ChartSettingsException( "No chart in " + file.getName());
			for ( Object chart : content.getChartSet().getCharts() )
				ChartWindow.open( (TwsChartSettings) chart, setting);
		}
		catch ( ChartSettingsException ex )
		{
			JOptionPane.showMessageDialog( window, ex.getMessage(), "Chart", JOptionPane.WARNING_MESSAGE);
		}
	}

	/** Gives this chart the period and bar size of a template. */
	void applyTemplate( File file)
	{
		if ( file == null )
			return;
		try
		{
			ChartWindowSetting setting = ChartWindowSetting.read( file, null);
			window.applyTemplate( setting.getChartSettings().getTimePeriod(), setting.getStep());
		}
		catch ( ChartSettingsException ex )
		{
			JOptionPane.showMessageDialog( window, ex.getMessage(), "Chart", JOptionPane.WARNING_MESSAGE);
		}
	}

	void savePicture( File file)
	{
		if ( file == null )
			return;
		try
		{
			// the main plot lays its rows out in the rendering info
			ChartUtilities.saveChartAsPNG( file, window.getFreeChart(), Math.max( 1, window.getChartPanel().getWidth()), Math.max( 1, window.getChartPanel().getHeight()), new org.jfree.chart.ChartRenderingInfo());
		}
		catch ( IOException ex )
		{
			JOptionPane.showMessageDialog( window, "Cannot save " + file.getName() + ": " + ex.getMessage(), "Chart", JOptionPane.WARNING_MESSAGE);
		}
	}
}
