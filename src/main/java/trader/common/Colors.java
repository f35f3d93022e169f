/*
 * Gathers static Swing helpers: colors and fonts read from the current UIManager look and feel or
 * theme palette, fixed insets, spacers and key strokes, sizing and panel factories, and font
 * variants memoized in per-style maps keyed by the base font. Window placement joins all screen
 * devices into one usable area before clamping a window to it. A group of rectangle routines
 * widens grid gaps and snaps nearly equal edges together through mergeGridPositions. The optional
 * translucency API is looked up reflectively once in a static initializer, and each opacity call
 * first asks canBeTranslucent, so unsupported platforms fall back to no-ops or full opacity.
 */
package trader.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.EventListenerList;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.table.JTableHeader;
import javax.swing.text.Caret;
import javax.swing.text.JTextComponent;

import ji18n.Language;
import jtable.basic.FocusTarget;
import veldaren.DivisionLayout;
import veldaren.MarginInsets;
import veldaren.plaf.BorderStyle;
import veldaren.plaf.StyledTitledBorder;
import veldaren.plaf.ThemeManager;
import jutils.Logger;
import obtator.jclient.DetachableFrame;
import obtator.trader.common.FocusAware;

/**
 * Every member is static and the constructor is private, so the class is never instantiated;
 * unqualified GAP below resolves to the UiConstants member inherited from the superclass.
 */
public class Colors extends obtator.trader.common.UiConstants {

    /**
     * The body is empty, but calling it forces class initialization if it has not happened yet,
     * which schedules the flush timer and runs the reflective translucency and tooltip lookups at
     * that moment.
     */
    public static void init() {
    }

    public static final Dimension SPACER_SIZE = new Dimension(5, 5);

    /**
     * Used by limitMaxHeight as the maximum height applied to components.
     */
    private static final int MAX_HEIGHT = 5000;

    /**
     * Gates flushTimer(): while false, restart requests are dropped and the deferred task is not
     * rescheduled by that method.
     */
    private static boolean cacheEnabled = true;

    /**
     * Created once in the static block below and shared by every caller of flushTimer().
     */
    private static final obtator.jutils.thread.DelayedTask flushTimer;


    static {
        // Scheduled a single time with a delay argument of 2000 and a DeferredTask; later runs
        // happen only through flushTimer().
        flushTimer = jutils.thread.SnoozeTimerTask.scheduleOnce(2000, new DeferredTask());
    }


    public static final int NO_INDEX = -1;

    private Colors() {
    }

    /** The background of popup notes: the tool tips' background. */
    public static Color getPopupBackground() {
        return UIManager.getColor("ToolTip.background");
    }

    /**
     * These getters read UIManager on each call, so they follow a look-and-feel change without
     * caching; UIManager returns null for a key the installed defaults lack.
     */
    public static Color labelBackground() {
        return UIManager.getColor("Label.background");
    }

    public static Color labelForeground() {
        return UIManager.getColor("Label.foreground");
    }

    public static Color comboBackground() {
        return UIManager.getColor("ComboBox.background");
    }

    public static Color comboForeground() {
        return UIManager.getColor("ComboBox.foreground");
    }

    public static Color textFieldBackground() {
        return UIManager.getColor("TextField.background");
    }

    public static Color textFieldForeground() {
        return UIManager.getColor("TextField.foreground");
    }

    public static Color toolbarBackground() {
        return UIManager.getColor("Toolbar.background");
    }

    public static Color tabUnselectedBackground() {
        return UIManager.getColor("TabbedPane.unselectedBackground");
    }

    public static Color plainLabelBackground() {
        return UIManager.getColor("Label.background");
    }

    public static Color tableSelectionBackground() {
        return UIManager.getColor("Table.selectionBackground");
    }

    public static Color tableGridColor() {
        return UIManager.getColor("Table.gridColor");
    }

    /**
     * Only the palette named "light" gets the fixed PALETTE_BLUE; any other palette, including an
     * unnamed one, falls back to the inherited baseBackground().
     */
    public static Color paletteBackground() {
        if ("light".equals(ThemeManager.currentPaletteName())) {
            return PALETTE_BLUE;
        } else {
            return baseBackground();
        }
    }

    public static Color defaultBackground() {
        return baseBackground();
    }

    public static Color blackColor() {
        return Color.black;
    }

    public static Font labelFont() {
        return UIManager.getFont("Label.font");
    }

    public static final Color LIGHT_BLUE = new Color(153, 204, 255);
    public static final Color WHITE = Color.white;
    public static final Color LIGHT_RED = new Color(255, 210, 210);
    public static final Color PALETTE_BLUE = new Color(169, 216, 255);

    /**
     * Created lazily by getDeleteButton and never shown; normalizeButtonSize uses its sizes as the
     * minimum width and height for other buttons.
     */
    private static JButton deleteButton;
    /**
     * Built once at class initialization from the weight and width attributes; boldCondensedFont
     * derives every bold condensed font from this shared table.
     */
    private static final Hashtable boldCondensedAttributes = createBoldCondensedAttributes();

    /**
     * Insets are given as top, left, bottom, right, so this keeps 1 pixel above and below and 2 at
     * each side.
     */
    public static final Insets BUTTON_MARGIN
            = new Insets(1, 2, 1, 2);

    public static final Insets PADDED_INSETS
            = new Insets(2, 5, 2, 5);

    public static final Insets UNIFORM_INSETS
            = new Insets(2, 2, 2, 2);

    public static final Insets TOP_INSETS
            = new Insets(2, 5, 0, 5);

    public static final Insets COMBO_INSETS
            = new Insets(1, 0, 1, 4);

    public static final Insets FIELD_INSETS
            = new Insets(1, 2, 1, 2);

    /** Lays the container out again and repaints it; null is ignored. */
    public static void refresh(Container container) {
        if (container == null) {
            return;
        }
        container.invalidate();
        container.validate();
        container.repaint();
    }

    public static JButton getDeleteButton() {
        // Lazily created once and then shared; its size depends on the look and feel active when
        // it was first built.
        if (deleteButton == null) {
            deleteButton = new JButton("Delete");
        }
        return deleteButton;
    }

