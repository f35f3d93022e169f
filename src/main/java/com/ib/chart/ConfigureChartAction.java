/*
 * Action for a thumbnail chart window: firing it asks the owner to open its primary chart
 * parameters, and each button it creates gets a localized tooltip.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

import ji18n.Language;

import trader.action.ActionCallback;
import trader.common.ActionContext;

@SuppressWarnings("serial")
//@formatter:on
class ConfigureChartAction extends ActionCallback
{
	ConfigureChartAction( ThumbnailChartWindow owner, String key, ActionContext ac)
	{
		super( key, ac);
		
		this.owner = owner;
	}
	
	/**
	 * <p>
	 * Note:<br>
	 * {@inheritDoc}
	 */
	@Override
	public void actionPerformed( ActionEvent ae)
	{
		owner.onPrimaryChartParameters();
	}

	/**
	 * <p>
	 * Note:<br>
	 * {@inheritDoc}
	 */
	@Override
	public JButton createButton()
	{
		JButton result = super.createButton();

		// The tooltip is set on the button the superclass built, with its text looked up through
		// Language under the "Configure" key.
		result.setToolTipText( Language.getText( "Configure"));
		
		return result;		
	}
		
	/// /// /// PRIVATE /// /// ///
	
	private final ThumbnailChartWindow owner;
}
