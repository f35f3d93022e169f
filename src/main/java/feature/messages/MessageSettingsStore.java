package feature.messages;

import java.util.Arrays;
import java.util.StringTokenizer;

import jclient.ClientApplication;

import jfix.MessageSource;

import jutils.Logger;

import trader.order.message.OrderMessageRegistry;

/**
 * This class uses the application settings to load and store message activity.
 */
public class MessageSettingsStore {

    /* the key in the settings file where the messages should be stored */
    private static final String messageIdsKey = "MessageIds";

    /* the key in the settings file where the Order Info messages source should be stored */
    private static final String orderInfoKey = "OrderInfoMessages";

    /* the token separator to be used within items */
    private static final String keyValueSeparator = "=";

    /* the token separator to be used between items */
    private static final String listSeparator = ",";

    /* the token separator to be used between the fields of an item */
    private static final String fieldSeparator = "|";

    /* the token separator to be used between an order info message source and its activity */
    private static final String sourceSeparator = "_;_";

    /* the token separator to be used between order info messages */
    private static final String messageSeparator = "_,_";

    /* the token separator to be used between the sources of a message */
    private static final String itemSeparator = ":";

    /* the client application holding the settings */
    private final ClientApplication settings;

    /* the user defined order info messages */
    private final OrderMessageRegistry messages = new OrderMessageRegistry();

    public OrderMessageRegistry getMessages() {
        return messages;
    }

    /**
     * Construct a new store using the provided settings. This assumes that the underlying data is ready to go.
     * 
     * @param settings the settings to use
     */
    public MessageSettingsStore(ClientApplication settings) {
        this.settings = settings;
    }

    /**
     * Use the settings to load message activity. Only messages specifically set will happen here.
     */
    public void load() {
        if (settings.getSettings() != null) {
            String messageCsv = settings.getSettings().getValue(messageIdsKey);
            if (Logger.hasText(messageCsv)) {

                try {
                    StringTokenizer tokens = new StringTokenizer(messageCsv, listSeparator);
                    while (tokens.hasMoreElements()) {
                        StringTokenizer itemTokens = new StringTokenizer(tokens.nextToken(), keyValueSeparator);
                        // A blank item yields no tokens, leaving messageId null and throwing a
                        // NullPointerException at getById, which the catch below does not handle.
                        Integer messageId = itemTokens.hasMoreTokens() ? new Integer(itemTokens.nextToken()) : null;
                        // Item format is id=priority|active|sources, e.g. "12=3|true|a:b"; fields
                        // after the id are optional.
                        String values = !itemTokens.hasMoreTokens() ? null : itemTokens.nextToken();
                        StringTokenizer valueTokens = values != null ? new StringTokenizer(values, fieldSeparator) : null;
                        Integer priority = valueTokens == null ? null : (valueTokens.hasMoreTokens() ? new Integer(valueTokens.nextToken()) : null);
                        // Any text other than "true", ignoring case, reads as false.
                        Boolean activity = valueTokens == null ? null : (valueTokens.hasMoreTokens() ? new Boolean(valueTokens.nextToken()) : null);
                        String source = valueTokens == null ? null : (valueTokens.hasMoreTokens() ? valueTokens.nextToken() : null);
                        BaseMessage message = MessageFactory.getById(messageId.intValue());
                        if (message != null) {
                            // A message listed without an activity field is switched off, since
                            // saving lists inactive messages too.
                            message.setActive(activity == null ? false : activity.booleanValue());
                            if (priority != null) {
                                message.setPriority(priority.intValue());
                            }
                            if ((source != null) && (source.length() > 0)) {
                                // Sources are kept as a fixed-size list, split on ':' from the
                                // stored field.
                                message.setSources(Arrays.asList(source.split(itemSeparator)));
                            }
                        }
                    }
                } catch (NumberFormatException nfex) {
                    Logger.warn("The messageIds item in the settings.xml file is invalid. It should be a comma delimited list of numbers.");
                }
            }
            messageCsv = settings.getSettings().getValue(orderInfoKey);
            if (Logger.hasText(messageCsv)) {
                try {
                    // Entries look like key=source_;_active and are joined by "_,_"; these
                    // multi-character separators keep entries from clashing with the
                    // single-character ones.
                    String[] items = Logger.split(messageCsv, messageSeparator);
                    for (int index = 0, len = items.length; index < len; index++) {
                        String[] itemTokens = Logger.split(items[index], keyValueSeparator);
                        String sourceText = itemTokens.length > 0 ? itemTokens[0] : null;
                        String messagesText = itemTokens.length > 1 ? itemTokens[1] : null;
                        String[] messageTokens = messagesText != null ? Logger.split(messagesText, sourceSeparator) : null;
                        String resolvedSource = sourceText;
                        String resolvedMessage = messageTokens == null ? null : (messageTokens.length > 0 ? messageTokens[0] : null);
                        // A missing activity field registers the message as inactive.
                        Boolean activity = messageTokens == null ? null : (messageTokens.length > 1 ? new Boolean(messageTokens[1]) : null);

                        if (Logger.hasText(resolvedSource) && Logger.hasText(resolvedMessage)) {
                            MessageSource resolver = new MessageSource(resolvedMessage, new int[] {});
                            // Registration is keyed by the source text before '='; a null result
                            // leaves nothing to activate.
                            BaseMessage osMessage = messages.register(sourceText, resolver);
                            if (osMessage != null) {
                                osMessage.setActive(activity == null ? false : activity.booleanValue());
                            }
                        } else {
                            Logger.warn(" Custome order message: source: " + resolvedSource + " and message text: "
                                    + resolvedMessage + " could not be parsed");
                        }
                    }
                } catch (NumberFormatException nfex) {
                    Logger.error( "The orderInfoMessageKey item in the settings.xml file is invalid. It should be a comma delimited list of sources.", nfex);
                }
            }
        }
    }

