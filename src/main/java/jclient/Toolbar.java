package jclient;

import javax.swing.border.Border;

public class Toolbar {
	public <R> R setBorder(Border a0) {
		return null;
	}
}