    public static final KeyStroke FORWARD_TAB_KEY
            = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
    /**
     * Shift+Tab; together with FORWARD_TAB_KEY it is the pair that setTabFocusKeys installs and
     * findTableAncestor tests for.
     */
    public static final KeyStroke BACKWARD_TAB_KEY
            = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK);

    public static final KeyStroke CTRL_TAB_KEY
            = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK);
    public static final KeyStroke CTRL_SHIFT_TAB_KEY
            = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK);

    public static final KeyStroke UP_KEY
            = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
    public static final KeyStroke DOWN_KEY
            = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);

    /**
     * Negative left and right insets pull a radio button's content outward by one pixel per side,
     * so adjacent radios sit tighter.
     */
    public static final Insets RADIO_MARGIN
            = new Insets(0, -1, 0, -1);
    /**
     * Width and height in pixels that scaleIcon resizes every image to.
     */
    private static final int ICON_SIZE = 16;

    public static final String DEFAULT_FONT_FAMILY = "Serif";

    /**
     * Builds a new Font on each call from the look-and-feel label font, with no caching; for a 12
     * point label font and subtractPts 2 the result is 10 point. A look and feel without
     * "Label.font" makes base null and the call throws NullPointerException.
     */
    public static Font smallerFont(int subtractPts) {
        Font base = labelFont();
        Font derived
                = new Font(base.getName(),
                base.getStyle(),
                base.getSize() - subtractPts);
        return derived;
    }

    /**
     * Same as smallerFont but adds points: a 12 point label font with addPts 3 gives 15 point.
     */
    public static Font largerFont(int addPts) {
        Font base = labelFont();
        Font derived
                = new Font(base.getName(),
                base.getStyle(),
                base.getSize() + addPts);
        return derived;
    }

    public static void addCloseListener(Window parent,
                                        ActionListener closeAction) {
        // The action is wrapped in a WindowCloseAdapter before being registered as a window
        // listener on parent.
        parent.addWindowListener(
                new WindowCloseAdapter(closeAction));
    }

    private static final String OK_ACTION_KEY = "action:ok";

    /**
     * Enter is bound through WHEN_IN_FOCUSED_WINDOW on the root pane, so it fires the listener
     * wherever focus is inside the window; a second call replaces the earlier listener because
     * both maps reuse OK_ACTION_KEY.
     */
    public static void bindOkAction(RootPaneContainer cont,
                                    ActionListener lst) {
        // The action map entry must exist under the same key the input map names, or the Enter
        // binding resolves to nothing.
        cont.getRootPane()
                .getActionMap()
                .put(OK_ACTION_KEY, new ListenerAction(lst));
        cont.getRootPane()
                .getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                        OK_ACTION_KEY);
    }

    /**
     * Restarts the one shared delayed task, so repeated calls postpone its run; when caching is
     * disabled the call does nothing.
     */
    public static void flushTimer() {
        if (cacheEnabled) {
            flushTimer.restart();
        }
    }

    public static void setCacheEnabled(boolean cacheEnabled) {
        Colors.cacheEnabled = cacheEnabled;
    }


    /**
     * Pinning preferred and maximum to the minimum keeps layouts from growing these components;
     * the minimum is read once per setter, so it must already be set as wanted.
     */
    public static void matchPreferredToMinimum(Component[] comps) {
        for (Component z : comps) {
            z.setPreferredSize(z.getMinimumSize());
            z.setMaximumSize(z.getMinimumSize());
        }
    }

    /**
     * The reverse of matchPreferredToMinimum: minimum and maximum are pinned to the current
     * preferred size, fixing each component at that size.
     */
    public static void matchMinimumToPreferred(Component[] comps) {
        for (Component z : comps) {
            z.setMinimumSize(z.getPreferredSize());
            z.setMaximumSize(z.getPreferredSize());
        }
    }

    /** A flat toolbar button: no border or filled area until the mouse is over it, and no focus. */
    public static void styleToolButton(javax.swing.AbstractButton button) {
        button.setFocusable(false);
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        button.setRolloverEnabled(true);
        button.setMargin(new java.awt.Insets(1, 1, 1, 1));
    }

    /**
     * Replaces only the width of the minimum size and keeps its height; a minimum of 40x20 with
     * wid 100 becomes 100x20. The setters below follow the same one-axis rule for height and for
     * the maximum size.
     */
    public static void setMinimumWidth(Component c, int wid) {
        Dimension dim = c.getMinimumSize();
        c.setMinimumSize(new Dimension(wid, dim.height));
    }

    public static void setMinimumHeight(Component c, int ht) {
        Dimension dim = c.getMinimumSize();
        c.setMinimumSize(new Dimension(dim.width, ht));
    }

    public static void setMaximumWidth(Component c, int wid) {
        Dimension dim = c.getMaximumSize();
        c.setMaximumSize(new Dimension(wid, dim.height));
    }

    public static void setMaximumHeight(Component c, int ht) {
        Dimension dim = c.getMaximumSize();
        c.setMaximumSize(new Dimension(dim.width, ht));
    }

    /**
     * The product is truncated by the int cast: ratio 0.5 on a preferred width of 125 gives 62.
     */
    public static void setPreferredWidthRatio(Component c, double ratio) {
        Dimension base = c.getPreferredSize();
        setPreferredWidth(c, (int) (ratio * base.width));
    }

    /**
     * Setting the maximum as well stops box layouts from stretching past the grown size; a 100x20
     * preferred size grown by 10 and 4 becomes 110x24 for both.
     */
    public static void growPreferredSize(Component c, int xGrow, int yGrow) {
        Dimension base = c.getPreferredSize();
        Dimension dim
                = new Dimension(base.width + xGrow,
                base.height + yGrow);
        c.setPreferredSize(dim);
        c.setMaximumSize(dim);
    }

    public static void setPreferredHeightAll(int hite,
                                             Component[] comps) {
        for (Component c : comps) {
            setPreferredHeight(c, hite);
        }
    }

    /**
     * Keeps the current preferred width and replaces only the height.
     */
    public static void setPreferredHeight(Component c, int hite) {
        Dimension base = c.getPreferredSize();
        Dimension dim = new Dimension(base.width, hite);
        c.setPreferredSize(dim);
    }

    public static void setPreferredWidth(Component c, int wid) {
        Dimension base = c.getPreferredSize();
        Dimension dim = new Dimension(wid, base.height);
        c.setPreferredSize(dim);
    }

    /**
     * Two passes: the first finds the widest preferred width, the second applies it to all,
     * keeping each component's height; widths 80 and 120 both become 120. An empty array leaves
     * nothing to change.
     */
    public static void equalizePreferredWidth(Component[] comps) {
        int maxWidth = 0;
        for (Component c : comps) {
            maxWidth = Math.max(maxWidth, c.getPreferredSize().width);
        }
        for (Component c : comps) {
            setPreferredWidth(c, maxWidth);
        }
    }

    public static Component createRigidSpacer() {
        // Each call returns a new component, because a component can have only one parent
        // container.
        return Box.createRigidArea(SPACER_SIZE);
    }

    public static Component createSmallHorizontalStrut() {
        return Box.createHorizontalStrut(SPACER_SIZE.width);
    }

    public static Component createTinyHorizontalStrut() {
        return Box.createHorizontalStrut(1);
    }

    public static Component createWideHorizontalStrut() {
        return Box.createHorizontalStrut(20);
    }

    public static Component createVerticalFiller() {
        // Zero width and zero minimum height, with preferred and maximum height at
        // Integer.MAX_VALUE, so in a vertical box it absorbs all spare height.
        return new Box.Filler(
                new Dimension(0, 0),
                new Dimension(0, Integer.MAX_VALUE),
                new Dimension(0, Integer.MAX_VALUE));
    }

    public static Border createPanelBorder() {
        // Empty border of 3 top, 5 left, 5 bottom and 3 right pixels.
        return BorderFactory.createEmptyBorder(3, 5, 5, 3);
    }

    public static Border createDefaultBorder() {
        // Uses the inherited GAP: its height for top and bottom, its width for left and right.
        return BorderFactory.createEmptyBorder(GAP.height, GAP.width,
                GAP.height, GAP.width);
    }

    public static Border createTopBorder() {
        return BorderFactory.createEmptyBorder(GAP.height, 0, 0, 0);
    }

    /**
     * The pad is added once to each dimension, not per side: a 16x16 icon with pad 4 gives 20x20,
     * set as minimum, preferred, maximum and current size so no layout can change it.
     */
    public static void sizeToIcon(JComponent c, Icon icon, int pad) {
        Dimension dim
                = new Dimension(icon.getIconWidth() + pad,
                icon.getIconHeight() + pad);
        c.setMinimumSize(dim);
        c.setPreferredSize(dim);
        c.setMaximumSize(dim);
        c.setSize(dim);
    }


    /**
     * With changeSize false only the size is clamped to the usable screen area; with true the
     * window is also moved left or up so its right and bottom edges fit. Example on a 1920 wide
     * area: an 800 wide window at x 1500 ends at 2300, so x becomes 1120. Only overflow past the
     * right and bottom is corrected.
     */
    public static void fitToScreen(Window window, boolean changeSize) {

        Dimension dim = window.getSize();
        Dimension screenDim = getUsableScreenSize(window);
        int screenWidth = screenDim.width;
        int screenHeight = screenDim.height;

        // A window larger than the usable area is cut to it; a smaller one keeps its size.
        int newWidth = Math.min(dim.width, screenWidth);
        int newHeight = Math.min(dim.height, screenHeight);

        if (changeSize) {

            int origX = window.getX();
            int newX = origX;
            if ((newX + newWidth) > screenWidth)
                newX = screenWidth - newWidth;

            int origY = window.getY();
            int newY = origY;
            if ((newY + newHeight) > screenHeight)
                newY = screenHeight - newHeight;

            // setBounds is called only when position or size actually changed, avoiding needless
            // move and resize events.
            if (origX != newX
                    || origY != newY
                    || newHeight != dim.height
                    || newWidth != dim.width) {
                window.setBounds(newX, newY, newWidth, newHeight);
            }

        } else {

            if (newHeight != dim.height
                    || newWidth != dim.width) {
                window.setSize(newWidth, newHeight);
            }
        }
    }

    /**
     * The width is the sum of all screens and the height the smallest screen's, minus the insets,
     * such as task bars, of the screen holding this window. Two screens of 1920x1080 and 1280x1024
     * give 3200x1024; a 40 pixel bottom inset leaves 3200x984.
     */
    public static Dimension getUsableScreenSize(Window window) {
        Dimension rawDim = getTotalScreenSize();
        Toolkit kit = Toolkit.getDefaultToolkit();
        Insets insets
                = kit.getScreenInsets(
                window.getGraphicsConfiguration() );
        int screenWidth = rawDim.width
                - insets.left - insets.right;
        int screenHeight = rawDim.height
                - insets.top - insets.bottom;
        return new Dimension(screenWidth, screenHeight);
    }

    /**
     * Screens are treated as side by side: widths add up, and the height is the smallest so every
     * point fits on all screens; with no screen devices the result is 0x0.
     */
    private static Dimension getTotalScreenSize() {
        int totalWidth = 0;
        int usableHeight = 0;
        GraphicsEnvironment env
                = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] devs = env.getScreenDevices();
        for (GraphicsDevice dev : devs) {
            GraphicsConfiguration config
                    = dev.getDefaultConfiguration();
            Rectangle bounds = config.getBounds();
            // usableHeight of zero marks the first device, whose height seeds the minimum.
            if (usableHeight == 0) usableHeight = bounds.height;
            else usableHeight = Math.min(bounds.height, usableHeight);
            totalWidth += bounds.width;
        }
        return new Dimension(totalWidth, usableHeight);
    }

    /**
     * Returns the union of all screen device bounds in virtual coordinates, or null when the
     * environment reports no screen devices.
     */
    public static java.awt.Rectangle getScreenBounds() {
        GraphicsEnvironment env
                = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] devs = env.getScreenDevices();
        java.awt.Rectangle rect = null;
        for (GraphicsDevice dev : devs) {
            GraphicsConfiguration config
                    = dev.getDefaultConfiguration();
            Rectangle bounds = config.getBounds();
            // The first device seeds the rectangle; adding it to itself again leaves it unchanged.
            if (rect == null) rect = new java.awt.Rectangle(bounds);
            rect.add(bounds);
        }
        return rect;
    }


    /**
     * Raises the button's minimum and preferred width and height to the Delete reference button's
     * values where they are smaller, so short labels such as OK get the same footprint; larger
     * buttons are left as they are.
     */
    public static void normalizeButtonSize(JButton z) {
        // The margin is set first, since it changes the sizes compared below.
        z.setMargin(BUTTON_MARGIN);
        JButton delButton = getDeleteButton();
        // The check compares against the reference's preferred width while the new minimum takes
        // the reference's minimum width.
        if (z.getMinimumSize().width < delButton.getPreferredSize().width) {
            z.setMinimumSize(
                    new Dimension(delButton.getMinimumSize().width,
                            z.getMinimumSize().height));
        }
        if (z.getPreferredSize().width < delButton.getPreferredSize().width) {
            z.setPreferredSize(
                    new Dimension(delButton.getPreferredSize().width,
                            z.getPreferredSize().height));
        }
        if (z.getMinimumSize().height < delButton.getPreferredSize().height) {
            z.setMinimumSize(
                    new Dimension(z.getMinimumSize().width,
                            delButton.getMinimumSize().height));
        }
        if (z.getPreferredSize().height < delButton.getPreferredSize().height) {
            z.setPreferredSize(
                    new Dimension(z.getPreferredSize().width,
                            delButton.getPreferredSize().height));
        }
    }

    public static void limitMaxHeight(JComponent c) {
        // Keeps the current maximum width and sets the maximum height to MAX_HEIGHT.
        c.setMaximumSize(new Dimension(c.getMaximumSize().width,
                MAX_HEIGHT));
    }

    public static void clearMinimumSize(JComponent c) {
        // A 0x0 minimum lets layouts shrink the component fully.
        c.setMinimumSize(new Dimension(0, 0));
    }

    public static void setCompactMargin(AbstractButton b) {
        // COMPACT_MARGIN is not declared here; it resolves through the superclass.
        b.setMargin(COMPACT_MARGIN);
    }


    public static void setRandomBackground(JComponent[] comps) {
        for (JComponent c : comps) {
            // Math.random() is below 1, so the RGB value ranges from 0 to 16777214, just under
            // full white; setOpaque is needed or the new background is not painted.
            Color rand = new Color((int) (Math.random() * 16777215));
            c.setBackground(rand);
            c.setOpaque(true);
        }
    }


    /** Applies the palette to the component and to everything inside it. */
    public static void update(Component component) {
        // A non-Swing AWT container gets no palette itself but its children are still visited.
        if (component instanceof JComponent) {
            applyPaletteIfNeeded((JComponent) component);
        }
        if (component instanceof java.awt.Container) {
            for (Component child : ((java.awt.Container) component).getComponents()) {
                update(child);
            }
        }
    }

    /**
     * The palette is applied only while the background is still a ColorUIResource, that is a value
     * installed by the look and feel rather than set explicitly, and only inside a JDialog or a
     * CorporateHotkeyEntry window.
     */
    public static void applyPaletteIfNeeded(JComponent component) {
        Window ancestor = SwingUtilities.getWindowAncestor(component);
        boolean applyPallet
                = (component.getBackground() instanceof ColorUIResource)
                && ((ancestor instanceof JDialog)
                || (ancestor instanceof CorporateHotkeyEntry));
        if (applyPallet) {
            applyPaletteBackground(component);
        }
    }


    /**
     * Components inside a CellRendererPane, the renderers of tables and lists, are skipped; so is
     * any component that is, or sits inside, a PaletteContainer. Otherwise the panel background is
     * set, and the palette name is stored in the "pallet_name" client property so a repeat call
     * for the same palette changes nothing.
     */
    public static void applyPaletteBackground(JComponent component) {

        boolean mustApplyPallet = false;
        CellRendererPane renderPane
                = (CellRendererPane)SwingUtilities.getAncestorOfClass(CellRendererPane.class, component);
        Component paletteContainer = component;
        if (!(paletteContainer instanceof PaletteContainer)) {
            paletteContainer = SwingUtilities.getAncestorOfClass(PaletteContainer.class, component);
        }
        if (paletteContainer == null) {
            mustApplyPallet = true;
        }
        // Null when the palette was never applied to this component, which counts as a mismatch
        // with the current palette name.
        String palletName = (String) component.getClientProperty("pallet_name");
        if (renderPane == null) {
            if ( mustApplyPallet ) {
                // skip components that already carry a custom background for the current palette
                if (component.getBackground().equals(ThemeManager.currentPalette().defaultBackground())
                        || !Logger.sameText(palletName,
                        ThemeManager.currentPaletteName()) ) {
                    component.setBackground(ThemeManager.currentPalette().panelBackground());
                    component.putClientProperty("pallet_name", ThemeManager.currentPaletteName());
                }
            }
        }
    }

    /**
     * The point is in the component's own coordinates: horizontally centered, on its top edge. A
     * null component is ignored.
     */
    public static void moveMouseToTopCenter(Component component) {

        if (component == null) {
            return;
        }
        Point point = new Point(
                component.getWidth() / 2,
                0);
        moveMouseToPoint(point, component);
    }

    /**
     * The rectangle is taken in the component's coordinates; its center is converted to screen
     * coordinates before the move. A null rectangle is ignored.
     */
    public static void moveMouseToRectCenter(java.awt.Rectangle rect, Component component) {

        if (rect == null) {
            return;
        }
        java.awt.Point point = new Point(
                rect.x + rect.width / 2,
                rect.y + rect.height / 2);
        moveMouseToPoint(point, component);
    }


    private static void moveMouseToPoint(Point point, Component component) {

        try {
            // Mutates point in place from component to screen coordinates, which Robot requires.
            SwingUtilities.convertPointToScreen(point, component);

            Component rootComponent = SwingUtilities.getRoot(component);
            // The top-level window is raised first so the pointer lands on it and not on a window
            // covering it.
            if (rootComponent instanceof Window) {
                Window window = (Window) rootComponent;
                window.toFront();
            }

            // Robot creation throws when the platform does not allow low-level input control, for
            // example in a headless environment; that and any other failure is only logged.
            Robot rb = new Robot();
            rb.mouseMove((int) point.getX(), (int) point.getY());

        } catch (Exception ex) {
            Logger.error("Error", ex);
        }
    }

    /**
     * Sets the font on the container and every descendant. A JMenu's items live in its popup menu,
     * which is not one of its child components, so the popup is walked explicitly.
     */
    public static void applyFontRecursively(Font font, Container cont) {

        cont.setFont(font);
        for (Component child : cont.getComponents()) {
            child.setFont(font);
            if (child instanceof Container) {
                applyFontRecursively(font, (Container) child);
            }
            if (child instanceof JMenu) {
                applyFontRecursively(font, ((JMenu) child).getPopupMenu());
            }
        }
    }

    /**
     * startX is leftMargin for LEFT, the width minus text width minus leftMargin for RIGHT, and 0
     * for any other alignment. The text height is reduced by 5 and the leftover height split
     * evenly: height 20 with string bounds 15 gives textHeight 10, extra 10 and a baseline at 15.
     * With no leftover the baseline sits at 75 percent of the height.
     */
    public static void paintTextField(Graphics2D g, JTextComponent c, String text,
                                      boolean paintCaret,
                                      int leftMargin,
                                      int hAlign, boolean inner) {
        Color savedColor = g.getColor();
        java.awt.Rectangle bounds = new java.awt.Rectangle(c.getSize());
        java.awt.Rectangle effective
                = new java.awt.Rectangle(bounds);
        // Shrinking by one pixel on each side leaves the outermost pixels unfilled, where a border
        // would be drawn.
        effective.grow(-1, -1);
        int startX = 0;
        Rectangle2D textBounds
                = g.getFont().getStringBounds(text, g.getFontRenderContext());
        if (hAlign == SwingConstants.LEFT) {
            startX = leftMargin;
        } else if (hAlign == SwingConstants.RIGHT) {
            int strWidth = (int) Math.floor(textBounds.getWidth());
            startX = bounds.width - strWidth - leftMargin;
        }
        double textHeight = textBounds.getHeight() - 5.0;
        double baseY = 0.0;
        double extraY = bounds.height - textHeight;
        if (extraY > 0) {
            baseY = textHeight + extraY / 2.0;
        } else {
            baseY = 0.75 * bounds.height;
        }
        int textY = (int) Math.round(baseY);
        g.setColor(c.getBackground());
        if (!inner) {
            g.fill(effective);
        } else {
            // String bounds are relative to the baseline with a negative top, so translating to
            // the text origin makes the fill cover just the glyph box; the translation is undone
            // right after.
            g.translate(startX, textY);
            g.fill(textBounds);
            g.translate(-startX, -textY);
        }
        // Enabled text is always drawn in gray, not in the component's foreground color.
        if (c.isEnabled()) {
            g.setColor(Color.GRAY);
        } else {
            g.setColor(c.getDisabledTextColor());
        }
        obtator.veldaren.plaf.TextPainter.drawString(g, text, startX, textY);

        if (paintCaret) {
            Caret caret = c.getCaret();
            if (caret != null) {
                c.getCaret().paint(g);
            }
        }
        // The caller's color is restored; the translation was already reversed above.
        g.setColor(savedColor);
    }

    public static void paintTextField(Graphics2D g, JTextComponent c, String text) {
        // Defaults: caret painted, 4 pixel left margin, left aligned, and the whole field
        // background filled.
        paintTextField(g, c, text, true, 4, SwingConstants.LEFT, false);
    }

    /**
     * Keyed by FontSizeKey, which carries the absolute flag, so a relative +2 and an absolute size
     * 2 for the same base font get separate entries.
     */
    private static final HashMap sizedFontCache = new HashMap();

    /**
     * These maps are keyed by the base Font itself, so each base font gets one derived font per
     * style or size step.
     */
    private static final HashMap smallerFontCache = new HashMap();
    private static final HashMap largerFontCache = new HashMap();
    private static final HashMap slightlyLargerFontCache = new HashMap();
    private static final HashMap italicFontCache = new HashMap();
    private static final HashMap plainFontCache = new HashMap();
    private static final HashMap boldFontCache = new HashMap();
    private static final HashMap boldCondensedFontCache
            = new HashMap();


    /**
     * The size is relative: a 12 point base with sizePts -1 gives 11 point. Later calls with an
     * equal base and delta return the same cached Font instance.
     */
    public static Font deriveFontSize(Font base, int sizePts) {
        FontSizeKey key = new FontSizeKey(base, sizePts, false);
        Font derived = (Font) sizedFontCache.get(key);
        if (derived == null) {
            derived
                    = new Font(base.getName(),
                    base.getStyle(),
                    base.getSize() + sizePts);
            sizedFontCache.put(key, derived);
        }
        return derived;
    }

    /**
     * The size is absolute: any base with sizePts 14 gives 14 point in the base font's name and
     * style.
     */
    public static Font deriveFontSizeAbsolute(Font base, int sizePts) {
        FontSizeKey key = new FontSizeKey(base, sizePts, true);
        Font derived = (Font) sizedFontCache.get(key);
        if (derived == null) {
            derived
                    = new Font(base.getName(),
                    base.getStyle(),
                    sizePts);
            sizedFontCache.put(key, derived);
        }
        return derived;
    }


    /**
     * One point smaller than the base, created once per base font; the two methods below do the
     * same for +2 and +1.
     */
    public static Font onePointSmallerFont(Font base) {
        Font derived = (Font) smallerFontCache.get(base);
        if (derived == null) {
            derived
                    = new Font(base.getName(),
                    base.getStyle(),
                    base.getSize() - 1);
            smallerFontCache.put(base, derived);
        }
        return derived;
    }

    public static Font twoPointLargerFont(Font base) {
        Font derived = (Font) largerFontCache.get(base);
        if (derived == null) {
            derived
                    = new Font(base.getName(),
                    base.getStyle(),
                    base.getSize() + 2);
            largerFontCache.put(base, derived);
        }
        return derived;
    }

    public static Font slightlyLargerFont(Font base) {
        Font derived = (Font) slightlyLargerFontCache.get(base);
        if (derived == null) {
            derived
                    = new Font(base.getName(),
                    base.getStyle(),
                    base.getSize() + 1);
            slightlyLargerFontCache.put(base, derived);
        }
        return derived;
    }

    /**
     * The base is returned as is only when its style is exactly ITALIC; a BOLD|ITALIC font gets a
     * plain italic result, dropping the bold. The same exact-match rule holds in plainFont and
     * boldFont.
     */
    public static Font italicFont(Font base) {
        if (base.getStyle() == Font.ITALIC) {
            return base;
        }
        Font derived = (Font) italicFontCache.get(base);
        if (derived == null) {
            derived
                    = new Font(base.getName(),
                    Font.ITALIC,
                    base.getSize());
            italicFontCache.put(base, derived);
        }
        return derived;
    }

    public static Font plainFont(Font base) {
        if (base.getStyle() == Font.PLAIN) {
            return base;
        }
        Font derived = (Font) plainFontCache.get(base);
        if (derived == null) {
            derived
                    = new Font(base.getName(),
                    Font.PLAIN,
                    base.getSize());
            plainFontCache.put(base, derived);
        }
        return derived;
    }

    /**
     * An italic base yields a plain bold font, since the style is replaced rather than combined.
     */
    public static Font boldFont(Font base) {
        if (base.getStyle() == Font.BOLD) {
            return base;
        }
        Font derived = (Font) boldFontCache.get(base);
        if (derived == null) {
            derived
                    = new Font(base.getName(),
                    Font.BOLD,
                    base.getSize());
            boldFontCache.put(base, derived);
        }
        return derived;
    }

    /**
     * The filler's minimum, preferred and maximum widths are the component's plus tail, with zero
     * height; a WidthFillerListener holding the filler, component and tail is registered on the
     * component. A null component gives an all-zero filler and no listener.
     */
    public static Box.Filler createWidthFiller(JComponent comp, int tail) {
        Box.Filler result;
        if (comp == null) {
            result
                    = new Box.Filler(new Dimension(0, 0),
                    new Dimension(0, 0),
                    new Dimension(0, 0));
        } else {
            result
                    = new Box.Filler(new Dimension(comp.getMinimumSize().width + tail, 0),
                    new Dimension(comp.getPreferredSize().width + tail, 0),
                    new Dimension(comp.getMaximumSize().width + tail, 0));
            comp.addComponentListener(new WidthFillerListener(result, comp, tail));
        }
        return result;
    }

    /**
     * The height counterpart of createWidthFiller: zero width, heights equal to the component's
     * plus tail, with a HeightFillerListener attached.
     */
    public static Box.Filler createHeightFiller(JComponent comp, int tail) {
        Box.Filler result;
        if (comp == null) {
            result
                    = new Box.Filler(new Dimension(0, 0),
                    new Dimension(0, 0),
                    new Dimension(0, 0));
        } else {
            result
                    = new Box.Filler(new Dimension(0, comp.getMinimumSize().height + tail),
                    new Dimension(0, comp.getPreferredSize().height + tail),
                    new Dimension(0, comp.getMaximumSize().height + tail));
            comp.addComponentListener(new HeightFillerListener(result, comp, tail));
        }
        return result;
    }


    public static JComponent createHorizontalSpacer(int width) {
        // The cast holds because Box struts are Box.Filler instances, which are JComponents.
        JComponent result = (JComponent) Box.createHorizontalStrut(width);
        result.setOpaque(false);
        return result;
    }

    public static JComponent createVerticalSpacer(int height) {
        JComponent result = (JComponent) Box.createVerticalStrut(height);
        result.setOpaque(false);
        return result;
    }

    /**
     * With no guide, hideMe is hidden at once and nothing is installed; otherwise a
     * VisibilityFollower for hideMe is installed on the guide through ShowHideSupport.
     */
    public static void bindVisibility(Component guide, Component hideMe) {
        if (guide == null) {
            if (hideMe != null) hideMe.setVisible(false);
        } else {
            ShowHideSupport.install(guide, new VisibilityFollower(hideMe, guide));
        }
    }

    /**
     * One new GroupVisibilityFollower is installed per guide, each holding the whole guides array
     * and hideMe.
     */
    public static void bindVisibilityToAny(Component hideMe, Component[] guides) {
        for (Component guide : guides) {
            ShowHideSupport.install(guide, new GroupVisibilityFollower(guides, hideMe));
        }
    }


    /**
     * Copies the sizes once now, then registers a SizeSyncListener on the lead for later component
     * events.
     */
    public static void bindSizeTo(JComponent lead, JComponent follower) {
        Colors.copySize(lead, follower);
        lead.addComponentListener(
                new SizeSyncListener(lead, follower));
    }

    /**
     * Only widths are copied; each of the follower's four sizes keeps its own height. A lead 300
     * wide and a follower at 100x25 gives the follower 300x25.
     */
    public static void copySize(JComponent lead, JComponent follower) {
        follower.setSize(new Dimension(lead.getSize().width,
                follower.getSize().height));
        follower.setMaximumSize(new Dimension(lead.getMaximumSize().width,
                follower.getMaximumSize().height));
        follower.setMinimumSize(new Dimension(lead.getMinimumSize().width,
                follower.getMinimumSize().height));
        follower.setPreferredSize(new Dimension(lead.getPreferredSize().width,
                follower.getPreferredSize().height));
    }

    public static java.awt.GridLayout createGridLayout(int rows, int cols) {
        // Uses the inherited GAP width and height as the horizontal and vertical gaps between
        // cells.
        return new GridLayout(rows, cols,
                obtator.trader.common.UiConstants.GAP.width,
                obtator.trader.common.UiConstants.GAP.height);
    }

    public static void setRadioMargin(JRadioButton rb) {
        rb.setMargin(RADIO_MARGIN);
    }

    /**
     * Returns the same Dimension instance when it already meets the bound and a new one only when
     * it must change, so a caller changing the result may also change its input. 80x10 with
     * minHeight 20 gives 80x20. The three methods below follow the same rule.
     */
    public static Dimension atLeastHeight(Dimension dim, int minHeight) {
        Dimension result = dim;
        if (result.height < minHeight) {
            Dimension altDim
                    = new Dimension(dim.width, minHeight);
            result = altDim;
        }
        return result;
    }

    public static Dimension atMostHeight(Dimension dim, int maxHeight) {
        Dimension result = dim;
        if (result.height > maxHeight) {
            Dimension altDim
                    = new Dimension(dim.width, maxHeight);
            result = altDim;
        }
        return result;
    }

    public static Dimension atLeastWidth(Dimension dim, int minWidth) {
        Dimension result = dim;
        if (result.width < minWidth) {
            Dimension altDim
                    = new Dimension(minWidth, dim.height);
            result = altDim;
        }
        return result;
    }

    public static Dimension atMostWidth(Dimension dim, int maxWidth) {
        Dimension result = dim;
        if (result.width > maxWidth) {
            Dimension altDim
                    = new Dimension(maxWidth, dim.height);
            result = altDim;
        }
        return result;
    }

    /**
     * The button must already have an icon, or getIcon() returns null and the sizing throws. Its
     * sizes are pinned to the icon plus one pixel each way, so a 16x16 icon gives 17x17.
     */
    public static void setIconButton(AbstractButton button,
                                     String tooltip) {

        button.setText("");
        button.setMargin(new MarginInsets(0, 0, 0, 0));
        button.setIconTextGap(0);
        button.setPreferredSize(new Dimension(button.getIcon().getIconWidth() + 1,
                button.getIcon().getIconHeight() + 1));
        button.setMaximumSize(button.getPreferredSize());
        button.setMinimumSize(button.getPreferredSize());
        // Empty tooltips and the text "NULL" in any case are skipped; a tooltip that is a language
        // key is shown translated, otherwise the text is used as given.
        if (Logger.isNotEmpty(tooltip)
                && !"NULL".equalsIgnoreCase(tooltip)) {
            if (Language.hasKey(tooltip)) {
                button.setToolTipText(Language.getText(tooltip));
            } else {
                button.setToolTipText(tooltip);
            }
        }
    }


    public static JPanel createVerticalBoxPanel() {
        return createBoxPanel(BoxLayout.Y_AXIS);
    }

    public static JPanel createBoxPanel(int axis) {
        // BoxLayout must be built with the container it lays out, so the panel is created before
        // the layout.
        JPanel xPanel = new JPanel();
        BoxLayout xBoxLayout
                = new BoxLayout(xPanel, axis);
        xPanel.setLayout(xBoxLayout);
        return xPanel;
    }

    public static JPanel createBoxPanelWith(int axis,
                                            Component[] comps) {
        JPanel result = createBoxPanel(axis);
        for (Component c : comps) {
            result.add(c);
        }
        return result;
    }

    /**
     * The label string is passed on as the BorderLayout constraint, not shown as text; it must be
     * a position such as BorderLayout.NORTH, or BorderLayout rejects it with an
     * IllegalArgumentException.
     */
    public static JPanel createTransparentLabeledPanel(JComponent child,
                                                       String label) {
        JPanel result = createBorderLayoutPanel(child, label);
        result.setOpaque(false);
        return result;
    }

    public static JPanel createTransparentBoxPanel(int axis,
                                                   Component[] comps) {
        JPanel result = createBoxPanel(axis);
        result.setOpaque(false);
        for (Component c : comps) {
            result.add(c);
        }
        return result;
    }

    /**
     * The list is raw; an element that is not a Component throws ClassCastException while the
     * panel is being filled.
     */
    public static JPanel createBoxPanelFromList(int axis,
                                                List comps) {
        JPanel result = createBoxPanel(axis);
        for (Object obj : comps) {
            Component c = (Component) obj;
            result.add(c);
        }
        return result;
    }

    /**
     * The glue before the component takes up the spare width, so the component goes to the trailing
     * edge.
     */
    public static JPanel createRightAlignedPanel(Component c) {
        JPanel result = createBoxPanel(BoxLayout.LINE_AXIS);
        result.add(Box.createHorizontalGlue());
        result.add(c);
        return result;
    }

    public static JPanel createGridPanel(Component[] comps) {
        // A single row with one equal-width column per component.
        JPanel result = new JPanel(new GridLayout(1, comps.length));
        for (Component c : comps) {
            result.add(c);
        }
        return result;

    }

    public static JPanel createVerticalPanel(Component c) {
        // The glue after the component takes the spare height, so the component stays at the top.
        JPanel result = createBoxPanel(BoxLayout.PAGE_AXIS);
        result.add(c);
        result.add(Box.createVerticalGlue());
        return result;
    }

    /** A panel holding a window's content pane, to show that content inside another window. */
    public static JPanel wrapContent(java.awt.Container content) {
        JPanel result = new JPanel(new java.awt.BorderLayout());
        result.add(content, java.awt.BorderLayout.CENTER);
        return result;
    }

    public static JPanel wrapInPanel(Component c) {
        return wrapInLeftPanel(c, 0, 0);
    }

    public static JPanel wrapInTransparentPanel(Component c) {
        JPanel result = wrapInLeftPanel(c, 0, 0);
        result.setOpaque(false);
        return result;
    }

    /**
     * The flow panel keeps the component at its preferred size instead of stretching it, with the
     * given alignment and gaps.
     */
    public static JPanel wrapInFlowPanel(Component c, int hGap, int vGap, int align) {
        JPanel result = new JPanel(new FlowLayout(align, hGap, vGap));
        result.add(c);
        return result;
    }

    public static JPanel wrapInLeftPanel(Component c, int hGap, int vGap) {
        return wrapInFlowPanel(c, hGap, vGap, FlowLayout.LEFT);
    }

    public static JPanel createFlowPanel(int hGap, int vGap, int align, Component[] comps) {
        JPanel result = new JPanel(new FlowLayout(align, hGap, vGap));
        for (Component c : comps) {
            result.add(c);
        }
        return result;
    }

    /**
     * The header is added by hand because a table outside a scroll pane does not install its
     * header anywhere.
     */
    public static JPanel createTableWithHeader(JTable table) {
        JPanel result = new JPanel(new BorderLayout());
        JTableHeader header = table.getTableHeader();
        result.add(header, BorderLayout.NORTH);
        result.add(table, BorderLayout.CENTER);
        return result;
    }

    /**
     * Row height is the text field font size plus 4, so a 12 point font gives 16 pixel rows. A
     * missing "TextField.font" entry makes inputFont null and the call throws.
     */
    public static void setStandardRowHeight(JTable table) {
        Font inputFont = UIManager.getFont("TextField.font");
        table.setRowHeight(inputFont.getSize() + 4);
    }

    public static void hideGrid(JTable table) {
        // Zero intercell spacing closes the gaps the grid lines would have used.
        table.setShowGrid(false);
        table.setIntercellSpacing(new Dimension());
    }

    public static String translateLabel(String label) {
        return translateLabelWithEllipsis(label, false);
    }

    /**
     * A key with the "_Txt" suffix is preferred when the language has it, otherwise the plain key
     * is looked up; buttons get "..." appended. Label "Save" as a button gives the text for
     * "Save_Txt" or "Save", followed by "...".
     */
    public static String translateLabelWithEllipsis(String label, boolean isButton) {
        String result;
        if (Language.hasKey(label + "_Txt")) {
            result = Language.getText(label + "_Txt");
        } else {
            result = Language.getText(label);
        }
        if (isButton) {
            result += "...";
        }
        return result;
    }

    public static void applyEnabledRecursively(Container cont, boolean enabled) {
        // The walk is delegated to a ComponentTraversal built with an EnableVisitor for the given
        // flag.
        obtator.trader.common.traverse.ComponentTraversal
                .create(new EnableVisitor(enabled), cont)
                .run();
    }

    public static String describeIdentity(Object obj) {
        // Class name and hash code are joined without a separator, such as "javax.swing.JButton"
        // followed directly by the digits of the hash code; obj must not be null.
        return obj.getClass().getName() + obj.hashCode();
    }

    public static void resetToolTip() {
        try {
            // Passes a null event to the shared tooltip manager's press handler; any exception
            // from that call is logged as a warning.
            ToolTipManager.sharedInstance().mousePressed(null);
        } catch ( Exception ex ) {
            Logger.printWarning(ex);
        }
    }

    /**
     * Reflectively replaces the list's private listenerList array with an empty one, removing
     * every listener at once. A subclass of EventListenerList fails the field lookup, and that
     * failure, like any other, is only logged.
     */
    public static void clearListeners(EventListenerList lstList) {
        try {
            Field field = lstList.getClass().getDeclaredField("listenerList");
            field.setAccessible(true);
            field.set(lstList, new Object[0]);
        } catch (Exception ex) {
            Logger.warning(ex.getMessage());
        }
    }

    /**
     * FocusAware children are destroyed and not walked further; other containers are cleared
     * recursively first; then parent drops all its children.
     */
    public static void destroyChildren(Container parent) {
        for (int i = 0; i < parent.getComponentCount(); ++i) {
            Component c = parent.getComponent(i);
            if (c instanceof FocusAware) {
                ((FocusAware) c).destroy();
            } else if (c instanceof Container) {
                destroyChildren((Container) c);
            }
        }
        parent.removeAll();
    }

    /**
     * Unlike the overload with a style, the title is used without translation.
     */
    public static Border createTitledBorder(String title) {
        return createRoundedBorder(title);
    }

    /** The table in a scroll pane as high as its rows. */
    public static javax.swing.JScrollPane createScrollPane(final javax.swing.JTable table) {
        // Each size query first sets the viewport's preferred size to the table's full preferred
        // size, so the pane asks for room for every row and follows row count changes.
        return new javax.swing.JScrollPane(table) {
            @Override
            public java.awt.Dimension getPreferredSize() {
                table.setPreferredScrollableViewportSize(table.getPreferredSize());
                return super.getPreferredSize();
            }
        };
    }

    public static Border createTitledBorder(String title, BorderStyle style) {
        // The title is translated through Language.get before the border is built.
        return createTitledBorderStyled(Language.get(title), style);
    }

    public static Border createTitledBorderDefault(String title) {
        return createRoundedBorderStyled(title, BorderStyle.ALTERNATE);
    }

    public static Border createTitledBorderStyled(String title, BorderStyle style) {
        return createStyledBorder(title, style);
    }

    public static Border createFramedBorder(String title) {
        return createStandardStyledBorder(title);
    }

    public static Border createBottomLineBorder() {
        // A one-pixel line under the content in the palette's border color, read once when the
        // border is created.
        return BorderFactory.createMatteBorder(0, 0, 1, 0,
                ThemeManager.currentPalette().borderColor());
    }

    public static JComponent createSpacerComponent() {
        return new SpacerComponent();
    }

    public static JComponent createSizedSpacerComponent(double width, double height) {
        return new SpacerComponent(width, height);
    }


    /**
     * Listens for "ancestor" property changes and returns a handle holding the container and that
     * listener, typed as FocusAware.
     */
    public static FocusAware addAncestorListener(Container c, AncestorCallback lst) {
        AncestorPropertyListener propListener = new AncestorPropertyListener(lst);
        c.addPropertyChangeListener("ancestor", propListener);
        return new AncestorListenerHandle(c, propListener);
    }

    /**
     * Bound in the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map, so Ctrl+PageDown and Ctrl+PageUp work
     * while focus is anywhere inside target; each action's name links the input map entry to the
     * action map entry.
     */
    public static void bindNavigationKeys(JComponent target) {
        InputMap inputMap = target.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap actionMap = target.getActionMap();
        inputMap.put(CTRL_PAGE_DOWN_KEY, PageActions.NEXT_PAGE.getValue(Action.NAME));
        actionMap.put(PageActions.NEXT_PAGE.getValue(Action.NAME), PageActions.NEXT_PAGE);
        inputMap.put(CTRL_PAGE_UP_KEY, PageActions.PREVIOUS_PAGE.getValue(Action.NAME));
        actionMap.put(PageActions.PREVIOUS_PAGE.getValue(Action.NAME), PageActions.PREVIOUS_PAGE);
    }

    /**
     * These static keystrokes are declared after bindNavigationKeys but are initialized with the
     * class, before any call can use them.
     */
    private static final KeyStroke CTRL_PAGE_DOWN_KEY =
            KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, KeyEvent.CTRL_MASK);

    private static final KeyStroke CTRL_PAGE_UP_KEY =
            KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, KeyEvent.CTRL_MASK);

    /**
     * Replaces the table's traversal key sets so plain Tab and Shift+Tab move focus out of the
     * table; no other keys remain in either set.
     */
    public static void setTabFocusKeys(JTable table) {
        Set forward = new HashSet();
        forward.add(FORWARD_TAB_KEY);
        table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forward);
        Set backward = new HashSet();
        backward.add(BACKWARD_TAB_KEY);
        table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backward);
    }


    /**
     * Returns the enclosing table only when its traversal keys for the requested direction include
     * plain Tab or Shift+Tab, as installed by setTabFocusKeys; otherwise null. The enclosing
     * JTable must also be a FocusTarget, or the cast throws ClassCastException.
     */
    public static FocusTarget findTableAncestor(Component c, boolean forward) {
        FocusTarget table
                = (FocusTarget)
                SwingUtilities.getAncestorOfClass(JTable.class, c);
        if (table != null) {
            int traverseCondition
                    = (forward ? KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS
                    : KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
            // The key set may be null, which counts as having no Tab key.
            Set traverseKeys = table.getFocusTraversalKeys(traverseCondition);
            boolean hasTabKey;
            if (forward) {
                hasTabKey =
                        (traverseKeys == null ? false
                                : traverseKeys.contains(FORWARD_TAB_KEY));
            } else {
                hasTabKey =
                        (traverseKeys == null ? false
                                : traverseKeys.contains(BACKWARD_TAB_KEY));
            }
            if (!hasTabKey) {
                table = null;
            }
        }
        return table;
    }

    public static void applyLookAndFeel(String plafName) {

        // The look and feel is installed before the handler property is set, and any failure is
        // logged by setLookAndFeel rather than stopping the handler step.
        setLookAndFeel(plafName);
        installExceptionHandler();
    }

    public static void setLookAndFeel(String plafName) {

        try {

            // The Metal theme for the given name is set before the look and feel is installed.
            MetalLookAndFeel.setCurrentTheme(ThemeManager.themeFor(plafName));
            UIManager.setLookAndFeel("veldaren.plaf.jk");
            Logger.info("Current LAF: " +
                    UIManager.getLookAndFeel().getName());

        } catch (Exception ex) {
            // Failures are logged and not rethrown, so the caller continues with whatever look and
            // feel was active before.
            Logger.printError(ex);
            Logger.warning("Error setting Look&Feel: " + ex);
        }
    }

    /**
     * Every component in the tree is marked invalid first, so the single validate on the root lays
     * out the whole subtree again rather than only the parts already invalid. A null component is
     * ignored.
     */
    public static void revalidateTree(Component component) {

        if (component == null) {
            return;
        }

        invalidateTree(component);
        component.validate();
    }

    private static void invalidateTree(Component component) {

        component.invalidate();
        if (component instanceof Container) {
            Container container = (Container) component;
            for (int i = 0; i < container.getComponentCount(); i++) {
                invalidateTree(container.getComponent(i));
            }
        }
    }

    private static void installExceptionHandler() {
        // Names AwtExceptionHandler as the class in the "sun.awt.exception.handler" system
        // property, which AWT's event dispatch looks up for uncaught exceptions.
        System.setProperty("sun.awt.exception.handler",
                AwtExceptionHandler.class.getName());
    }

    public static ImageIcon scaleIcon(Image img) {
        // Scales to 16x16 without keeping the aspect ratio, using pixel replication rather than
        // smoothing; a null image gives null.
        return img != null ?
                new ImageIcon(img.getScaledInstance(ICON_SIZE, ICON_SIZE,
                        Image.SCALE_REPLICATE)) : null;
    }

    /**
     * The empty border is one pixel on every side, matching the line border's width, so swapping
     * them on hover does not shift the layout. Both borders and the highlight color are fixed when
     * this is called.
     */
    public static void addHoverEffect(JComponent component, ActionListener listener) {

        Border emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
        Border lineBorder = BorderFactory.createLineBorder(ThemeManager.currentPalette().highlightColor());
        component.setBorder(emptyBorder);
        component.addMouseListener(new HoverBorderListener(listener,
                lineBorder, emptyBorder, component));
    }


    public static Border createStandardStyledBorder(String title) {
        return createStyledBorder(title, BorderStyle.STANDARD);
    }

    public static Border createStyledBorder(String title, BorderStyle style) {
        return new StyledTitledBorder(title, style);
    }

    public static Border createRoundedBorder(String title) {
        return new RoundedTitledBorder(title);
    }

    public static Border createRoundedBorderStyled(String title, BorderStyle style) {
        return new RoundedTitledBorder(title, style);
    }

    /**
     * Calls Window.setIconImages reflectively; any failure is ignored and the window keeps its
     * current icons.
     */
    public static void setIconImages(Window window, List list) {
        try {
            Method method = Window.class.getDeclaredMethod("setIconImages", new Class[]{List.class});
            method.invoke(window, new Object[]{list});
        } catch (Exception ex) {
        }
    }


    public static void groupButtons(AbstractButton[] buttons) {
        // The group is not returned; adding a button sets the group on its model, which keeps the
        // group reachable as long as the buttons are.
        ButtonGroup grp = new ButtonGroup();
        for (AbstractButton button : buttons) {
            grp.add(button);
        }
    }

    /**
     * Measures with the component's current font and returns the widest string in pixels; an empty
     * array gives 0.
     */
    public static int maxStringWidth(JComponent comp, String[] labels) {
        int maxWidth = 0;
        FontMetrics metrics = comp.getFontMetrics(comp.getFont());
        for (String label : labels) {
            maxWidth = Math.max(maxWidth, metrics.stringWidth(label));
        }
        return maxWidth;

    }

    public static int maxStringWidthOf(JComponent comp, Collection labels) {
        int maxWidth = 0;
        FontMetrics metrics = comp.getFontMetrics(comp.getFont());
        // The raw collection is cast unchecked; a non-String element throws ClassCastException
        // when it is read.
        for (String label : (Collection<String>) labels) {
            maxWidth = Math.max(maxWidth, metrics.stringWidth(label));
        }
        return maxWidth;

    }


    public static void setButtonColors(JButton button, Color foreground, Color background) {
        button.setForeground(foreground);
        button.setBackground(background);
    }

    public static final JPanel createTransparentRowPanel(Component[] fields) {
        JPanel result = createRowPanel(fields);
        result.setOpaque(false);
        return result;
    }

    /**
     * A 5 pixel strut follows every field, the last one included, and the closing glue takes the
     * spare width so the fields stay at the left.
     */
    public static final JPanel createRowPanel(Component[] fields) {
        JPanel result = createBoxPanel(BoxLayout.X_AXIS);
        for (Component field : fields) {
            result.add(field);
            result.add(Box.createHorizontalStrut(5));
        }
        result.add(Box.createHorizontalGlue());
        return result;
    }

    public static JPanel createLayoutPanel(int minimumDivisions, JComponent[] comps) {

        // DivisionLayout is built with minimumDivisions; components are added in array order.
        JPanel panel = new JPanel(new DivisionLayout(minimumDivisions));

        for (JComponent comp : comps) {
            panel.add(comp);
        }

        return panel;
    }

    public static JPanel createBorderLayoutPanel(JComponent child, final String layoutString) {

        JPanel result = new JPanel(new BorderLayout());
        // layoutString must be a BorderLayout position constant.
        result.add(child, layoutString);
        return result;
    }

    public static JTextField createRightAlignedField(String text, int cols) {
        JTextField result = new JTextField(text, cols);
        result.setHorizontalAlignment(SwingUtilities.RIGHT);
        return result;
    }

    public static JComponent makeBold(JComponent child) {
        // deriveFont with a style keeps the size but replaces the style, so an italic font becomes
        // plain bold.
        child.setFont(child.getFont().deriveFont(Font.BOLD));
        return child;
    }

    public static void showAtMouse(Window window, MouseEvent mouseEvent) {
        // The window is placed 4 pixels right of and below the mouse position on screen, so it
        // does not open under the pointer.
        java.awt.Point point = Logger.screenLocation(mouseEvent);
        point.x += 4;
        point.y += 4;
        window.setLocation(point);
        window.setVisible(true);
    }

    /**
     * The window must be a RootPaneContainer, such as a JFrame or JDialog, or the cast throws. The
     * drag panel goes into the drag layer, above all other layers, and a DragPanelListener on the
     * glass pane receives the snap settings.
     */
    public static void attachDragPanel(Window window, Component glassPane, JComponent dragPanel, int snapX, int snapY, boolean forceSnap) {

        glassPane.addComponentListener(new DragPanelListener(dragPanel, glassPane, forceSnap,
                snapX, snapY, window));
        RootPaneContainer cont = (RootPaneContainer) window;
        JLayeredPane layer = cont.getLayeredPane();
        layer.add(dragPanel, JLayeredPane.DRAG_LAYER);
    }

    /**
     * deriveFont with an attribute map keeps the base's other attributes and sets weight to bold
     * and width to semi-condensed; unlike boldFont there is no shortcut for an already bold base.
     */
    public static Font boldCondensedFont(Font base) {
        Font derived
                = (Font) boldCondensedFontCache.get(base);
        if (derived == null) {
            derived
                    = base.deriveFont(boldCondensedAttributes);
            boldCondensedFontCache.put(base, derived);
        }
        return derived;
    }

    private static Hashtable createBoldCondensedAttributes() {
        Hashtable result
                = new Hashtable();
        result.put(TextAttribute.WEIGHT,
                TextAttribute.WEIGHT_BOLD);
        result.put(TextAttribute.WIDTH,
                TextAttribute.WIDTH_SEMI_CONDENSED);
        return result;
    }

    public static final String IGNORE_SOURCE_ON_SELECT_PROPERTY
            = "IGNORE_SOURCE_ON_SELECT_FROM_CHART";

    /**
     * Depth-first in child order; cont itself is not tested, the first match is returned, and a
     * match is not searched below. Null when nothing matches.
     */
    public static Component findDescendant(Container cont, Class clazz) {
        for (Component obj : cont.getComponents()) {
            if (clazz.isInstance(obj)) {
                return obj;
            } else if (obj instanceof Container) {
                Component result = findDescendant((Container) obj, clazz);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }


    /**
     * Children are copied under the tree lock and walked outside it, so no lock is held during
     * recursion. A container that is not displayable adds nothing from its subtree, and matched
     * components are not searched below.
     */
    public static void collectDescendants(Container cont,
                                          Class clazz,
                                          List accum) {

        Component[] comps;
        synchronized (cont.getTreeLock()) {
            if (!cont.isDisplayable()) {
                return;
            }
            comps = cont.getComponents();
        }

        for (Component comp : comps) {
            if (clazz.isInstance(comp)) {
                accum.add(comp);
            } else if (comp instanceof Container) {
                collectDescendants((Container) comp, clazz, accum);
            }
        }
    }


    /**
     * Returns copies; the input rectangles are not changed. Example with expand 10x10:
     * A(0,0,100,50) and B(100,0,100,50) give distinct left edges {0,100}. A has one edge inside it
     * and none before, so it becomes (0,0,110,60); B has one before and one inside, so it becomes
     * (110,0,110,60) and the two still touch without overlapping.
     */
    public static java.awt.Rectangle[] expandRectangles(java.awt.Rectangle[] rects,
                                                        java.awt.Rectangle expand) {

        java.awt.Rectangle[] result = new java.awt.Rectangle[rects.length];

        // Sets hold distinct positions, so two rectangles with the same left edge count as one
        // column.
        Collection xVals = new HashSet();
        Collection yVals = new HashSet();
        for (int i = 0; i < rects.length; ++i) {
            result[i] = new java.awt.Rectangle(rects[i]);
            xVals.add(result[i].x);
            yVals.add(result[i].y);
        }

        for (int i = 0; i < rects.length; ++i) {
            int gapX = 0;
            int endX = 0;
            int gapY = 0;
            int endY = 0;

            // count edges lying before each rectangle (shift) and inside it (grow)
            for (Iterator it = xVals.iterator();
                 it.hasNext(); ) {
                int x = (int) it.next();
                if (x < rects[i].x) ++endX;
                else if (x < (rects[i].x + rects[i].width)) ++gapX;
            }

            for (Iterator it = yVals.iterator();
                 it.hasNext(); ) {
                int y = (int) it.next();
                if (y < rects[i].y) ++gapY;
                else if (y < (rects[i].y + rects[i].height)) ++endY;
            }

            // Despite their names, gapX and endY hold the edges inside the rectangle and drive
            // growth, while endX and gapY hold the edges before it and drive the shift.
            result[i].width += expand.width * gapX;
            result[i].height += expand.height * endY;
            result[i].x += expand.width * endX;
            result[i].y += expand.height * gapY;
        }


        return result;
    }

    public static java.awt.Rectangle[] alignRectangles(java.awt.Rectangle[] rects,
                                                       int maxGap) {

        // rightEmUp maps each x edge, left or right, to the summed heights of the rectangles with
        // an edge there; leftEmUp does the same for y edges with summed widths. These sums weight
        // how strongly an edge pulls a merged position.
        Map rightEmUp = new HashMap();
        Map leftEmUp = new HashMap();
        for (int i = 0; i < rects.length; ++i) {
            int h = rects[i].height;
            int w = rects[i].width;
            Integer sumH = (Integer) rightEmUp.get(rects[i].x);
            sumH = sumH == null ? h : sumH.intValue() + h;
            rightEmUp.put(rects[i].x, sumH);
            sumH = (Integer) rightEmUp.get(rects[i].x + rects[i].width);
            sumH = sumH == null ? h : sumH.intValue() + h;
            rightEmUp.put(rects[i].x + rects[i].width, sumH);
            Integer sumW = (Integer) leftEmUp.get(rects[i].y);
            sumW = sumW == null ? w : sumW.intValue() + w;
            leftEmUp.put(rects[i].y, sumW);
            sumW = (Integer) leftEmUp.get(rects[i].y + rects[i].height);
            sumW = sumW == null ? w : sumW.intValue() + w;
            leftEmUp.put(rects[i].y + rects[i].height, sumW);
        }

        // Despite the names, leftAlign holds the snapped x positions and rightAlign the snapped y
        // positions.
        Map leftAlign = mergeGridPositions(rightEmUp, maxGap);
        Map rightAlign = mergeGridPositions(leftEmUp, maxGap);

        java.awt.Rectangle[] result = new java.awt.Rectangle[rects.length];
        for (int i = 0; i < result.length; ++i) {
            java.awt.Rectangle rect = rects[i];
            // Every edge was recorded in the maps above, so each lookup finds a value. When maxGap
            // reaches a rectangle's width or height, both of its edges can snap to one value and
            // the result is zero wide or zero high.
            int newX1 = (int) leftAlign.get(rect.x);
            int newX2 = (int) leftAlign.get(rect.x + rect.width);
            int newY1 = (int) rightAlign.get(rect.y);
            int newY2 = (int) rightAlign.get(rect.y + rect.height);
            result[i] = new java.awt.Rectangle(newX1, newY1,
                    newX2 - newX1, newY2 - newY1);
        }
        return result;
    }

    /**
     * Groups sorted positions into runs where each step to the next is at most maxGap, and maps
     * every position in a run to one value. A run holding the overall smallest or largest position
     * snaps to it; any other snaps to the weighted mean, truncated. Example with maxGap 5: 0(w50),
     * 98(w50), 100(w150), 300(w50) gives 0, 99, 99, 300, since (98*50+100*150)/200 is 99.5.
     */
    public static Map mergeGridPositions(Map sums, int maxGap) {

        Integer[] sortPos = (Integer[]) sums.keySet().toArray(new Integer[sums.size()]);
        Arrays.sort(sortPos);
        Collection aligned = new HashSet(sums.size());

        Map verticalAlign = new HashMap(sums.size());

        // No positions give an empty map.
        if (sortPos.length == 0) {
            return verticalAlign;
        }
        int leftEnd
                = sortPos[0];
        int rightEnd
                = sortPos[sortPos.length - 1];

        for (int i = 0; i < sortPos.length; ++i) {
            int k = sortPos[i];
            // A position already swallowed by an earlier run is skipped, so each position belongs
            // to exactly one run.
            if (aligned.contains(k)) continue;
            Collection keyAligned = new ArrayList();
            keyAligned.add(k);
            Integer distKey = (Integer) sums.get(k);
            Integer posKey = k * distKey;
            for (int j = i + 1; j < sortPos.length; ++j) {
                int km1 = sortPos[j - 1];
                Integer kr = sortPos[j];
                int dist = kr - km1;
                // Only the gap to the previous sorted position counts, so a chain of small steps
                // can join positions much farther apart than maxGap.
                if (dist > maxGap) {
                    // terminate run
                    break;
                } else {
                    keyAligned.add(kr);
                    Integer dist2 = (Integer) sums.get(kr);
                    distKey += dist2;
                    posKey += dist2 * kr;
                }
            }
            aligned.addAll(keyAligned);

            int avgKey = 0;
            // Pinning runs at either extreme keeps the overall outer bounds unchanged.
            if (keyAligned.contains(leftEnd)) {
                avgKey = leftEnd;
            } else if (keyAligned.contains(rightEnd)) {
                avgKey = rightEnd;
            } else if (distKey > 0) {
                double dbPos = (double) posKey;
                double dbDist = (double) distKey;
                avgKey = (int) (dbPos / dbDist);
            } else {
                avgKey = posKey;
            }
            Iterator it = keyAligned.iterator();
            while (it.hasNext()) {
                Integer val = (Integer) it.next();
                verticalAlign.put(val, avgKey);
            }
        }
        return verticalAlign;
    }

    /**
     * Returns the smallest rectangle covering all inputs, as a new object; an empty array gives an
     * empty rectangle at the origin.
     */
    public static java.awt.Rectangle unionRectangles(java.awt.Rectangle[] rects) {

        java.awt.Rectangle result = null;
        int len = rects.length;
        if (len > 0) {
            result = new java.awt.Rectangle(rects[0]);
        } else {
            result = new java.awt.Rectangle();
        }

        for (int i = 1; i < len; ++i) {
            result.add(rects[i]);
        }
        return result;
    }

    /**
     * True only when the reflectively resolved isTranslucencyCapable returns Boolean TRUE for the
     * window's graphics configuration; every translucency setter below checks this first.
     */
    public static boolean canBeTranslucent(Window w) {
        if (setWindowOpaqueMethod != null || isTranslucencyCapableMethod != null) {
            Object retArg = invokeSafe(isTranslucencyCapableMethod
                    , new Object[]{w.getGraphicsConfiguration()});
            if (retArg != null && retArg instanceof Boolean && (Boolean) retArg) return true;
        }
        return false;
    }

    /**
     * These four stay null unless the static block below resolves them, and are not changed
     * afterward.
     */
    private static Method setWindowOpaqueMethod;
    private static Method setWindowOpacityMethod;
    private static Method getWindowOpacityMethod;
    private static Method isTranslucencyCapableMethod;
    private static final String TRANSLUCENCY_ERROR_MESSAGE = "Can't paint Translucent Window:";

    // Resolves the optional AWTUtilities translucency API reflectively.
    static {
        // The class is looked up first; only when it exists and translucency is not disabled is
        // the TRANSLUCENT constant read and isTranslucencySupported asked. setWindowOpaque and
        // isTranslucencyCapable are kept only when that answer is true, while the opacity getter
        // and setter are looked up whenever the class exists.
        Class tFClass = loadClassSafe("com.sun.awt.AWTUtilities");
        if (!Logger.isTranslucencyDisabled()
                && tFClass != null) {
            boolean tFieldAvailable = false;
            Field transApaFiled = null;
            Class apaFClass = loadClassSafe("com.sun.awt.AWTUtilities$Translucency");
            if (apaFClass != null) {
                transApaFiled = getFieldSafe(apaFClass, "TRANSLUCENT");
                if (transApaFiled != null) {
                    Object transArrg = readStaticField(transApaFiled);
                    if (transArrg != null) {
                        Method isTranslucencySupportedMethod
                                = getMethodSafe(tFClass, "isTranslucencySupported", new Class[]{apaFClass});
                        if (isTranslucencySupportedMethod != null) {
                            Object retArg = invokeSafe(isTranslucencySupportedMethod, new Object[]{transArrg});
                            // Any non-Boolean or null result leaves support marked unavailable.
                            if (retArg != null && retArg instanceof Boolean)
                                tFieldAvailable = ((Boolean) retArg).booleanValue();
                        }
                    }
                }
            }
            if (tFieldAvailable) {
                setWindowOpaqueMethod = getMethodSafe(tFClass, "setWindowOpaque", new Class[]{Window.class, Boolean.TYPE});
                isTranslucencyCapableMethod = getMethodSafe(tFClass, "isTranslucencyCapable", new Class[]{GraphicsConfiguration.class});
            } else {
                setWindowOpaqueMethod = null;
                isTranslucencyCapableMethod = null;
            }
            Method settOpacity = null;
            try {
                settOpacity = tFClass.getMethod("setWindowOpacity", new Class[]{Window.class, Float.TYPE});
            } catch (Exception ex) {
            }
            setWindowOpacityMethod = settOpacity;
            Method settOpacity2 = null;
            try {
                settOpacity2 = tFClass.getMethod("getWindowOpacity", new Class[]{Window.class});
            } catch (Exception ex) {
            }
            getWindowOpacityMethod = settOpacity2;
        } else {
            setWindowOpaqueMethod = null;
            setWindowOpacityMethod = null;
            getWindowOpacityMethod = null;
            isTranslucencyCapableMethod = null;
        }
    }

    /**
     * getField finds public fields only; a missing field is logged at debug level and gives null.
     */
    private static Field getFieldSafe(Class clazz, String fieldName) {
        Field result = null;
        try {
            result = clazz.getField(fieldName);
        } catch (NoSuchFieldException ex) {
            Logger.debug(TRANSLUCENCY_ERROR_MESSAGE + "the field "
                    + fieldName + " isn't available in class " + clazz.getName() + " for java " + System.getProperty("java.version"));
        }
        return result;
    }

    /**
     * Resolved once at class initialization; stays null when the private field is missing or
     * cannot be made accessible.
     */
    private static final Field tipShowingField = findTipShowingField();

    private static Field findTipShowingField() {
        Field result = null;
        try {
            result = ToolTipManager.class.getDeclaredField("tipShowing");
            result.setAccessible(true);
        } catch (Exception ex) {
            Logger.warning("tipShowing field isn't available in ToolTipManager class for java " + System.getProperty("java.version"));
        }
        return result;
    }

    /**
     * Reads the shared tooltip manager's private flag; false when the field was not found or the
     * read fails.
     */
    public static boolean isTipShowing() {
        boolean result = false;
        try {
            if (tipShowingField != null) {
                result = tipShowingField.getBoolean(ToolTipManager.sharedInstance());
            }
        } catch (Exception ex) {
            Logger.warning("tipShowing field isn't accessible in ToolTipManager class for java " + System.getProperty("java.version"));
        }
        return result;
    }

    /**
     * Only ClassNotFoundException is caught and turned into a null result; other errors while
     * loading propagate to the caller.
     */
    private static Class loadClassSafe(String className) {
        Class result = null;
        try {
            result = Class.forName(className);
        } catch (ClassNotFoundException ex) {
            Logger.debug(TRANSLUCENCY_ERROR_MESSAGE + " class " + className + " isn't available for java " + System.getProperty("java.version"));
        }
        return result;
    }

    /**
     * Invokes the method statically with a null target; access and invocation failures are logged
     * at debug level and give null, while other exceptions propagate.
     */
    private static Object invokeSafe(Method m, Object[] param) {
        Object result = null;
        try {
            result = m.invoke(null, param);
        } catch (IllegalAccessException ex) {
            Logger.debug(TRANSLUCENCY_ERROR_MESSAGE + "Security permission.");
        } catch (InvocationTargetException ex) {
            Logger.debug(TRANSLUCENCY_ERROR_MESSAGE + "the method " + m.toGenericString() +
                    " call error for java " + System.getProperty("java.version"));
        }
        return result;
    }

    /**
     * getMethod finds public methods, inherited ones included; a missing method or a security
     * refusal gives null.
     */
    private static Method getMethodSafe(Class clazz, String name, Class[] paramTypes) {
        Method result = null;
        try {
            result = clazz.getMethod(name, paramTypes);
        } catch (SecurityException ex) {
            Logger.debug(TRANSLUCENCY_ERROR_MESSAGE + "Security permission.");
        } catch (NoSuchMethodException ex) {
            Logger.debug(TRANSLUCENCY_ERROR_MESSAGE + "the method " +
                    name + " isn't available in class " + clazz.getName() + " for java " + System.getProperty("java.version"));
        }
        return result;
    }

    /**
     * Reads a static field with a null target; an access failure gives null.
     */
    private static Object readStaticField(Field f) {
        Object result = null;
        try {
            result = f.get(null);
        } catch (IllegalAccessException ex) {
            Logger.debug(TRANSLUCENCY_ERROR_MESSAGE + "the value of field " + f.toGenericString() +
                    " isn't available for java " + System.getProperty("java.version"));
        }
        return result;
    }

    /**
     * Does nothing unless canBeTranslucent holds; any exception from the reflective call is logged
     * rather than thrown.
     */
    public static void setWindowNotOpaque(final Window window) {

        if (canBeTranslucent(window)) {
            try {
                setWindowOpaqueMethod.invoke(null, new Object[]{window, false});
            } catch (Exception ex) {
                Logger.error(TRANSLUCENCY_ERROR_MESSAGE, ex);
            }
        }
    }

    /**
     * Falls back to 1.0, fully opaque, when translucency is unavailable, the getter was not found,
     * or the call fails.
     */
    public static float getWindowOpacity(Window window) {

        if (canBeTranslucent(window) && (getWindowOpacityMethod != null)) {
            try {
                Object retValue = getWindowOpacityMethod.invoke(null, new Object[]{window});
                return ((Float) retValue).floatValue();
            } catch (Exception ex) {
                Logger.error(TRANSLUCENCY_ERROR_MESSAGE, ex);
            }
        }

        return 1.0f;
    }

    /**
     * Guarded only by canBeTranslucent; any exception from the reflective call is logged rather
     * than thrown.
     */
    public static void setWindowOpacity(Window window, float opacity) {

        if (canBeTranslucent(window)) {
            try {
                setWindowOpacityMethod.invoke(null, new Object[]{window, opacity});
            } catch (Exception ex) {
                Logger.error(TRANSLUCENCY_ERROR_MESSAGE, ex);
            }
        }
    }

    /**
     * A null frame counts as iconified. Only the ICONIFIED bit is tested, so a frame that is
     * iconified and maximized at once counts as iconified.
     */
    public static boolean isNotIconified(Frame frame) {

        if (frame == null)
            return false;
        return ((frame.getExtendedState() & Frame.ICONIFIED) == 0);
    }

    /**
     * Starts from the component when it is a JFrame, else its nearest JFrame ancestor; a
     * DetachableFrame with an owner view is replaced by the JFrame holding that view. Null when no
     * JFrame encloses the component.
     */
    public static JFrame getParentFrame(Component comp) {

        JFrame populatorParentFrame;

        if (comp instanceof JFrame) {
            populatorParentFrame = (JFrame) comp;
        } else {
            populatorParentFrame
                    = (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, comp);
        }

        if (populatorParentFrame instanceof DetachableFrame) {
            DetachableFrame detachableFrame = (DetachableFrame) populatorParentFrame;
            if (detachableFrame.getOwnerView() != null) {
                populatorParentFrame
                        = (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, (Component) detachableFrame.getOwnerView());
            }
        }

        return populatorParentFrame;
    }


    /** A fixed 5 pixel gap between components. */
    public static Component gap() {
        return javax.swing.Box.createRigidArea(new Dimension(5, 5));
    }

    /**
     * Returns a new component on every call, since one component cannot sit in two containers.
     */
    public static Component createGap() {
        return gap();
    }

    /** The gap above a dialog's first row. */
    public static Component createTopGap() {
        // A fixed 10 pixel vertical strut.
        return javax.swing.Box.createVerticalStrut(10);
    }

    /** An empty filler of a grid cell. */
    public static JComponent createSpacer() {
        return createSpacerComponent();
    }

    /** A fixed 15 pixel indent. */
    public static Component indent() {
        return javax.swing.Box.createRigidArea(new Dimension(15, 0));
    }

    /** The component alone at the left of a panel, so a box layout does not stretch it. */
    public static JPanel wrap(Component c) {
        return wrapInLeftPanel(c, 0, 0);
    }

    /**
     * Preferred, minimum and maximum all get the given width and the current preferred height,
     * fixing the component's size for every layout.
     */
    public static void setFixedWidth(JComponent c, int width) {
        Dimension d = new Dimension(width, c.getPreferredSize().height);
        c.setPreferredSize(d);
        c.setMinimumSize(d);
        c.setMaximumSize(d);
    }

    /** The empty border of a panel section. */
    public static javax.swing.border.Border createBorder() {
        return javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5);
    }
}
