package feature.demo;

import static jclient.StandInServer.onEventThread;
import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.ClientApplication;
import standin.HostStandIn;
import standin.NewsDesk;

class DemoPopupTest {
    private static ServerSocket server;

    @AfterAll
    static void stop() throws Exception {
        if (server != null)
            server.close();
        HostStandIn.dropConnections();
    }

    private static int popupsShown() throws Exception {
        return onEventThread(() -> {
            int n = 0;
            for (Window w : Window.getWindows())
                if (w instanceof DemoPopupWindow && w.isVisible())
                    n++;
            return n;
        });
    }

    /** The factory's demo manager fetches the popup image from the demo address once the program is up. */
    @Test
    void theImageIsFetchedWhenReadyAndItsPopupShowsOncePerWindowClassUnlessForced(@TempDir File dir) throws Exception {
        File settings = new File(dir, "standin.properties");
        Files.writeString(settings.toPath(), "port=0\nnewsport=0\nuser.demo1=demo1pass\n");
        server = HostStandIn.start(settings.getPath());
        System.setProperty("trader.demo.url", "http://127.0.0.1:" + NewsDesk.getPort() + "/demo/");
        ClientApplication app = ClientApplication.getInstance();
        app.setValue("settingsDirectory", dir.getPath());

        DemoManager demo = new DemoManager();
        app.getReadyListeners().fire();
        File image = new File(dir, DemoPopup.IBISV_TRADING_ANNOUNCEMENT.imageName());
        waitUntil(() -> {
            try {
                return image.isFile() && ImageIO.read(image) != null;
            } catch (Exception e) {
                return false;
            }
        }, 10000);

        JFrame owner = onEventThread(() -> {
            JFrame f = new JFrame("owner");
            f.setVisible(true);
            return f;
        });
        assertFalse(demo.wasShown(DemoPopup.IBISV_TRADING_ANNOUNCEMENT, JFrame.class));
        demo.show(DemoPopup.IBISV_TRADING_ANNOUNCEMENT, owner);
        waitUntil(() -> {
            try {
                return popupsShown() == 1;
            } catch (Exception e) {
                return false;
            }
        }, 5000);
        assertTrue(demo.wasShown(DemoPopup.IBISV_TRADING_ANNOUNCEMENT, JFrame.class));
        int width = onEventThread(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof DemoPopupWindow && w.isVisible())
                    return w.getWidth();
            return 0;
        });
        assertEquals(ImageIO.read(image).getWidth(), width);

        // a show-once popup is not shown again over a window of the same class
        demo.show(DemoPopup.IBISV_TRADING_ANNOUNCEMENT, owner);
        onEventThread(() -> null);
        assertEquals(1, popupsShown());

        demo.showForced(DemoPopup.IBISV_TRADING_ANNOUNCEMENT, owner);
        waitUntil(() -> {
            try {
                return popupsShown() == 2;
            } catch (Exception e) {
                return false;
            }
        }, 5000);

        // Later closes a popup
        onEventThread(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof DemoPopupWindow && w.isVisible()) {
                    clickLater(w);
                    break;
                }
            return null;
        });
        assertEquals(1, popupsShown());
    }

    @Test
    void withoutTheDemoAddressNoImageIsFetched(@TempDir File dir) throws Exception {
        String url = System.clearProperty("trader.demo.url");
        try {
            ClientApplication.getInstance().setValue("settingsDirectory", dir.getPath());
            jutils.Logger.info("no demo address");
            java.nio.file.Path log = java.nio.file.Paths.get(jutils.Logger.currentLogFile());
            int before = Files.readAllLines(log).size();
            new PopupDownloadTask().perform(null);
            jutils.Logger.flush();
            assertFalse(Files.readAllLines(log).subList(before, Files.readAllLines(log).size()).stream().anyMatch(l -> l.contains("http image loader")));
            assertFalse(DemoPopup.IBISV_TRADING_ANNOUNCEMENT.mustBeLoaded());
        } finally {
            if (url != null)
                System.setProperty("trader.demo.url", url);
        }
    }

    private static void clickLater(java.awt.Container c) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof PopupButton && "Later".equals(((PopupButton) child).getText()))
                ((PopupButton) child).doClick();
            else if (child instanceof java.awt.Container)
                clickLater((java.awt.Container) child);
        }
    }
}
