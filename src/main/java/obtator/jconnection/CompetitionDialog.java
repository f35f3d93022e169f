/*
 * Tells the user about a competition detected at a given IP and offers continue, cancel and, for
 * the read-only mobile type, a switch-mobile button. show logs the event, raises the parent, and
 * builds the dialog on a frame or dialog owner, or with no owner otherwise. initLayout then builds
 * the content and shows it. Because the dialog is modal, setVisible blocks, so show returns only
 * after the dialog is hidden. The type from CompetitionInfo picks the title, icon, text and button
 * captions, and the same CompetitionInfo is passed to every button and close listener.
 */
package obtator.jconnection;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import jutils.FilterEntry;
import obtator.jutils.DebugFlags;
import obtator.jutils.ErrorLog;
import obtator.jutils.StringUtil;
import obtator.trader.common.UiHelper;
import obtator.trader.common.tag.Tag;

public class CompetitionDialog extends JDialog implements FilterEntry {

    /**
     * May be null if the look and feel has no "Label.font"; each use checks for null first.
     */
    private static final Font labelFont = UIManager.getFont("Label.font");
    /**
     * Assigned inside buildMessagePanel and later read by initLayout to request focus, so the
     * panel must be built first.
     */
    private JButton continueButton;

    private static final int buttonGap = 2;

    public static void show(Window parent, final String compIp,
            final Date timeShutdown, final CompetitionInfo competitionInfo) {

        String message = "Competition ip: " + compIp;
        if (competitionInfo.getType() == CompetitionType.COMPETITION_WITH_READ_ONLY_MOBILE)
            message = StringUtil.concat(new String[]{"Competition ip: ", compIp, ". Competitor is in Read-Only mode."});

        ErrorLog.log(message);
        CompetitionDialog competitionDlg;
        if (parent != null)
            parent.toFront();
        // A null parent fails both instanceof tests, so it takes the ownerless branch and is
        // logged as "null".
        if (parent instanceof JFrame)
            competitionDlg = new CompetitionDialog((JFrame) parent);
        else if (parent instanceof JDialog)
            competitionDlg = new CompetitionDialog((JDialog) parent);
        else {
            ErrorLog.log("Unknown parent window type for competition dialog:" + parent);
            competitionDlg = new CompetitionDialog();
        }

        competitionDlg.initLayout(compIp, timeShutdown, competitionInfo);
    }

    private CompetitionDialog(Dialog owner) throws HeadlessException {
        super(owner);
    }

    private CompetitionDialog(Frame parent) throws HeadlessException {
        super(parent);
    }

    private CompetitionDialog() throws HeadlessException {
    }

