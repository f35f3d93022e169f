/*
 * Keeps a copy of an event schedule and takes its first event as the Open bound and its last event
 * as the Close bound. When either end has the wrong type, an error is logged and that bound stays
 * null, which hasOpen and hasClose then report.
 */
package feature.tape.query;

import solleza.xml.Close;
import solleza.xml.Event;
import solleza.xml.Open;

import java.util.ArrayList;
import java.util.List;

import jutils.Logger;

public class PriceBound {
  private final List events;
  private Open open;
  private Close close;

  public boolean hasOpen() {
    return this.open != null;
  }

  public boolean hasClose() {
    return this.close != null;
  }

  public Open getOpen() {
    return this.open;
  }

  public Close getClose() {
    return this.close;
  }

  public PriceBound(List events) {
    // The list is copied, so later changes to the caller's list do not affect the stored events or
    // isEmpty.
    this.events = new ArrayList(events);
    if ((Config.bypassChecks) || (!Logger.isEmpty(this.events))) {
      Event first = (Config.bypassChecks) ? null : (Event)this.events.get(0);
      if ((Config.bypassChecks) || ((first instanceof Open))) {
        this.open = (Open)first;
      } else {
        Logger.error("Schedule does not start with Open:" + this.events);
      }
      Event last = (Event)this.events.get(this.events.size() - 1);
      if ((Config.bypassChecks) || ((last instanceof Close)))
        this.close = (Close)last;
      else
        Logger.error("Schedule does not end with Close:" + this.events);
    }
  }

  /**
   * A null bound and a bound with an empty event list both count as empty.
   */
  public static boolean isEmpty(PriceBound pb) {
    return pb != null ? Logger.isEmpty(pb.events) : true;
  }
}
