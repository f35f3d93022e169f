package feature.messages;

import java.awt.Window;

public interface ChoiceDialogs {

	public static Object createDialog(Window p0, RecoveryConfirmation p1) {
		return null;
	}

	public static Object show(Object p0, String[] p1, String p2) {
		return null;
	}
}
