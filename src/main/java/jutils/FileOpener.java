/*
 * Opens a file with the program the system associates with it. The constructor looks up
 * java.awt.Desktop through reflection once and keeps its open method and instance. open uses that
 * method when both were found, and otherwise starts an operating-system command: `open` on Mac and
 * rundll32 elsewhere. Failures during the lookup are logged and leave the command path in use.
 */
package jutils;

import java.awt.Component;
import java.io.File;
import java.lang.reflect.Method;

import ji18n.Language;

public class FileOpener {

    private final Method openMethod;
    private final Object desktop;
    private final boolean supported;

    public FileOpener() {
        Object desktop = null;
        Method openMethod = null;
        boolean supported = false;

        if (Contract2.isDesktopApiAvailable()) {
            try {
                Class clazz = Class.forName("java.awt.Desktop");
                if (clazz != null) {
                    Method getDesktop = clazz.getMethod("getDesktop");
                    openMethod = clazz.getMethod("open", File.class);
                    if (getDesktop != null && openMethod != null) {
                        desktop = getDesktop.invoke(null);
                    }
                    // Only a non-null desktop instance enables the reflective path; any exception
                    // during the lookup skips this line and leaves supported false.
                    supported = desktop != null;
                }
            } catch (Exception e) {
                Contract2.log("Could not get the methods to open the file natively", new Object[]{e});
            }
        }
        this.openMethod = openMethod;
        this.desktop = desktop;
        this.supported = supported;

    }

    public void open(Component parent, String filePath) {
        // Paths rejected by Contract2.isNotEmpty return without any message.
        if (!Contract2.isNotEmpty(filePath)) {
            return;
        }
        if (supported) {
            File f = new File(filePath);
            if (f.canRead() && f.isFile()) {
                try {
                    // A failure here is only logged and shows no error dialog, unlike the
                    // unreadable-file case below.
                    openMethod.invoke(desktop, f);
                } catch (Exception e) {
                    Contract2.log("Could not get the methods to open the file natively", new Object[]{e});
                }
            } else {
                Contract2.showError(parent, Language.getText("Could_not_open_file", new String[]{filePath}));
            }
            return;
        } 
        // Without the desktop API, the file is launched through the operating system
        try {
            String absolutePath = new File(filePath).getAbsolutePath();
            if (Contract2.isMac()) {
                // waitFor blocks the caller until the launcher command exits.
                new ProcessBuilder("open", absolutePath).start().waitFor();
            } else {
                new ProcessBuilder("rundll32", "url.dll,FileProtocolHandler", absolutePath).start().waitFor();
            }
        } catch (Exception e) {
            Contract2.showError(parent, Language.getText("Could_not_open_file", new String[]{filePath}));
        }
    }
}
