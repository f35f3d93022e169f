/*
 * Loads classes by name and falls back to a table of renamed or moved class names when the direct
 * lookup fails. loadClassFrom calls Class.forName, using the given loader when there is one. It
 * passes any ClassNotFoundException or NoClassDefFoundError on to findAliasedClass, which rewrites
 * the name and tries again. A class that still cannot be found is logged through Logger.error.
 * After that, a ClassNotFoundException is rethrown, while a NoClassDefFoundError ends in a null
 * return. Much of the branching depends on Logger.controlFlag, and these comments describe the
 * zero-flag path unless they say otherwise.
 */
package jutils;

public class ClassResolver {
	public static Class loadClass(String name) throws ClassNotFoundException {
		return loadClassFrom(name, null);
	}

	public static Class loadClassFrom(String name, ClassLoader loader) throws ClassNotFoundException {
		Class c;
		try {
			// Without a loader, Class.forName(name) resolves through the loader that defined
			// ClassResolver.
			if (loader == null) {
				c = Class.forName(name);
				if (Logger.controlFlag != 0)
					c = Class.forName(name, true, loader);
			} else {
				// An explicit loader is called with initialization requested, so static
				// initializers run when the class first loads.
				c = Class.forName(name, true, loader);
			}
		} catch (ClassNotFoundException ex) {
			// When no alias resolves, the original exception is rethrown, not one from the alias
			// lookup.
			c = findAliasedClass(name, loader);
			if (Logger.controlFlag != 0)
				throw ex;
			if (c == null) {
				Logger.error("Couldn't find class " + name);
				throw ex;
			}
		} catch (NoClassDefFoundError ex) {
			// Unlike the branch above, this error is swallowed, so the method can go on to return
			// null.
			c = findAliasedClass(name, loader);
			if (Logger.controlFlag == 0 && c == null)
				Logger.error("Couldn't find class " + name);
		}
		// c can still be null here only after the NoClassDefFoundError branch, because every other
		// path either sets it or throws.
		if (Logger.controlFlag == 0 && c == null) {
			c = findAliasedClass(name, loader);
			if (c == null)
				Logger.error("Couldn't find class " + name);
		}
		return c;
	}

	// Maps renamed or moved class names to the classes that replace them.
	private static Class findAliasedClass(String name, ClassLoader loader) {
		Class c = null;
		// With a nonzero Logger.controlFlag, only this one name is remapped, into the chart
		// package, and every other name returns null.
		boolean deltaNeutral = "jcolumn.DeltaNeutralColumn".equals(name);
		if (Logger.controlFlag != 0) {
			if (!deltaNeutral)
				return null;
			name = "com.ib.chart" + name.substring(5);
			try {
				c = Class.forName(name);
			} catch (ClassNotFoundException classNotFoundException) {
				c = null;
			}
			return c;
		}
		// The new name still starts with "jcolumn.", so it also goes through the jcolumn branch
		// below and becomes "jcolumn.pegged.DeltaNeutralOrderTypeColumn".
		if (deltaNeutral)
			name = "jcolumn.DeltaNeutralOrderTypeColumn";
		if ("jalrorio.IMCMultiplierProcessor".equals(name)) {
			name = "jalrorio.lg";
		} else if ("jalrorio.ISEStkAndOptPanel".equals(name)) {
			name = "jalrorio.IseStkAndOptPanel";
		} else if ("trader.alert.action.TrashAlertHotkey".equals(name)) {
			name = "trader.alert.action.ClearAlertsHotkey";
		} else if (name.startsWith("pelbetec")) {
			name = "pelbetec.selection" + name.substring(7);
			try {
				c = Class.forName(name);
			} catch (ClassNotFoundException classNotFoundException) {
				c = null;
			}
			if (c == null)
				name = "com.ib.chart.hotkey" + name
						.substring(17);
		} else if (name.startsWith("jcolumn.")) {
			name = "jcolumn.pegged" + name.substring(7);
		} else if (name.startsWith("jhmds")) {
			name = "com.ib.chart" + name.substring(5);
			try {
				c = Class.forName(name);
			} catch (ClassNotFoundException classNotFoundException) {
				c = null;
			}
			if (c == null) {
				name = "jbasket" + name.substring(
						name.lastIndexOf(46));
				try {
					c = Class.forName(name);
				} catch (ClassNotFoundException classNotFoundException) {
					c = null;
				}
			}
			if (c == null) {
				// substring(7) drops "jbasket". "belvalio.chart" and "jhmds.settings" are both 14
				// characters, hence substring(14) in the next two steps.
				name = "belvalio.chart" + name.substring(7);
				try {
					c = Class.forName(name);
				} catch (ClassNotFoundException classNotFoundException) {
					c = null;
				}
			}
			if (c == null) {
				name = "jhmds.settings" + name.substring(14);
				try {
					c = Class.forName(name);
				} catch (ClassNotFoundException classNotFoundException) {
					c = null;
				}
			}
			if (c == null)
				name = "solleza.settings" + name.substring(14);
		}
		// Names that matched no case reach this block unchanged and are retried as they are. Both
		// lookup and linkage failures produce null.
		if (c == null) {
			try {
				if (loader == null) {
					c = Class.forName(name);
				} else {
					c = Class.forName(name, true, loader);
				}
			} catch (ClassNotFoundException ex) {
				c = null;
			} catch (NoClassDefFoundError ex) {
				c = null;
			}
		}
		return c;
	}
}
