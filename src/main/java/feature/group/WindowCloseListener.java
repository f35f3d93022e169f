package feature.group;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listener that releases the group lock when the window is closed.
 */
class WindowCloseListener extends WindowAdapter
{
	/**
	 * Window whose configuration is unlocked when the closed event arrives.
	 */
	final GroupWindow window;

	WindowCloseListener(final GroupWindow window)
	{
		this.window = window;
	}

    @Override
    public void windowClosed(final WindowEvent e)
    {
    	// when the group window closes, unlock its group
    	window.getConfiguration().setLocked(false);
    }
}
