package veldaren;

import javax.swing.JFrame;

public class InputDialog {

	public static String askText(JFrame p0, String p1, String p2, int p3) {
		return null;
	}
}
