/*
 * Forwards each event from the event sink, with its type, straight to the target's onEvent.
 */
package ixnorel;

import jclient.ClientEvent;
import jclient.EventSink;

class ListenerRelay implements EventSink {
  final EventProcessor target;
  ListenerRelay(EventProcessor target){
    this.target = target;
  }
    public void forwardEvent(ClientEvent evt, Integer type) {
      target.onEvent(evt, type);
    }
}