    /**
     * Use the settings to save message activity. Only inactive or sourced messages are stored, everything else will
     * take the default handling.
     */
    public void save() {
        StringBuffer messageCsv = new StringBuffer();
        BaseMessage[] boxedMessages = MessageFactory.getAll();
        for (int index = 0, len = boxedMessages.length; index < len; index++) {
            BaseMessage message = boxedMessages[index];
            boolean sourced = message instanceof SourcedMessage;
            // Active messages without sources are left out so they fall back to defaults on load;
            // sourced ones are always written.
            if (!message.isActive() || sourced) {
                Integer messageId = new Integer(message.getId());
                Integer priority = new Integer(message.getPriority());
                messageCsv.append(messageId);
                messageCsv.append(keyValueSeparator);
                messageCsv.append(priority);
                if (sourced) {
                    messageCsv.append(fieldSeparator);
                    // Activity and sources are written only for sourced messages, matching the
                    // optional fields that load reads.
                    messageCsv.append(message.isActive());
                    messageCsv.append(fieldSeparator);
                    messageCsv.append(Logger.join(message.getSources(), itemSeparator));
                }
                // A trailing comma is left after the last item; the tokenizer in load skips the
                // empty token it makes.
                messageCsv.append(listSeparator);
            }
        }
        StringBuffer sourceCsv = new StringBuffer();
        SourceMessage[] sourceMessages = messages.getAll();
        for (int index = 0, len = sourceMessages.length; index < len; index++) {
            SourceMessage source = sourceMessages[index];
            sourceCsv.append(source.getKey());
            sourceCsv.append(keyValueSeparator);
            // The source is written through its string form, which load reads back as message
            // text.
            sourceCsv.append(source.getSource());
            sourceCsv.append(sourceSeparator);
            sourceCsv.append(source.isActive());
            sourceCsv.append(messageSeparator);
        }
        // Without settings both strings are built and then discarded.
        if (settings.getSettings() != null) {
            settings.getSettings().put(messageIdsKey, messageCsv.toString());
            settings.getSettings().put(orderInfoKey, sourceCsv.toString());
        }
    }
}
