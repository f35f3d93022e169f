/*
 * Frame rectangle in double precision with settable location and size. It can be built from
 * another FrameBounds or from an int Rectangle.
 */
package feature.desktop;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class FrameBounds
  extends Rectangle2D.Double
{
  public FrameBounds(FrameBounds bounds)
  {
    super(bounds.x, bounds.y, bounds.width, bounds.height);
  }
  
  /**
   * Floors each edge rather than the size: x 1.5 and width 2.0 give left 1 and right floor(3.5) =
   * 3, so the width is 2. A negative width or height gives an empty Rectangle.
   */
  public Rectangle getBounds()
  {
    int value = width < 0.0D ? -1 : width == 0.0D ? 0 : 1;
    if (!FrameOwner.shortCircuit)
    {
      if (value < 0) {
        return new Rectangle();
      }
      value = height < 0.0D ? -1 : height == 0.0D ? 0 : 1;
      if (value < 0) {
        return new Rectangle();
      }
      value = (int)Math.floor(x);
    }
    int left = value;
    int right = (int)Math.floor(x + width);
    int top = (int)Math.floor(y);
    int bottom = (int)Math.floor(y + height);
    return new Rectangle(left, top, right - left, bottom - top);
  }
  
  public void setLocation(double m_x, double m_y)
  {
    x = m_x;
    y = m_y;
  }
  
  public void setSize(double width, double height)
  {
    this.width = width;
    this.height = height;
  }
  
  public FrameBounds(Rectangle rectangle)
  {
    super(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
  }
}
