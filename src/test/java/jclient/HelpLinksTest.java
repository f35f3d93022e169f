package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import obtator.jclient.login.LoginCredentials;
import obtator.jclient.login.LoginParams;
import standin.HostStandIn;
import trader.common.factory.ApplicationFactory;

/** The help link lines of the server's logon answer become the Help menu's items. */
class HelpLinksTest {

    @Test
    void serverLinesBecomeHelpMenuItems() throws Exception {
        File settings = File.createTempFile("standin", ".properties");
        settings.deleteOnExit();
        Files.writeString(settings.toPath(), "port=0\nuser.demo1=demo1pass\n"
                + "help.2=Users_Guide=https://localhost/guide\n"
                + "help.1=Quick Start Guide=www.localhost/start\n"
                + "help.3=Support=mailto:help@localhost?subject=Help me\n"
                + "help.4=Broken=ftp://localhost/x\n"
                + "notice=Hello {0}\n");
        ServerSocket server = HostStandIn.start(settings.getPath());
        LoginFrame frame = new LoginFrame(new LoginParams("127.0.0.1", server.getLocalPort(), 0, new LoginCredentials(null, null)));
        frame.setInteractive(false);
        LoginResult result = new LoginResult();
        frame.addListener(result);
        try {
            frame.login("demo1", "demo1pass");
            assertTrue(result.next().startsWith("ok "));
            ApplicationFactory.setHelpLinks(frame.getLoginConnection().getHelpLinks());
            // the notice of the same answer, shown after the login
            assertEquals("Hello demo1", frame.getLoginConnection().getStartupMessage());

            MainWindow.HelpMenu menu = new MainWindow.HelpMenu(null);
            menu.init();
            List<String> names = new ArrayList<>();
            for (int i = 0; i < menu.getItemCount(); i++) {
                JMenuItem item = menu.getItem(i);
                if (item != null && item.isEnabled())
                    names.add(item.getText());
            }
            // the line with an unknown address kind is left out
            assertEquals(List.of("Quick Start Guide", "Users Guide", "Support"), names.subList(0, 3));
            assertTrue(names.size() <= 4, names.toString());
            // in the menu bar it opens on a click, as a top menu
            new javax.swing.JMenuBar().add(menu);
            assertTrue(menu.isTopLevelMenu());
        } finally {
            frame.logout();
            frame.getFrame().dispose();
            server.close();
            HostStandIn.dropConnections();
            ClientApplication.current().setValue(MainWindow.HELP_LINKS_KEY, null);
        }
    }
}
