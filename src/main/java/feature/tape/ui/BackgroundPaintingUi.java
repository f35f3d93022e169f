/*
 * Button UI that paints the button over a solid fill in the background color of another component,
 * so the button takes on that component's color instead of its own background.
 */
package feature.tape.ui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import veldaren.plaf.FlatButtonUI;

class BackgroundPaintingUi extends FlatButtonUI {
    final Component background;
    final DateTimeField owner;

    BackgroundPaintingUi(DateTimeField owner, Component background) {
        this.owner = owner;
        this.background = background;
    }

    @Override
    public void update(Graphics g, JComponent c) {
        // fill with the background of the given component before painting
        g.setColor(background.getBackground());
        g.fillRect(0, 0, c.getWidth(), c.getHeight());

        // paint runs after the fill, so the button's content is drawn on top of it.
        paint(g, c);
    }

    @Override
    protected void paintButtonPressed(Graphics g, AbstractButton b) {
        g.setColor(background.getBackground());
        // The pressed state gets the same fill as normal painting, so pressing shows no separate
        // pressed shade.
        g.fillRect(0, 0, b.getWidth(), b.getHeight());
    }

}
