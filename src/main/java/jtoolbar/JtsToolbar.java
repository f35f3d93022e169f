package jtoolbar;

import belvalio.ToolbarSetting;
import java.awt.Font;
import javax.swing.JComponent;
import jclient.ClientApplication;
import trader.tab.TabModel;

public class JtsToolbar {
	public JtsToolbar() {
	}

	public JtsToolbar(ToolbarSetting a0, boolean a1) {
	}

	public void configure(ClientApplication application) {
	}

	public void onTabChanged(TabModel tabModel) {
	}

	public boolean isConfigurable() {
		return false;
	}

	public JComponent getHostComponent() {
		return null;
	}

	public Font getToolbarFont() {
		return null;
	}

	public void attach(ClientApplication application) {
	}

	public <R> R update() {
		return null;
	}

	public static class ClientApplication {
	}
}
