package veldaren.text;

import javax.swing.text.AttributeSet;
import javax.swing.text.Document;

public class DelegatingDocument {

	public DelegatingDocument() {
	}

	public DelegatingDocument(Document p0) {
	}

	public int getLength() {
		return 0;
	}

	public String getText(int p0, Object p1) {
		return null;
	}

	public void insertString(int p0, String p1, AttributeSet p2) {
	}

	public void remove(int p0, int p1) {
	}
}
