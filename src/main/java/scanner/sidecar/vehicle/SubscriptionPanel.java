/*
 * Shows an info text, a subscribe link and a "don't show again" checkbox stacked vertically inside
 * a MessagePanel. The link opens subscription management for the panel's set of subscriptions.
 * Ticking the checkbox disables the subscription notice and makes the owner redisplay its current
 * message. copyFrom lets one instance take over another's text and subscriptions.
 */
package scanner.sidecar.vehicle;

import feature.ssoserver.SsoAction;

import java.awt.FlowLayout;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

import veldaren.html.HtmlPaneFactory;
import veldaren.html.HtmlStyles;
import veldaren.sidecar.SidecarWindow;

import trader.common.tag.TraderCommonResources;

class SubscriptionPanel extends JPanel {
     final MessagePanel owner;
     /**
      * The subscriptions passed to the subscription management page when the link is used.
      */
     private Set subscriptions;
     private InfoTextArea infoLabel;

     public InfoTextArea getInfoLabel() {
          return this.infoLabel;
     }

     public void copyFrom(SubscriptionPanel other) {
          this.infoLabel.setText(other.infoLabel.getText());
          // The set reference is assigned, so both panels then share the same Set object.
          this.subscriptions = other.subscriptions;
     }

     private void onOpenSubscriptionMgmt() {
          SsoAction.SUBSCRIPTIONS.open(SsoAction.paramsFor(this.subscriptions));
     }

     public SubscriptionPanel(MessagePanel owner, String text, Set subscriptions) {
          this.owner = owner;
          this.setLayout(new BoxLayout(this, 1));
          this.setOpaque(false);
          this.subscriptions = subscriptions;
          this.infoLabel = new InfoTextArea(text);
          // The link pane calls SubscriptionLinkListener, which opens subscription management for
          // this panel.
          JTextPane linkPane = HtmlPaneFactory.getInstance().createLinkPane(TraderCommonResources.SUBSCRIBE_LINK_TEXT.getText(), new SubscriptionLinkListener(this));
          linkPane.setFont(SidecarWindow.FONT);
          linkPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 20));
          linkPane.setOpaque(false);
          // A separate style sheet holding the link colour is added to the pane's document, so
          // links use the colour looked up from UIManager.
          StyleSheet styleSheet = new StyleSheet();
          styleSheet.addRule(HtmlStyles.linkRule(UIManager.getColor("NewsHTMLContentPanelHtmlLink.foreground")));
          ((HTMLDocument)linkPane.getDocument()).getStyleSheet().addStyleSheet(styleSheet);
          JPanel checkBoxPanel = new JPanel();
          checkBoxPanel.setOpaque(false);
          checkBoxPanel.setLayout(new FlowLayout(0));
          JCheckBox checkBox = TraderCommonResources.DONT_SHOW_AGAIN.createCheckBox();
          checkBox.setOpaque(false);
          checkBox.setFont(SidecarWindow.FONT);
          checkBox.setAlignmentX(0.0F);
          // The listener gets this panel and the checkbox; toggling it changes the global notice
          // flag.
          checkBox.addActionListener(new PermissionToggleListener(this, checkBox, owner));
          checkBoxPanel.add(checkBox);
          // Added in this order under the vertical BoxLayout: text, then link, then checkbox.
          this.add(this.infoLabel);
          this.add(linkPane);
          this.add(checkBoxPanel);
     }

     static void openSubscriptionsFor(SubscriptionPanel panel) {
          panel.onOpenSubscriptionMgmt();
     }
}
