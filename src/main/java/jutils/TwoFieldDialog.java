/*
 * Dialog that edits the key and value of a KeyValue in two text fields stacked under their labels.
 * Callers use a static showDialog overload, which builds the dialog through a private constructor
 * and returns what showAndWait returns. initialize copies data.key and data.value into the fields,
 * and onOk writes the field text back into that same KeyValue object, so the caller sees the edits
 * in its own instance.
 */
package jutils;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import obtator.jutils.KeyValue;

public class TwoFieldDialog extends BaseDialog
{
    /** the first field */
    JTextField firstField = new JTextField(15);
    /** the second field */
    JTextField secondField = new JTextField(15);
    /** the data */
    KeyValue data;
    /** if to put upper case */
    boolean upperCase = false;

    /**
     * Both constructors differ only in the parent window type and hand everything else to
     * initialize.
     */
    private TwoFieldDialog(JDialog parent, KeyValue data,
                           boolean allowEdit,
                           String text1, String text2, String title, boolean uppercase)
    {
        super(parent);
        initialize( data, allowEdit, text1, text2, title, uppercase);
    }

    private TwoFieldDialog(JFrame parent, KeyValue data,
                           boolean allowEdit,
                           String text1, String text2, String title, boolean uppercase)
    {
        super(parent);
        initialize( data, allowEdit, text1, text2, title, uppercase);
    }

    private void initialize(KeyValue data,  boolean allowEdit,
                            String text1, String text2, String title,
                            boolean uppercase)
    {
        this.data = data;
        this.upperCase = uppercase;
        JPanel totalPanel = new JPanel();
        totalPanel.setLayout( new BoxLayout( totalPanel, BoxLayout.Y_AXIS));
        totalPanel.add( new JLabel( text1));
        totalPanel.add( firstField);
        totalPanel.add( new JLabel( text2));
        totalPanel.add( secondField);

        firstField.setText( data.key);

        secondField.setText( data.value);

        // Only the key field is locked; the value field stays editable either way.
        if (!allowEdit)
        {
            firstField.setEditable( false);
        }

        setTitle( title);
        setContent( totalPanel);
        // pack runs after setContent, so the window is sized to the finished panel.
        pack();
        positionDialog();
    }

    @Override
    public boolean onOk()
    {
       	// Upper-casing applies only to the key, uses the default locale, and happens here rather
       	// than while typing.
       	data.key = upperCase ? firstField.getText().toUpperCase() :  firstField.getText();

        data.value = secondField.getText();
    	// Always returns true; the entered text is not checked.
    	return true;
    }
            
    public static boolean showDialog(JDialog parent, KeyValue data,  boolean allowEdit,
                                     String text1, String text2, String title, boolean uppercase)
    {
        TwoFieldDialog dlg = new TwoFieldDialog(
            parent, data, allowEdit, text1, text2, title, uppercase);
        return dlg.showAndWait();
    }

    public static boolean showDialog(JFrame parent, KeyValue data,  boolean allowEdit,
                                     String text1, String text2, String title, boolean uppercase)
    {
        TwoFieldDialog dlg = new TwoFieldDialog(
            parent, data, allowEdit, text1, text2, title, uppercase);
        return dlg.showAndWait();
    }
}
