package jclient;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import obtator.feature.welcome.WelcomeScreen;
import obtator.ji18n.Messages;
import obtator.ji18n.Translator;
import obtator.jclient.login.LoginCredentials;
import obtator.jclient.login.LoginParams;
import obtator.jconnection.CompletionLatch;
import obtator.jconnection.DisconnectReason;
import obtator.jconnection.LoginSessionBase;
import obtator.jconnection.LoginTask;
import obtator.jutils.DebugFlags;
import obtator.jutils.ErrorLog;

/**
 * The login window: a user name and password, logged in over a CompletionLatch to the server
 * the start options give, with LoginTask and the progress window. A refused login shows why
 * and lets the user try again.
 */
public class LoginFrame extends LoginSessionBase {

    /** Told how a login ended. */
    public interface Listener {
        void loggedOn(LoginFrame frame, String sessionId);

        void loginFailed(LoginFrame frame, String reason);

        /** The logged on session's connection dropped. */
        void disconnected(LoginFrame frame, DisconnectReason reason);
    }

    private final JFrame frame = new JFrame();
    private final JTextField userField = new JTextField(16);
    private final JPasswordField passwordField = new JPasswordField(16);
    private final JButton loginButton = new JButton();
    private final JLabel statusLabel = new JLabel(" ");
    private final Flag upgradeToRw = new Flag();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean interactive = true;
    private volatile String sessionId;

    public LoginFrame(LoginParams serverParams) {
        super(serverParams);
        frame.setTitle(Messages.get("Login"));
        loginButton.setText(Messages.get("Login"));
        JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
        fields.add(new JLabel(Messages.get("Username")));
        fields.add(userField);
        fields.add(new JLabel(Messages.get("Password")));
        fields.add(passwordField);
        fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        JPanel buttons = new JPanel();
        buttons.add(loginButton);
        JPanel south = new JPanel(new BorderLayout());
        south.add(statusLabel, BorderLayout.NORTH);
        south.add(buttons, BorderLayout.SOUTH);
        statusLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        frame.getContentPane().add(fields, BorderLayout.CENTER);
        frame.getContentPane().add(south, BorderLayout.SOUTH);
        frame.getRootPane().setDefaultButton(loginButton);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        loginButton.addActionListener(e -> login(userField.getText().trim(), new String(passwordField.getPassword())));
        LoginCredentials c = serverParams.getCredentials();
        if (c != null && c.getUserName() != null)
            userField.setText(c.getUserName());
        if (c != null && c.getPassword() != null)
            passwordField.setText(c.getPassword());
        frame.pack();
        DebugFlags.positionWindow(frame);
    }

    public void addListener(Listener l) {
        listeners.add(l);
    }

    public JFrame getFrame() {
        return frame;
    }

    /** The user name typed in the window. */
    public String getUserName() {
        return userField.getText().trim();
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatusText() {
        return statusLabel.getText();
    }

    /** Without a user watching, the login shows no progress window. */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * Starts a login; false when the user name is empty (the window says so).
     */
    public boolean login(String userName, String password) {
        if (userName == null || userName.trim().length() == 0) {
            setStatus(Translator.translate("BadUsername"));
            return false;
        }
        setStatus(Messages.get("Login_in_progress"));
        enableInput(false);
        sessionId = null;
        LoginParams params = new LoginParams(getLoginParams().getHost(), getLoginParams().getPort(),
                getLoginParams().getLocalPort(), new LoginCredentials(userName.trim(), password == null ? "" : password));
        ErrorLog.log("Login " + userName.trim() + " to " + params.getHost() + ":" + params.getPort());
        CompletionLatch connection = connect(params);
        new LoginTask(this, connection, 0, false).start();
        return true;
    }

    /** Logs out and closes the login connection. */
    public void logout() {
        if (getConnection() != null)
            getConnection().close(DisconnectReason.DISCONNECT_ON_EXIT_SESSION);
    }

    public CompletionLatch getLoginConnection() {
        return getConnection();
    }

    public void onLoggedOn(String id) {
        sessionId = id;
        ErrorLog.log("Login accepted, session " + id);
        WelcomeScreen.close();
        SwingUtilities.invokeLater(() -> {
            setStatus(Messages.get("Logged_in"));
            frame.setVisible(false);
        });
        for (Listener l : listeners)
            l.loggedOn(this, id);
    }

    public void onLoginFailed(String reason) {
        ErrorLog.log("Login refused: " + reason);
        WelcomeScreen.close();
        SwingUtilities.invokeLater(() -> {
            setStatus(reason);
            passwordField.setText("");
            enableInput(true);
            passwordField.requestFocusInWindow();
        });
        for (Listener l : listeners)
            l.loginFailed(this, reason);
    }

    public void onDisconnected(DisconnectReason reason) {
        ErrorLog.log("Login connection dropped: " + reason);
        for (Listener l : listeners)
            l.disconnected(this, reason);
    }

    private void setStatus(String text) {
        if (SwingUtilities.isEventDispatchThread())
            statusLabel.setText(text);
        else
            SwingUtilities.invokeLater(() -> statusLabel.setText(text));
    }

    private void enableInput(boolean on) {
        Runnable r = () -> {
            loginButton.setEnabled(on);
            userField.setEnabled(on);
            passwordField.setEnabled(on);
        };
        if (SwingUtilities.isEventDispatchThread())
            r.run();
        else
            SwingUtilities.invokeLater(r);
    }

    public LoginParams getServerConfig() {
        return getLoginParams();
    }

    public Flag getUpgradeToRw() {
        return upgradeToRw;
    }

    public boolean isInteractive() {
        return interactive;
    }

    @Override
    protected Window getOwnerWindow() {
        return frame;
    }

    @Override
    protected void showWindow(Window window) {
        window.setVisible(true);
    }

    @Override
    protected boolean isReady() {
        return !isClosed();
    }

    public void show() {
        SwingUtilities.invokeLater(() -> {
            frame.setVisible(true);
            if (userField.getText().length() == 0)
                userField.requestFocusInWindow();
            else
                passwordField.requestFocusInWindow();
        });
    }

    /** The process StartupLauncher starts on a restart runs this class. */
    public static void main(String[] args) throws Exception {
        Launcher.main(args);
    }
}
