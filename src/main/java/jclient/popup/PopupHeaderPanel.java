/*
 * Builds a header row at the top of a JtsPopupMenu. The row holds one left-aligned label, a mouse
 * listener that runs the show-description action resolved from the hotkey manager, and a popup
 * listener that refreshes the header each time the menu is about to show. The constructor inserts
 * the panel at index 0 of the given menu. setModel stores the error codes and sets visibility, and
 * the theme key selects the label foreground and the panel background from UIManager.
 */
package jclient.popup;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import pelbetec.HotkeyMgr;
import pelbetec.ShowDescriptionAction;

import veldaren.JtsPopupMenu;
import veldaren.plaf.ThemeKeyProvider;

/**
 * Header panel inserted at the top of a popup menu. It shows a label for
 * the current error codes and runs the show-description action when
 * pressed. Its colors come from the theme key.
 */
public class PopupHeaderPanel extends JPanel implements ThemeKeyProvider {

    private static final int DEFAULT_PADDING = 4;
    public static final int HEIGHT = 15;

    private final JLabel titleLabel;
    private ErrorCodes model;

    private static ClientApplication getClient() {
        return ClientApplication.getInstance();
    }

    public PopupHeaderPanel(HotkeyMgr hotkeyManager, JtsPopupMenu popupMenu) {
        super(new FlowLayout(FlowLayout.LEFT));

        // Negative top and bottom insets pull the label into the fixed 15-pixel height, and the
        // right side gets the 4-pixel padding.
        setBorder(BorderFactory.createEmptyBorder(
                -5, 0, -DEFAULT_PADDING, DEFAULT_PADDING));

        titleLabel = new JLabel("", JLabel.LEFT);
        add(titleLabel);
        // Keeps the FlowLayout's preferred width but fixes the height at HEIGHT.
        setPreferredSize(new Dimension(
                (int) getPreferredSize().getWidth(), HEIGHT));

        trader.action.ClientAction action = ShowDescriptionAction.DEFAULT.resolve(hotkeyManager);
        addMouseListener(new ActionMouseAdapter(this, action, popupMenu));
        popupMenu.addPopupMenuListener(new PopupVisibilityListener(this));

        setThemeKey("");
        popupMenu.insert(this, 0);
    }

    public void applyFont() {
        titleLabel.setFont(new Font(getClient().getBaseFont().getName(), Font.BOLD, 10));
    }

    /**
     * Sets the error codes of the header and updates its visibility.
     */
    public void setModel(ErrorCodes filteredModel) {
        model = filteredModel;

        // With PopupFlags.enabled false, the header is visible only when the codes are not empty;
        // with the flag true, visibility equals the isEmpty result.
        boolean dataTransferTimeout = ErrorCodes.isEmpty(model);
        boolean dataRetryInterval=PopupFlags.enabled;
        if(!dataRetryInterval)
                dataTransferTimeout = !dataTransferTimeout;

        setVisible(dataTransferTimeout);
    }

    /**
     * Defers the header update to the event dispatch thread through a HeaderRefreshTask.
     */
    public void refresh() {
        SwingUtilities.invokeLater(new HeaderRefreshTask(this));
    }

    private String themeKey;

    @Override
    public String getThemeKey() {
        boolean dataHandshake=PopupFlags.enabled;
        // With the flag false, a null key is reported as an empty string; otherwise the stored key
        // is returned even when it is null.
        if (!dataHandshake && (themeKey == null)) {
            return "";
        }
        return themeKey;
    }

    public void setThemeKey(String themeKey) {
        this.themeKey = themeKey;
        // Both lookups append a suffix directly to the key, so a key of "Dark" reads
        // "Dark.foreground" for the label and "DarkTickerPopupHeader" for the background.
        titleLabel.setForeground(UIManager.getColor(
                this.themeKey + ".foreground"));
        setBackground(UIManager.getColor(
                this.themeKey + "TickerPopupHeader"));
    }

    /**
     * Package accessors that let other classes in this package read the label and the current
     * model.
     */
    static JLabel accessTitleLabel(PopupHeaderPanel header) {
        return header.titleLabel;
    }

    static ErrorCodes accessModel(PopupHeaderPanel header) {
        return header.model;
    }
}
