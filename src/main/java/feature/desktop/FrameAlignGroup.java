/*
 * Keeps two ordered sets of internal frames, one for frames to the right of an anchor and one for
 * frames below it. alignFrames moves each frame's near edge onto the anchor's far edge and keeps
 * the frame's own far edge where it was. It handles the right set first and then the bottom set,
 * and writes each result back with applyFrameBounds. Frames are added through addRightOf and
 * addBottomOf.
 */
package feature.desktop;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

class FrameAlignGroup {
   /**
    * LinkedHashSet keeps the order in which frames were added and ignores a frame that is added
    * twice.
    */
   private final Set bottomFrames = new LinkedHashSet();
   private final Set rightFrames = new LinkedHashSet();

   private FrameAlignGroup() {
   }

   private void addRight(DragFriendlyInternalFrame frame) {
      this.rightFrames.add(frame);
   }

   private void addBottom(DragFriendlyInternalFrame frame) {
      this.bottomFrames.add(frame);
   }

   /**
    * Returns true when either set holds a frame and false when both are empty.
    */
   public boolean hasFrames() {
      boolean result = this.rightFrames.isEmpty();
      if(!FrameOwner.shortCircuit) {
         if(result) {
            result = this.bottomFrames.isEmpty();
            if(result) {
               return false;
            }
         }

         result = true;
      }

      return result;
   }

   public void alignFrames(DragFriendlyInternalFrame anchor) {
      boolean shortCircuit = FrameOwner.shortCircuit;
      FrameBounds anchorBounds = anchor.getFrameBounds();
      // These are the anchor's far edges; for example, x 100 and width 200 give right = 300.
      double right = anchorBounds.x + anchorBounds.width;
      double bottom = anchorBounds.y + anchorBounds.height;
      Iterator iterator = this.rightFrames.iterator();

      // frames to the right start where the anchor ends, keeping their right edge
      while(true) {
         if(iterator.hasNext()) {
            DragFriendlyInternalFrame frame = (DragFriendlyInternalFrame)iterator.next();
            FrameBounds bounds = frame.getFrameBounds();
            double oldX = bounds.x;
            bounds.setLocation(right, bounds.y);
            // The width grows by the distance moved, so the right edge stays put: x 350 and width
            // 100 moved to 300 become width 150, and the right edge stays at 450.
            bounds.setSize(bounds.width + (oldX - right), bounds.height);
            frame.applyFrameBounds(bounds);
            if(shortCircuit) {
               break;
            }

            continue;
         }

         iterator = this.bottomFrames.iterator();
         break;
      }

      // frames below start where the anchor ends, keeping their bottom edge
      while(iterator.hasNext()) {
         DragFriendlyInternalFrame frame = (DragFriendlyInternalFrame)iterator.next();
         FrameBounds bounds = frame.getFrameBounds();
         double oldY = bounds.y;
         bounds.setLocation(bounds.x, bottom);
         // In the same way, y 50 and height 80 with bottom 100 become y 100 and height 30, and the
         // bottom edge stays at 130.
         bounds.setSize(bounds.width, bounds.height + (oldY - bottom));
         frame.applyFrameBounds(bounds);
         if(shortCircuit) {
            break;
         }
      }

   }

   FrameAlignGroup(AlignAccess access) {
      this();
   }

   static void addRightOf(FrameAlignGroup group, DragFriendlyInternalFrame frame) {
      group.addRight(frame);
   }

   static void addBottomOf(FrameAlignGroup group, DragFriendlyInternalFrame frame) {
      group.addBottom(frame);
   }
}
