package jclient;

import java.awt.Font;

public interface FontChangeListener {
    void onFontChanged(Font oldFont, Font newFont);
}
