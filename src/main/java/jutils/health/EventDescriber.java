/*
 * Builds a text description of an AWT event for error logs: the event's toString and source class,
 * followed by a tree of the source component's componentListener field. The private constructor
 * builds the tree, writing one CRLF-terminated line per node and indenting each deeper level by
 * two more spaces. describe turns any throwable into an error string, so a caller already handling
 * a failure still gets text back.
 */
package jutils.health;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.lang.reflect.Field;
import java.util.HashSet;

import obtator.jutils.CompleteColumnsTask;

class EventDescriber {
	private EventDescriber(Object eventListener)
			throws SecurityException,
			IllegalArgumentException,
			NoSuchFieldException,
			IllegalAccessException {
		dump("", "", eventListener);
	}

	private final StringBuilder buffer = new StringBuilder();
	/**
	 * Multicasters already expanded; a node reached again is printed once more but not walked,
	 * which ends cycles.
	 */
	private final HashSet visited = new HashSet();

	private void append(String info) {
		this.buffer.append(info);
		this.buffer.append("\r\n");
	}

	// walks the two halves of each multicaster through reflection
	private void dump(String indent, String label, Object obj)
			throws SecurityException,
			NoSuchFieldException,
			IllegalArgumentException,
			IllegalAccessException {
		// Printed before the type check, so plain listeners and null leaves also get a line, with
		// null shown as "null".
		append(indent + label + obj);

		if ((obj instanceof AWTEventMulticaster)) {
			indent = "  " + indent;
			if (!visited.contains(obj)) {
				visited.add(obj);

				Field a = AWTEventMulticaster.class
						.getDeclaredField("a");
				Field b = AWTEventMulticaster.class
						.getDeclaredField("b");

				// The a and b fields are not public, so access must be forced; if that fails, the
				// exception reaches describe and becomes its error text.
				a.setAccessible(true);
				b.setAccessible(true);

				dump(indent, " a:", a.get(obj));
				dump(indent, " b:", b.get(obj));
			} else {
				append(indent + "Object cyle detected");
			}
		}
	}

	@Override
	public String toString() {
		return this.buffer.toString();
	}

	public static String describe(AWTEvent theEvent) {
		try {
			return describeSource(theEvent)
					+ ", component listener list: "
					+ "\r\n"
					+ describeListeners(theEvent,
							"componentListener");
		} catch (Throwable e) {
			return "Error processing event description: " + e.toString();
		}
	}

	private static String describeSource(AWTEvent theEvent) {
		String answer = "<null>";

		if (theEvent != null) {
			answer = theEvent.toString();
		}

		// A null event gives "<null>" with no class suffix.
		Object source = (theEvent != null) ? theEvent
				.getSource() : null;
		Class sourceClass = (source != null) ? source.getClass() : null;

		if (sourceClass != null) {
			answer = answer + " (" + sourceClass + ")";
		}

		return answer;
	}

	private static String describeListeners(AWTEvent theEvent,
			String field)
			throws SecurityException,
			IllegalArgumentException,
			NoSuchFieldException,
			IllegalAccessException {
		String answer = "No listeners";

		Object source = (theEvent != null) ? theEvent
				.getSource() : null;
		// A source that is not a Component, or a field that findField cannot locate, leaves the
		// "No listeners" text.
		if ((source instanceof Component)) {
			Field listener = CompleteColumnsTask.findField(
					Component.class, field);
			if (listener == null) {
				return answer;
			}
			Object listenerList = listener.get(source);

			answer = new EventDescriber(listenerList).toString();
		}

		return answer;
	}
}
