package feature.messages;

import java.awt.Window;

import jclient.ApplicationMode;
import jclient.ClientApplication;

import trader.common.tag.ColumnTag;

/**
 * This abstract class defines an interface for resolvable messages that give users a chance to resolve them.
 */
public abstract class ResolvableMessage extends BaseMessage {

    /**
     * Construct a new message.
     * 
     * @param id unique identifier for this message type.
     * @param priority a sorting priority value.
     * @param title the tag used for the title of displayed dialogs.
     * @param mode the app mode this message should operate in.
     */
    protected ResolvableMessage(int id, int priority, ColumnTag title, ApplicationMode mode) {
        super(id, priority, title, mode);
    }

    /**
     * Attempt to resolve this problem with an option inside of the provided window.
     **/
    public abstract Object showInWindow(Window context, String[] options, String defaultOption);

    /**
     * Attempt to resolve this problem with an option. Calls resolve with the current application window.
     * 
     * @param messageOptions the options choices given to the user.
     * @param defaultOption the default option the selected option will default to.
     * 
     * @return the users option selection.
     **/
    public Object show(String[] messageOptions, String defaultOption) {
        // Same as resolve, with the application's main window as the parent.
        return resolve(ClientApplication.getMainWindow(), messageOptions, defaultOption);
    }

    /**
     * Attempt to resolve this problem with an option. An active, unsuppressed message is shown in the window, otherwise
     * the first option, if any, is selected.
     * 
     * @param context the GUI window to use as the parent of the message that is displayed
     * @param messageOptions the options choices given to the user.
     * @param defaultOption the default option the selected option will default to.
     * 
     * @return the users option selection.
     **/
    public Object resolve(Window context, String[] messageOptions, String defaultOption) {
        // A dialog is shown only when the message is both active and not suppressed; otherwise no
        // user interaction happens.
        if (isActive() && !isSuppressed()) {
            // The returned value is whatever the subclass dialog yields and may not be one of the
            // options.
            return showInWindow(context, messageOptions, defaultOption);
        }
        // Without display, defaultOption is ignored and the first option wins; an empty array
        // gives null and a null array throws.
        return messageOptions.length <= 0 ? null : messageOptions[0];
    }
}
