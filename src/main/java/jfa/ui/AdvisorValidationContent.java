/*
 * Every override does nothing: setTabHost, t() and a() ignore their arguments, and i() always
 * returns false.
 */
package jfa.ui;

import jclient.ClientApplication;

import belvalio.AbstractContent;

import trader.tab.AvailableContent;
import trader.tab.TabHost;

class AdvisorValidationContent extends AbstractContent {
	@Override
	public void setTabHost( TabHost content) {}

	@Override
	public boolean i() {
		return false;
	}

	@Override
	public void t() {}

	@Override
	public void a( ClientApplication mainWindow, AvailableContent availableContent ) {}
}
