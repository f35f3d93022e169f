/*
 * On any clearing change, clears the order in the owner view's order panel and marks that panel as
 * updated.
 */
package feature.greekportfolio;

import feature.clearing.ClearingEvent;
import feature.clearing.ClearingObserver;

import jclient.Order;

class ClearingListener implements ClearingObserver
{
	final GreekPortfolioView owner;

	ClearingListener(final GreekPortfolioView owner)
	{
        this.owner = owner;
	}

	public void onClearingChanged(final ClearingEvent data)
	{
        owner.getWindow().getOrderPanel().setOrder((Order)null);
        owner.getWindow().getOrderPanel().setUpdated(true);
	}
}
