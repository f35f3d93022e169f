/*
 * A WinTabListener whose tabAdded and tabRemoved do nothing. The facade hands one out from
 * createListener.
 */
package jfa.ui;

import veldaren.wintab.WinTab;
import veldaren.wintab.WinTabListener;

public class EmptyWinTabListener implements WinTabListener {
	@Override
	public void tabAdded( WinTab tab) {}

	@Override
	public void tabRemoved( WinTab tab) {}
}
