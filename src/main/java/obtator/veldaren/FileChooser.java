package obtator.veldaren;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * File chooser that opens in a given directory.
 */
public class FileChooser extends JFileChooser {

    public FileChooser(String directory) {
        super(directory);
    }

    public FileChooser(File directory) {
        super(directory);
    }
}
