package jclient;

/**
 * The program's main window as the other windows reach it.
 */
public class MainController {

    /** The main window, or null before it is made. */
    public MainWindow getMainFrame() {
        return MainWindow.getFrame();
    }
}
