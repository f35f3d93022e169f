/*
 * Click handler that commits the pending edit of the spinner host enclosing the given text field.
 */
package veldaren.spinner;

import veldaren.ClickHandler;

class EditorFocusHandler implements ClickHandler {
    final SpinnerTextField spinner;

    EditorFocusHandler(SpinnerTextField spd) {
        spinner = spd;
    }

    public void clicked() {
        spinner.findSpinnerHost().commitEdit();
    }
}
