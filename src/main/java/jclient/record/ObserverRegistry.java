/*
 * Checks each observer class once by class name and reports through ErrorLog any class that
 * overrides equals or hashCode and any that is an AWT Component. Outside debug and dev mode,
 * getInstance returns a shared registry that checks nothing.
 */
package jclient.record;

import java.awt.Component;
import java.util.HashSet;
import java.util.Set;

import jutils.Logger;
import jutils.SynchronizedSet;
import obtator.jutils.ErrorLog;

public class ObserverRegistry {
  private static final ObserverRegistry instance;
  private final Set seenClassNames;

  static {
    instance = new NoOpObserverRegistry(new HashSet());
  }

  /**
   * In debug or dev mode each call builds a new registry with its own SynchronizedSet, so a class
   * name is remembered only by the instance returned.
   */
  public static ObserverRegistry getInstance() {
    if (Logger.isDebugMode() || Logger.isDevMode()) {
      return new ObserverRegistry(new SynchronizedSet());
    }
    return instance;
  }

  private ObserverRegistry(Set set) {
    this.seenClassNames = set;
  }

  ObserverRegistry(Set set, NoOpObserverRegistry registry) {
    this(set);
  }

  // Each observer class is checked only once.
  protected void register(RecordSource recordSource) {
    String name = recordSource.getClass().getName();
    if (!this.seenClassNames.contains(name)) {
      this.seenClassNames.add(name);
      if (jutils.ReflectionUtils.overridesEqualsOrHashCode(recordSource)) {
        // Cuts the name at the first character with code 64, if it appears after the start, before
        // reporting.
        int indexOf = name.indexOf(64);
        if (indexOf > 0) {
          name = name.substring(0, indexOf);
        }
        ErrorLog.report("Class " + name + " overloads hashCode() or equals() method");
      }
      if (recordSource instanceof Component) {
        ErrorLog.report("Swing-Component class should not implement ITopObserver interface");
      }
    }
  }
}
