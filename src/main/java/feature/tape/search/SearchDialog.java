package feature.tape.search;

import javax.swing.JFrame;

import feature.tape.navigation.TapeFilterProvider;

/**
 * The block size dialog as the tape's panel opens it.
 */
public class SearchDialog extends TapeSearchDialog {
    public SearchDialog(JFrame parent, TapeFilterProvider navigator) {
        super(parent, navigator);
    }
}
