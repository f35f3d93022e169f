package veldaren.plaf;

import java.awt.Color;

/**
 * Colors of the look and feel shared by the windows.
 */
public class PlafColors {

    public static final Color BORDER = new Color(0x99, 0x99, 0x99);
}
