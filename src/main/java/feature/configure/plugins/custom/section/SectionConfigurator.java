package feature.configure.plugins.custom.section;

import jclient.ClientApplication;
import trader.common.tag.ColumnTag;

public class SectionConfigurator {
	public static <R> R open(ClientApplication a0, ColumnTag a1) {
		return null;
	}
}
