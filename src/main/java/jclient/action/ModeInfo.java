package jclient.action;

import java.awt.Dimension;
import jclient.ApplicationMode;

public class ModeInfo {

	public Dimension getDisplaySize() {
		return null;
	}

	public ApplicationMode requiredMode() {
		return null;
	}
}
