/*
 * Forwards every action event to Application.instance.onAction(), ignoring the event's contents.
 */
package jutils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import obtator.trader.common.Application;

class DefaultActionListener implements ActionListener {
	public void actionPerformed(ActionEvent ae) { Application.instance.onAction(); }
}
