package jclient.popup;

import java.awt.Component;
import java.util.EventObject;

import jutils.Logger;

import pelbetec.ActionException;
import pelbetec.HotkeyAction;

/** Runs the forwarded hotkey's original action on the popup's invoker. */
public class TopMenuForwardTask implements Runnable {

	private TopMenuButtonsPanel$ForwardedHotKey key;
	private EventObject event;

	public TopMenuForwardTask() {
	}

	public TopMenuForwardTask(TopMenuButtonsPanel$ForwardedHotKey p0, EventObject p1) {
		key = p0;
		event = p1;
	}

	public void run() {
		try {
			TopMenuButtonsPanel$ForwardedHotKey.accessOriginalAction(key).perform(HotkeyAction.currentClient(), (Component) event.getSource());
		} catch (ActionException e) {
			Logger.error(e);
		}
	}
}
