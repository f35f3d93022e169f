package jutils;

/**
 * Makes message text ready for an option pane: multi-line text is shown as HTML lines.
 */
class MessageFormatter {

    static String format(String message) {
        if (message == null || message.startsWith("<html>") || message.indexOf('\n') < 0) {
            return message;
        }
        return Logger.toHtml(message);
    }
}
