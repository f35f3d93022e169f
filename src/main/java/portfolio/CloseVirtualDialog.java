/*
 * Confirmation dialog that shows a localized note naming an account built from the settings, a
 * "remember" checkbox and OK and Cancel buttons. showDialog builds the content, packs, colours,
 * centres and shows the window, then returns the stored result: 0 from OK, 1 from Cancel or a
 * window close, or -1 if neither ran. The package-level static helpers let the separate action and
 * listener classes read the checkbox, message source and cancel button and store the result
 * without touching private members.
 */
package portfolio;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.UIManager;

import feature.messages.BaseMessage;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import ji18n.Language;

import veldaren.BaseDialog;
import veldaren.ButtonBar;
import veldaren.html.HtmlLinkFactory;

import jutils.Logger;
import trader.action.BaseAction;
import trader.common.Colors;
import trader.common.tag.DateTimeTags;

public class CloseVirtualDialog extends BaseDialog {

  private BaseMessage messageSource;
  /**
   * Starts at -1 so that showDialog can tell that neither button nor the closing handler stored a
   * value.
   */
  private int result = -1;
  private ErrorCodes settings;
  private JCheckBox rememberBox;
  private JButton okButton;
  private JButton cancelButton;

  private BaseMessage getMessageSource() {
    return messageSource;
  }

  private void setResult(int result) {
    this.result = result;
  }

  public CloseVirtualDialog(JFrame owner, BaseMessage messageSource, ErrorCodes settings) {
    // The third argument is true only when an owner frame is given.
    super(owner, DateTimeTags.CLOSE_VIRTUAL.getLabel(), owner != null);
    initialize(messageSource, settings);
  }

  public CloseVirtualDialog(JDialog owner, BaseMessage messageSource, ErrorCodes settings) {
    super(owner, DateTimeTags.CLOSE_VIRTUAL.getLabel(), owner != null);
    initialize(messageSource, settings);
  }

  private void initialize(BaseMessage messageSource, ErrorCodes settings) {
    this.messageSource = messageSource;
    this.settings = settings;

    // Created here rather than in buildContent so the box already exists for getRememberBox.
    this.rememberBox = new JCheckBox(getRememberLabel());

    // The window listener receives this dialog so it can reach the static closing and closed
    // handlers.
    this.addWindowListener(new DeadlockMonitor(this));
  }

  /**
   * Content is added to the content pane on each call, before pack, so the window size fits the
   * built panels.
   */
  public int showDialog() {
    buildContent();
    pack();
    Colors.applyColors((RootPaneContainer) this);
    Logger.centerWindow(this);
    setVisible(true);

    return result;
  }

  private String getRememberLabel() {
    return Language.get("Remember_Msg");
  }

  /**
   * Closing the window is recorded like Cancel, as result 1.
   */
  private void onWindowClosing() {
    setResult(1);
  }

  /**
   * Tells the message source the dialog has closed, after it is disposed or shut.
   */
  private void onWindowClosed() {
    getMessageSource().onDialogClosed();
  }

  private void buildContent() {
    getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.PAGE_AXIS));
    getContentPane().add(Colors.createTopGap());
    getContentPane().add(this.buildMessagePanel());
    getContentPane().add(Colors.createGap());
    getContentPane().add(Colors.createGap());
    getContentPane().add(this.buildCheckPanel());
    getContentPane().add(Colors.createGap());

    ((JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder(1, 5, 5, 5));
  }

  /**
   * The checkbox sits on the west side and the OK and Cancel buttons on the east side of one row.
   */
  private final JPanel buildCheckPanel() {
    JPanel leftPanel = Colors.createBoxPanel(BoxLayout.LINE_AXIS);

    leftPanel.add(Colors.createGap());
    leftPanel.add(rememberBox);

    JPanel rightPanel = Colors.createBoxPanel(BoxLayout.LINE_AXIS);
    rightPanel.add(this.buildButtonPanel());
    rightPanel.add(Colors.createGap());

    JPanel mainPanel = new JPanel(new BorderLayout());
    mainPanel.add(leftPanel, BorderLayout.WEST);
    mainPanel.add(rightPanel, BorderLayout.EAST);

    return mainPanel;
  }

  private JPanel buildButtonPanel() {
    BaseAction ok = new OkAction(this, DateTimeTags.OK);
    BaseAction cancel = new CancelAction(this, DateTimeTags.CANCEL);

    // The buttons are kept in fields so getCancelButton can hand the cancel button to other
    // classes.
    this.okButton = ok.createButton();
    this.cancelButton = cancel.createButton();

    // ok - cancel
    this.rememberBox.addActionListener(new EventDescriber(this));
    ButtonBar buttonPanel = new ButtonBar();
    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
    buttonPanel.add(Box.createHorizontalGlue());
    buttonPanel.add(okButton);
    buttonPanel.add(Colors.createGap());
    buttonPanel.add(cancelButton);
    buttonPanel.add(Box.createHorizontalGlue());
    buttonPanel.alignButtons();

    return buttonPanel;
  }

  private JPanel buildMessagePanel() {
    JPanel imagePanel = new JPanel(new BorderLayout());
    Icon icon = UIManager.getIcon("OptionPane.questionIcon");
    imagePanel.add(new JLabel(icon), BorderLayout.WEST);

    JPanel textPanel = new JPanel(new BorderLayout());
    final String base = Language.get("Close_FXVirtual_Note");
    // Joins the two settings parts with a dot; for example, parts "A" and "B" give "A.B", which
    // Logger.format places into the localized note.
    final String accid = this.settings.getFirstPart() + "." + this.settings.getSecondPart();

    final String faXml = Logger.format(base, accid);

    textPanel.add(new JLabel(faXml), BorderLayout.WEST);

    JPanel contentPanel = new JPanel();
    contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.LINE_AXIS));
    contentPanel.add(imagePanel);
    contentPanel.add(Colors.createGap());
    contentPanel.add(textPanel);

    JPanel mainPanel = new JPanel(new BorderLayout());
    mainPanel.add(contentPanel, BorderLayout.CENTER);

    // When the dc flag is false, the panel gets a titled border, and a "more" row with a link is
    // added only if the application can open links.
    if (!ErrorCodesManager.dc) {
      if (ClientApplication.current().canOpenLinks()) {
        JPanel morePanel = Colors.createBoxPanel(BoxLayout.LINE_AXIS);
        morePanel.add(new JLabel(Language.get("Close_FXVirtual_Note_More") + " "));
        morePanel.add(HtmlLinkFactory.getDefault().createLink(Language.get("Close_FXVirtual_Link"), new LinkClickHandler(this)));
        morePanel.add(Box.createHorizontalGlue());
        morePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 5));
        mainPanel.add(morePanel, BorderLayout.SOUTH);
      }

      mainPanel.setBorder(Colors.createTitledBorder(""));
    }
    return mainPanel;
  }

  static void handleWindowClosing(CloseVirtualDialog dialog) {
    dialog.onWindowClosing();
  }

  static void handleWindowClosed(CloseVirtualDialog dialog) {
    dialog.onWindowClosed();
  }

  static JCheckBox getRememberBox(CloseVirtualDialog dialog) {
    return dialog.rememberBox;
  }

  static BaseMessage messageSourceOf(CloseVirtualDialog dialog) {
    return dialog.getMessageSource();
  }

  /**
   * Used by OkAction and CancelAction to record which button closed the dialog.
   */
  static void storeResult(CloseVirtualDialog dialog, int result) {
    dialog.setResult(result);
  }

  static JButton getCancelButton(CloseVirtualDialog dialog) {
    return dialog.cancelButton;
  }

}
