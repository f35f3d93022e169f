/*
 * Holds a single event type, fixed at construction and exposed only through its getter.
 */
package feature.tape.navigation;

/**
 * 用于传递事件的数据容器。
 */
public class TapeNavigationEventHolder {
   private final TapeNavigationEvent.EventType eventType;

   public TapeNavigationEvent.EventType getEventType() {
      return this.eventType;
   }

   public TapeNavigationEventHolder(final TapeNavigationEvent.EventType eventType) {
      this.eventType = eventType;
   }
}
