/*
 * Immutable bundle of settings for a message or input dialog: parent component, message text,
 * message and option type codes, initial selection, an input flag, an options map and an accessory
 * panel. The shorter constructors all delegate to the full one and pass null for whatever they
 * omit. createDialog then turns the stored values into an OptionDialog.
 */
package jutils;

import java.awt.Component;
import java.util.Map;

import javax.swing.JPanel;

public  class MessageDialogArgs {
    private final Component parent;
    private final JPanel accessory;
    private final String message;
    private final int messageType ;
    private final int optionType;
    private final String initialSelectionValue;
    private final boolean isInput;  
    private final   Map options ;
    
    protected Component getParent() {
		return parent;
	}

	protected JPanel getAccessory() {
		return accessory;
	}

	public String getMessage() {
		return message;
	}

	protected int getMessageType() {
		return messageType;
	}

	protected int getOptionType() {
		return optionType;
	}

	protected Map getOptions() {
		return options;
	}

	public MessageDialogArgs(Component parent, String message,
            int messageType, int optionType, String initialSelectionValue,
            boolean isInput) {
    	// Neither options nor an accessory is given, so both are stored as null.
    	this(parent, message,messageType, optionType,initialSelectionValue, isInput,  null, null);    	
    		
    }
    
    public MessageDialogArgs(Component parent, String message,
            int messageType, int optionType, String initialSelectionValue,
            boolean isInput,  JPanel accessory  ) {
    	// Options are stored as null here; only the accessory panel is kept.
    	this(parent, message,messageType, optionType,initialSelectionValue, isInput, 
    			null ,    accessory   );
    	
    }
    
   
    public MessageDialogArgs(Component parent, String message,
            int messageType, int optionType, String initialSelectionValue,
            boolean isInput,   Map options) {
    	this(parent, message,messageType, optionType,initialSelectionValue,
    			isInput,  options, null);
    }

    public MessageDialogArgs(Component parent, String message,
            int messageType, int optionType, String initialSelectionValue,
            boolean isInput,   Map options,  JPanel accessory ) {
        super();
        this.parent = parent;
        this.message = message;
        this.messageType = messageType;
        this.optionType = optionType;
        this.initialSelectionValue = initialSelectionValue;
        this.isInput = isInput;
        this.options=options;
        this.accessory = accessory;
    }
    
    public OptionDialog createDialog(boolean isModal){  	
    	// The message goes through MessageFormatter.format first. The options map and accessory
    	// panel are not passed to OptionDialog.create, and modality comes from the argument rather
    	// than from a field.
    	return OptionDialog.create(parent, MessageFormatter.format(message), messageType, optionType, initialSelectionValue, isInput,isModal );
    }
                
    /**
     * Builds debug text with one value per line between dashed rulers; the options map and the
     * accessory panel are left out.
     */
    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("\n- - - - - - -");
        result.append("\nparent = ").append(parent);       
        result.append("\nmessageType = ").append(messageType);
        result.append("\noptionType = ").append(optionType);
        result.append("\ninitialSelectionValue = ").append(initialSelectionValue);
        result.append("\nisInput = ").append(isInput);
        result.append("\nmessage = ").append(message);           
        result.append("\n- - - - - - -");
        return result.toString();
    }
}
