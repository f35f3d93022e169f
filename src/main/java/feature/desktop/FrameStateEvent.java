package feature.desktop;

import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;

public class FrameStateEvent extends WindowEvent {
   private final FocusEvent focusEvent;
   private final WindowEvent stateEvent;
   private final int eventId;
   private final WindowEvent windowEvent;

   public int getEventId() {
      return this.eventId;
   }

   public WindowEvent getWindowEvent() {
      return this.windowEvent;
   }

   public WindowEvent getStateEvent() {
      return this.stateEvent;
   }

   public FocusEvent getFocusEvent() {
      return this.focusEvent;
   }

   /**
    * One frame-level id produces three events: a window event with that id, a gained or lost focus
    * window event, and a matching FocusEvent. The outer event uses WINDOW_STATE_CHANGED with
    * the host as source.
    */
   public FrameStateEvent(DesktopHost host, DragFriendlyInternalFrame frame, DragFriendlyInternalFrame opposite, int id) {
      super((java.awt.Window) host, WindowEvent.WINDOW_STATE_CHANGED);
      this.eventId = id;
      this.windowEvent = new WindowEvent(frameFor(frame), id, frameFor(opposite));
      this.stateEvent = new WindowEvent(frameFor(frame), mapStateId(id), frameFor(opposite));
      this.focusEvent = new FocusEvent(frame, mapFocusId(id), false, opposite);
   }

   /**
    * A null frame gives a null owner, so a missing opposite frame is allowed.
    */
   private static FrameOwner frameFor(DragFriendlyInternalFrame frame) {
      if(!FrameOwner.shortCircuit) {
         if(frame == null) {
            return null;
         }
      }

      return frame.getOwner();
   }

   // WINDOW_ACTIVATED maps to WINDOW_GAINED_FOCUS, anything else to WINDOW_LOST_FOCUS
   private static int mapStateId(int id) {
      int mapped = id;
      if(!FrameOwner.shortCircuit) {
         mapped = mapped == WindowEvent.WINDOW_ACTIVATED ? WindowEvent.WINDOW_GAINED_FOCUS : WindowEvent.WINDOW_LOST_FOCUS;
      }

      return mapped;
   }

   // WINDOW_ACTIVATED maps to FOCUS_GAINED, anything else to FOCUS_LOST
   private static int mapFocusId(int id) {
      int mapped = id;
      if(!FrameOwner.shortCircuit) {
         mapped = mapped == WindowEvent.WINDOW_ACTIVATED ? FocusEvent.FOCUS_GAINED : FocusEvent.FOCUS_LOST;
      }

      return mapped;
   }
}
