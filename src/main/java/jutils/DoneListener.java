/*
 * Logs the line "done" through Logger each time an action event fires.
 */
package jutils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DoneListener implements ActionListener
		{
		public void actionPerformed(ActionEvent e)          
			{
			Logger.logLine("done");
			}          
		}
