/*
 * Callbacks for a tick being added to or removed from a target.
 */
package jclient.record;

import torlerel.TorleRelTag;
import jclient.TickTarget;

public interface TickListener {
  void onTick(TorleRelTag torleRelTag, TickTarget target);
  void onTickRemoved(TorleRelTag torleRelTag, TickTarget target);
}
