package feature.configure;

import java.awt.Component;
import jcolumn.Columns;
import pelbetec.HotkeyMgr;

public class HotkeyConfigurator {
	public <R> R open(Component a0, HotkeyMgr a1, Columns a2) {
		return null;
	}

	public <R> R dispose() {
		return null;
	}
}
