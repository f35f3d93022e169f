package veldaren.wintab;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import pelbetec.HotkeyMgr;
import trader.action.BaseAction;
import trader.common.tag.DateTimeTags;
import trader.tab.TabFrame;

/** Closes the window the tab is shown in, as its close box does. */
public class WintabCloseAction extends BaseAction {

	private final WintabContext context;

	private WintabCloseAction(WintabContext context) {
		super(DateTimeTags.CLOSE);
		this.context = context;
	}

	public static BaseAction create(HotkeyMgr p0, WintabContext p1) {
		return new WintabCloseAction(p1);
	}

	@Override
	public void execute(ActionEvent e) {
		WintabHost host = context == null ? null : context.getHost();
		TabFrame frame = host == null ? null : host.getWindowHost();
		if (frame != null) {
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		}
	}
}
