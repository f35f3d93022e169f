package jclient.popup;

import java.awt.Component;
import java.util.EventObject;

import jutils.Logger;

import pelbetec.ActionException;

/** Runs the forwarded hotkey's original action on the component the hotkey fired on. */
public class RightClickForwardTask implements Runnable {

	private RightClickButtonsPanel$ForwardedHotKey key;
	private EventObject event;

	public RightClickForwardTask() {
	}

	public RightClickForwardTask(RightClickButtonsPanel$ForwardedHotKey p0, EventObject p1) {
		key = p0;
		event = p1;
	}

	public void run() {
		try {
			RightClickButtonsPanel$ForwardedHotKey.accessOriginalAction(key).perform(RightClickButtonsPanel$ForwardedHotKey.accessClientForTask(), (Component) event.getSource());
		} catch (ActionException e) {
			Logger.error(e);
		}
	}
}
