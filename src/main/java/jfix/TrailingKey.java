package jfix;

import java.awt.Color;

/** The key that groups trailing orders: its id, type (0 resolved through the trades), texts and color. */
public class TrailingKey {
	private final Object id;
	private final int type;
	private final String text;
	private final String shortText;
	private final Color color;

	public TrailingKey(Object id, int type, String text, String shortText, Color color) {
		this.id = id;
		this.type = type;
		this.text = text;
		this.shortText = shortText;
		this.color = color;
	}

	public <R> R getColor() {
		return (R) color;
	}

	public <R> R getText() {
		return (R) text;
	}

	public <R> R getShortText() {
		return (R) shortText;
	}

	public int getType() {
		return type;
	}

	public <R> R getId() {
		return (R) id;
	}
}
