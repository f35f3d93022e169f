package feature.configure.plugins.custom.section;

import jclient.ClientApplication;
import trader.common.tag.ColumnTag;

public class SectionConfigurator {
	/** Opens the settings dialog at the section. */
	public static <R> R open(ClientApplication a0, ColumnTag a1) {
		a0.getSettingsDialog().show(a1, ClientApplication.getMainFrame());
		return null;
	}
}
