package feature.messages;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.ApplicationMode;

import trader.common.tag.ColumnTag;

/**
 * The program's messages and confirmations, each with a fixed id, and the switch for messaging
 * as a whole.
 */
public class MessageFactory {

    private static final List<BaseMessage> ALL = new ArrayList<BaseMessage>();

    public static final BaseMessage DEFAULT = create(1, "Message");
    public static final BaseMessage NOTICE = create(2, "Notice");
    public static final BaseMessage CONFIRM_CLOSE = create(3, "Confirm_Close");
    public static final BaseMessage CONFIRM_ALERT = create(4, "Confirm_Alert");
    public static final BaseMessage CONFIRM_ALERT_ORDERS = create(5, "Confirm_Alert_Orders");
    public static final BaseMessage CONFIRM_TRANSMIT_ALL = create(6, "Confirm_Transmit_All");
    public static final BaseMessage CONFIRM_TRANSMIT_SELECTED = create(7, "Confirm_Transmit_Selected");
    public static final BaseMessage CONFIRM_EXPORT = create(8, "Confirm_Export");
    public static final BaseMessage CONFIRM_GROUP_LINK = create(9, "Confirm_Group_Link");
    public static final BaseMessage CONFIRM_HISTORY_REFRESH = create(10, "Confirm_History_Refresh");
    public static final BaseMessage GROUP_CHANGE = create(11, "Group_Change");
    public static final BaseMessage EXPORT_LIMIT = create(12, "Export_Limit");
    public static final BaseMessage SELECTION_LIMIT = create(13, "Selection_Limit");
    public static final BaseMessage DEEP_BOOK_LIMIT = create(14, "Deep_Book_Limit");
    public static final BaseMessage MARKET_DATA_NOTICE = create(15, "Market_Data_Notice");
    public static final BaseMessage DEEP_DATA_NOTICE = create(16, "Deep_Data_Notice");
    public static final BaseMessage HISTORICAL_DATA_NOTICE = create(17, "Historical_Data_Notice");
    public static final BaseMessage SUBSCRIPTION_NOTICE = create(18, "Subscription_Notice");
    public static final BaseMessage LAYOUT_NOTICE = create(19, "Layout_Notice");
    public static final BaseMessage INVEST_USING_TARGETS = create(20, "Invest_Using_Targets");
    public static final BaseMessage NEWS_DETAILS = create(21, "News_Details");
    public static final BaseMessage CONFIRM_DELETE = create(22, "Confirm_Delete");
    public static final BaseMessage CONFIRM_PENDING_ACTIONS = create(23, "Confirm_Pending_Actions");
    /** The prompts of other parts, listed here so their activity is loaded with the rest. */
    private static final BaseMessage[] PART_MESSAGES = { Messages.TAPE_COLUMNS, Messages.TAPE_RESIZE };

    public static final MessageFactory INSTANCE = new MessageFactory();

    private boolean messagingActive = true;

    private MessageFactory() {
    }

    private static BaseMessage create(int id, String key) {
        BaseMessage message = new BaseMessage(id, 1, new ColumnTag(key), ApplicationMode.TRADING);
        ALL.add(message);
        return message;
    }

    /** Adds a message of another part, so its activity is loaded and saved with the others. */
    static <T extends BaseMessage> T register(T message) {
        ALL.add(message);
        return message;
    }

    public static BaseMessage[] getAll() {
        return ALL.toArray(new BaseMessage[ALL.size()]);
    }

    public static BaseMessage getById(int id) {
        for (BaseMessage message : ALL) {
            if (message.getId() == id) {
                return message;
            }
        }
        return null;
    }

    /**
     * A panel with the text and, when action is a Swing action, a button for it.
     */
    public static JPanel createPanel(String text, Object action) {
        JPanel panel = new JPanel(new BorderLayout(4, 4));
        panel.setOpaque(false);
        panel.add(new JLabel(text), BorderLayout.CENTER);
        if (action instanceof Action) {
            panel.add(new JButton((Action) action), BorderLayout.EAST);
        }
        return panel;
    }

    public boolean isMessagingActive() {
        return messagingActive;
    }

    public void setMessagingActive(boolean messagingActive) {
        this.messagingActive = messagingActive;
    }

    /**
     * Messages may be shown over the owner while messaging is on.
     */
    public boolean canShowMessage(Object owner) {
        return messagingActive && owner != null;
    }

    /**
     * Ends every hold on messages: all are shown again.
     */
    public void reloadAll() {
        for (BaseMessage message : ALL) {
            message.setSuppressed(false);
        }
    }

    public boolean confirmDelete() {
        return CONFIRM_DELETE.ask();
    }

    public boolean confirmPendingActions() {
        return CONFIRM_PENDING_ACTIONS.ask();
    }
}
