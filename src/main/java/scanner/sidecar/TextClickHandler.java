package scanner.sidecar;

import java.awt.event.MouseEvent;

import jcolumn.ColumnClickSupport;

import veldaren.ClickHandler;

/**
 * Click handler that passes the given text to the column click support.
 */
class TextClickHandler implements ClickHandler, veldaren.ItemIcon
{
    final String text;

    TextClickHandler(String text)
    {
        this.text = text;
    }

    public void onClick(MouseEvent mouseevent)
    {
        // Only the stored text varies; the other arguments are fixed as empty, null or false.
        ColumnClickSupport.onClick( mouseevent, text, "", null, null, false);
    }
}
