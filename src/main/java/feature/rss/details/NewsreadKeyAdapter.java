/*
 * Routes every key press, wrapped in a HotkeyKeyEvent, to the hotkey manager of the main frame's
 * configuration, whichever component the adapter is attached to.
 */
package feature.rss.details;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import jclient.ClientApplication;

import pelbetec.HotkeyKeyEvent;

public class NewsreadKeyAdapter extends KeyAdapter
{
	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyPressed( KeyEvent arg0 )
	{
		ClientApplication.getInstance().getMainController().getMainFrame().getConfig().getHotkeyMgr().processKeyEvent( new HotkeyKeyEvent( arg0 ) );
	}
}
