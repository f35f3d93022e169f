package scanner.sidecar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import trader.common.FullWidthComponent;

/**
 * Lays out the visible components from top to bottom, separated by a fixed gap.
 * Components implementing trader.common.FullWidthComponent ignore the
 * container's left and right insets.
 */
public class VerticalStackLayout implements LayoutManager
{
    /**
     * Amount of space to leave between components
     */
    private final int gap;

    public VerticalStackLayout()
    {
        this( 0);
    }

    public VerticalStackLayout(int gap)
    {
        super();
        this.gap = gap;
    }

    /**
     * Components are read from the container on every call, so adding and removing need no
     * bookkeeping.
     */
    public void addLayoutComponent(String s, Component component)
    {
        // Do nothing
    }

    public void removeLayoutComponent(Component component)
    {
        // Do nothing
    }

    protected List getChildren(Container parent)
    {
        return Arrays.asList( parent.getComponents());
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        int width = 0;
        int height = 0;

        for (Iterator i = getChildren( parent).iterator(); i.hasNext();)
        {
            Component c = (Component) i.next();

            if (c.isVisible())
            {
                width = Math.max( width, c.getPreferredSize().width);
                height = height + c.getPreferredSize().height;
            }
        }
        // Adds one gap per pair of adjacent children, counted over all children. Example: three
        // children with gap 5 add 10 pixels.
        if ( parent.getComponentCount() > 0)
        {
            height+= gap * (parent.getComponentCount() - 1);
        }

        return new Dimension(width, height);
    }

    /**
     * Minimum size is the same as preferred size.
     */
    public Dimension minimumLayoutSize(Container parent)
    {
        return preferredLayoutSize( parent);
    }

    public void layoutContainer(Container parent) {

        // Stacking starts below the top inset; the bottom inset is not applied.
        int height = parent.getInsets().top;

        for (Iterator i = getChildren( parent).iterator(); i.hasNext();)
        {
            Component c = (Component) i.next();
            if (c.isVisible())
            {
                // FullWidthComponent children start at x 0 and span the parent's whole width;
                // others start at the left inset and lose both insets from their width.
                int x = c instanceof FullWidthComponent ?  0 : parent.getInsets().left;
                int y = c instanceof FullWidthComponent ?  0 : parent.getInsets().right;
                c.setBounds( x, height, parent.getWidth() - x - y,
                             c.getPreferredSize().height);
                // Each component gets its preferred height, and the next one starts one gap below
                // it.
                height += c.getPreferredSize().height + gap;
            }
        }
    }
}
