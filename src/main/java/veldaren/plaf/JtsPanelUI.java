package veldaren.plaf;

import javax.swing.plaf.basic.BasicPanelUI;

/**
 * The program's panel look.
 */
public class JtsPanelUI extends BasicPanelUI {
}
