package jclient.popup;

import jcolumn.Column;

public class LayoutConfigPanel {

	public static void accessRefresh(LayoutConfigPanel p0) {
	}

	public static Object getItemList(LayoutConfigPanel p0) {
		return null;
	}

	public static LayoutConfigPanel getListModel(LayoutConfigPanel p0) {
		return null;
	}

	public static LayoutConfigPanel getPreview(LayoutConfigPanel p0) {
		return null;
	}

	public static LayoutConfigPanel getSelectedColumns(LayoutConfigPanel p0) {
		return null;
	}

	public static Object getTargetList(LayoutConfigPanel p0) {
		return null;
	}

	public static boolean isAdvanced(LayoutConfigPanel p0, Column p1) {
		return false;
	}

	public static boolean isExcluded(LayoutConfigPanel p0, Column p1) {
		return false;
	}

	public static boolean isShowingAdvanced(LayoutConfigPanel p0) {
		return false;
	}

	public void onConfigUpdated() {
	}

	public static class ApplicableDescription {
	}

	public static class BaseLayoutPanel {
	}

	public static class ConfigException {
	}

	public static class LayoutSaveCallback {
	}
}