    @SuppressWarnings({"OverlyComplexMethod"})
    private void initLayout(String compIp, Date timeToShutdown, final CompetitionInfo competitionInfo) {

        setModal(true);
        setResizable(false);
        // The window close button does nothing by itself; closing is left to the
        // WindowCloseListener added below, which receives the CompetitionInfo.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        final CompetitionType type = competitionInfo.getType();
        setTitle(type.titleTag().text());

        final JPanel cp = new JPanel();
        UiHelper.bindDialog(this, new DialogCloseListener(this, competitionInfo));
        addWindowListener(new WindowCloseListener(this, competitionInfo));

        cp.setLayout(new BoxLayout(cp, BoxLayout.X_AXIS));
        JLabel icon = new JLabel(type.icon().image());
        JPanel iconPanel = new JPanel(new BorderLayout());
        // The icon is centred vertically for the read-only mobile type and pinned to the top for
        // other types.
        iconPanel.add(icon, type == CompetitionType.COMPETITION_WITH_READ_ONLY_MOBILE ? BorderLayout.CENTER : BorderLayout.NORTH);
        cp.add(iconPanel);
        cp.add(UiHelper.horizontalSpacer());
        cp.add(buildMessagePanel(competitionInfo));

        // A details line is added only when the IP is not suppressed by DebugFlags and a shutdown
        // time is given; both branches use the same border of 10 on the top and sides and 0 at the
        // bottom.
        if (!DebugFlags.isSuppressed(compIp) && timeToShutdown != null) {
            JPanel iconAndTextPanel = new JPanel();
            iconAndTextPanel.setLayout(new BoxLayout(iconAndTextPanel, BoxLayout.Y_AXIS));
            iconAndTextPanel.add(cp);
            iconAndTextPanel.add(UiHelper.verticalSpacer());
            final Tag detailsLineTag = type.detailsLineTag();
            // The pattern is hours:minutes:seconds, then month/day/year and the zone, using the
            // default locale and time zone. A new instance is made on each call, so no formatter
            // is shared.
            SimpleDateFormat dtf = new SimpleDateFormat("HH:mm:ss MM/dd/yyyy z");
            // The details tag gets two arguments in order: the IP, then the formatted shutdown
            // time.
            final JLabel label = new JLabel(detailsLineTag.format(new String[]{compIp, dtf.format(timeToShutdown)}));
            label.setEnabled(false);
            JPanel labelPanel = new JPanel(new BorderLayout());
            labelPanel.add(label, BorderLayout.EAST);
            if (labelFont != null) {
                // The font is derived 2 points smaller and then set to plain style, so a 12-point
                // label font becomes 10-point plain.
                final Font font = labelFont.deriveFont(labelFont.getSize() - 2.0f);
                label.setFont(font.deriveFont(Font.PLAIN));
            }
            iconAndTextPanel.add(labelPanel);
            iconAndTextPanel.setBorder(new EmptyBorder(10, 10, 0, 10));
            setContentPane(iconAndTextPanel);
        } else {
            cp.setBorder(new EmptyBorder(10, 10, 0, 10));
            setContentPane(cp);
        }

        // Packing sizes the dialog to its content before focus is requested and the dialog is
        // shown.
        pack();

        continueButton.requestFocusInWindow();
        DebugFlags.applyTo(this);
        setVisible(true);
    }

    private JPanel buildMessagePanel(final CompetitionInfo competitionInfo) {
        final CompetitionType type = competitionInfo.getType();
        // A read-only, non-focusable, transparent, borderless text area shows the message so that
        // it looks like a label.
        final JTextArea label = new JTextArea(type.msgTag().text());
        label.setEditable(false);
        label.setFocusable(false);
        // A null cursor makes the area inherit its parent's cursor instead of showing a text
        // cursor.
        label.setCursor(null);
        label.setOpaque(false);
        label.setBorder(null);
        if (labelFont != null) {
            label.setFont(labelFont);
        }

        boolean read_only = type == CompetitionType.COMPETITION_WITH_READ_ONLY_MOBILE;
        final CancelButton cancelButton = new CancelButton(this, type.cancelCaptionTag(),
                read_only, competitionInfo);
        continueButton = new ContinueButton(this, type.continueLoginCaptionTag(), read_only, competitionInfo);
        JButton defaultMobileCompValues = null;

        // The switch-mobile button exists only for the read-only mobile type and sits centred
        // above the continue/cancel row.
        if (type == CompetitionType.COMPETITION_WITH_READ_ONLY_MOBILE) {
            defaultMobileCompValues = new SwitchMobileButton(this, type.swithMobileToRWLoginCaptionTag(),
                    read_only, competitionInfo);
        }

        final JPanel competitionButtons = new JPanel();
        competitionButtons.setLayout(new BoxLayout(competitionButtons, BoxLayout.Y_AXIS));

        if (defaultMobileCompValues != null) {
            defaultMobileCompValues.setAlignmentX(Component.CENTER_ALIGNMENT);
            competitionButtons.add(defaultMobileCompValues);
            competitionButtons.add(UiHelper.horizontalSpacer());
        }

        final JPanel standardButtons = new JPanel();
        standardButtons.setLayout(new BoxLayout(standardButtons, BoxLayout.X_AXIS));
        // Continue is on the left and cancel on the right, with a spacer between them.
        standardButtons.add(continueButton);
        standardButtons.add(UiHelper.horizontalSpacer());
        standardButtons.add(cancelButton);

        competitionButtons.add(standardButtons);

        final JPanel cp = new JPanel();
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
        cp.add(label);
        cp.add(UiHelper.verticalSpacer());
        cp.add(competitionButtons);

        return cp;
    }

}
