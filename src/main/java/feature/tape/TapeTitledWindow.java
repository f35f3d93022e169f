/*
 * Dialog whose title text and filter text are rebuilt from its TapeWindow on each request, through
 * that window's static helpers. The owner window and the flag go straight to TitledDialog.
 */
package feature.tape;

import java.awt.Window;

import veldaren.TitledDialog;

class TapeTitledWindow
extends TitledDialog {
    final TapeWindow tabContent;

    TapeTitledWindow(TapeWindow tapeWindow, Window window, boolean bl) {
        super(window, bl);
        this.tabContent = tapeWindow;
    }

    @Override
    public String getTitleText() {
        return TapeWindow.buildTitleOf(this.tabContent);
    }

    @Override
    public String getFilterText() {
        return TapeWindow.buildFilterTextOf(this.tabContent);
    }
}
