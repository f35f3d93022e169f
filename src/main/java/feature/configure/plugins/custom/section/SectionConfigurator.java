package feature.configure.plugins.custom.section;

import jclient.ClientApplication;
import trader.common.tag.ColumnTag;

public class SectionConfigurator {
	/** Opens the settings dialog at the section. */
	public static <R> R open(ClientApplication app, ColumnTag section) {
		app.getSettingsDialog().show(section, ClientApplication.getMainFrame());
		return null;
	}
}
