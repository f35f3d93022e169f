package feature.date;

import java.awt.BorderLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;

/**
 * Picks a day. The day can be typed as yyyyMMdd in the text field or chosen in the spinner;
 * applySelection takes the typed day over.
 */
public class CalendarPicker extends JPanel {

    private static final String PATTERN = "yyyyMMdd";

    private final JTextField textField = new JTextField(8);
    private final SpinnerDateModel model = new SpinnerDateModel();
    private final JSpinner spinner = new JSpinner(model);

    public CalendarPicker() {
        super(new BorderLayout(2, 0));
        spinner.setEditor(new JSpinner.DateEditor(spinner, PATTERN));
        add(textField, BorderLayout.CENTER);
        add(spinner, BorderLayout.EAST);
        spinner.addChangeListener(e -> textField.setText(format(model.getDate())));
    }

    private static String format(Date date) {
        return new SimpleDateFormat(PATTERN).format(date);
    }

    public JComponent getComponent() {
        return textField;
    }

    public JTextField getTextField() {
        return textField;
    }

    public JComponent getEditor() {
        return textField;
    }

    public String getValue() {
        return textField.getText().trim();
    }

    public void setValue(String value) {
        textField.setText(value);
        applySelection();
    }

    public void setCalendar(Calendar calendar) {
        if (calendar != null) {
            model.setValue(calendar.getTime());
            textField.setText(format(calendar.getTime()));
        }
    }

    public Date getSelectedDate() {
        return model.getDate();
    }

    /**
     * Takes over the typed day when it is a valid yyyyMMdd date; otherwise the selection stays.
     */
    public void applySelection() {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN);
        format.setLenient(false);
        try {
            model.setValue(format.parse(getValue()));
        } catch (ParseException e) {
            // keeps the previous day
        }
    }

    /**
     * Called when the user confirms the day; subclasses act on it.
     */
    public void onOk() {
    }
}
