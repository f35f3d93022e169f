package veldaren.plaf;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * Table header look driven by client properties of the header: FONT_KEY gives the header font,
 * LINE_COLOR_KEY the colour of the line under the header, HEADER_STYLE the colour set of the
 * header renderers.
 */
public class JtsLFTableHeaderUI extends BasicTableHeaderUI {

    public static final String FONT_KEY = "JtsLFTableHeaderUI.font";
    public static final String LINE_COLOR_KEY = "JtsLFTableHeaderUI.lineColor";
    public static final String HEADER_STYLE = "JtsLFTableHeaderUI.headerStyle";

    @Override
    public void paint(Graphics g, JComponent c) {
        Object font = c.getClientProperty(FONT_KEY);
        if (font instanceof Font && !font.equals(c.getFont())) {
            c.setFont((Font) font);
        }
        super.paint(g, c);
        Object line = c.getClientProperty(LINE_COLOR_KEY);
        if (line instanceof Color) {
            g.setColor((Color) line);
            g.drawLine(0, c.getHeight() - 1, c.getWidth(), c.getHeight() - 1);
        }
    }
}
