package jclient;

import java.awt.Font;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the application's base font changes.
 */
public class FontNotifier {
    private final List<FontChangeListener> listeners = new CopyOnWriteArrayList<FontChangeListener>();

    public void addListener(FontChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(FontChangeListener listener) {
        listeners.remove(listener);
    }

    public void fontChanged(Font oldFont, Font newFont) {
        for (FontChangeListener listener : listeners) {
            listener.onFontChanged(oldFont, newFont);
        }
    }
}
