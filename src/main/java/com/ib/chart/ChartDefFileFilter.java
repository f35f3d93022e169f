/*
 * File-chooser filter that accepts only files that ChartWindow.hasExtension matches against
 * ".def", and describes itself with the DEF_FILES text tag.
 */
package com.ib.chart;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import trader.common.tag.TextTag;

class ChartDefFileFilter extends FileFilter 
{
	public boolean accept(File lpFile)
	{
		return ChartWindow.hasExtension( lpFile, ".def" );
	}	

	@Override
	public String getDescription()
	{
		return TextTag.DEF_FILES.getText();
	}
					
	private ChartDefFileFilter()
	{}	

	ChartDefFileFilter( ChartWindowListener marker)
	{
		this();
	}
}
