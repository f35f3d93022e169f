/*
 * Wraps one call to MessageUtils.showMessage with a fixed parent, message and type as a Runnable,
 * so the call can be handed over and run later.
 */
package jutils;

import java.awt.Component;

/**
 * Runnable that shows a message through <code>MessageUtils</code>.
 */
class ShowMessageTask implements Runnable
{

	final Component parent;
	final String message;
	final int messageType;
	
	ShowMessageTask(Component parent, String message, int messageType)
	{
		this.parent = parent;
		this.message = message;
		this.messageType = messageType;
	}
	
	/**
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		MessageUtils.showMessage(parent, message, messageType);
	}

}
