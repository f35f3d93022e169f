/*
 * Passes each resize of the listened component to FrameLayer.handleResizeOf for its layer; the
 * other component events stay no-ops.
 */
package feature.desktop;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class DesktopResizeListener extends ComponentAdapter
{
  final FrameLayer layer;
  
  DesktopResizeListener(FrameLayer layer)
  {
    this.layer = layer;
  }
  
  public void componentResized(ComponentEvent event)
  {
    FrameLayer.handleResizeOf(this.layer);
  }
}
