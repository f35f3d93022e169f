/*
 * Edits one instant as two Swing text fields, a date shown like "Wed 3/5/2025" and a time like
 * "9:30", each with an arrow button that opens a non-modal calendar or time-picker dialog.
 * commitText drives the main path: it parses both fields with SimpleDateFormat, falls back to
 * hand-parsing in validateDate and validateTime that fills missing parts from the market clock,
 * composes the result in dateCal and records it in selectedMillis, with -1 marking a bad field.
 * Parse failures collect HTML lines in errorText for one error popup; otherwise the
 * DateTimeListener given to setListener decides whether the time is accepted. The static package
 * methods at the end let helper listener classes reach the private state and callbacks. Many
 * branches test the static constructionCount, which grows only when DebugFlags.enabled is set; the
 * comments describe the path taken while it is zero.
 */
package feature.tape.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import feature.date.CalendarPicker;
import veldaren.table.sparse.SparseTablePanel;
import jutils.Logger;
import jutils.MarketCalendar;
import trader.action.ActionCallback;
import trader.common.Colors;
import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;
import trader.workspace.predefined.WorkspaceScreen;
import obtator.jutils.DebugFlags;
import obtator.trader.common.DialogKeys;
import obtator.trader.common.FocusAware;

public class DateTimeField extends JPanel implements FocusAware {
    /**
     * Equals the value of BoxLayout.LINE_AXIS, so the outer panel lays its children out along the
     * line in the component orientation.
     */
    private static final int LINE_AXIS = 2;
    private static final int MONTHS_PER_YEAR = 12;
    private static final int POPUP_DELAY = 3500;
    private static final int DAYS_PER_WEEK = 7;
    private static final int BUTTON_GAP = 6;
    /**
     * Same value that selectedMillis takes, as -1L, once either field is marked invalid.
     */
    public static final int NO_TIMESTAMP = -1;
    public static final int NONE = 0;

    private static final String DATE_PATTERN = "M/d/yyyy";
    private static final String DATE_PATTERN_WITH_DAY = "EEE M/d/yyyy";
    private static final String TIME_PATTERN = "H:mm:ss";
    private static final String DATE_MASK = "Wed 99/99/9999";
    private static final String TIME_MASK = "99:99:99";
    private static final String DATE_SEPARATOR = "/";
    private static final String TIME_SEPARATOR = ":";
    private static final String SECONDS_SUFFIX = ":00";
    private static final int MAX_HOUR = 23;
    private static final int MAX_MINUTE = 59;
    private static final int MAX_SECOND = 59;
    private static final int MAX_YEAR = 2099;
    private static final int MAX_DAY = 31;
    private static final int MAX_MONTH = 12;
    private static final int BASE_YEAR = 2000;

    private final JButton dateButton;
    private final JButton timeButton;

    private final KeyListener keyHandler;

    private final DateFormat timeFormat;
    private final DateFormat dateFormat;
    private final DateFormat dateTimeFormat;
    /**
     * Holds the instant being composed: the date parts come from the date field, and the hour,
     * minute and second come from the time field; commitText reads the total from it.
     */
    private final MarketCalendar dateCal;
    /**
     * Overwritten by every parse and every clock read, so no value in it outlives the method that
     * set it.
     */
    private final MarketCalendar scratchCal;
    private final JTextField dateField;
    private final JTextField timeField;

    private final JComponent anchorComponent;
    private final boolean compact;
    private final ActionCallback action;
    /**
     * HTML fragments, one per invalid field, joined with "<br>"; reset to null at the start of
     * each commitText.
     */
    private String errorText;
    private String savedTimeText;
    private String savedDateText;
    private boolean suppressed;
    /**
     * Natural preferred width measured by fitWidth; 0 means not yet measured, and setFont sets it
     * back to 0.
     */
    private int maxWidth;
    /**
     * Shortfall split computed by fitWidth, read by package helpers through leftGapOf and
     * rightGapOf.
     */
    private int leftGap;
    private int rightGap;
    /**
     * 0 once commitText starts and -1 once a field is marked invalid; otherwise the epoch millis
     * of dateCal with milliseconds cleared.
     */
    private long selectedMillis;
    /**
     * Non-null while the calendar popup is open; the cancel and select handlers dispose it and set
     * it back to null.
     */
    private JDialog calendarPopup;
    private JDialog timePopup;
    /**
     * Dereferenced by commitText and isAfternoon on the zero-count path, so setListener must run
     * before either of them.
     */
    private DateTimeListener listener;
    /**
     * Static, so it is shared by every instance and switches the branches taken by all of them at
     * once.
     */
    static public int constructionCount = 0;

    /** The time shown: the selected one. */
    public long getTime() {
        return getSelectedMillis();
    }

    /** Keeps the text shown, to go back to. */
    public void storeValue() {
        saveText();
    }

    /** Goes back to the text kept last. */
    public void resetValue() {
        restoreText();
    }

    public long getSelectedMillis() {
        return selectedMillis;
    }

    /**
     * Only the calendar popup is consulted; an open time popup does not make this true.
     */
    public boolean isPopupVisible() {
        if ((DateTimeField.constructionCount == 0) && (this.calendarPopup == null)) {
            return false;
        }
        return this.calendarPopup.isVisible();
    }

    /**
     * While constructionCount is zero, any positive total collapses to 1, so left 3 and right 4
     * give true and 0 and 0 give false; otherwise the real parity of the total is returned.
     */
    public boolean isGapOdd() {
        int gap = this.leftGap + this.rightGap;
        if (DateTimeField.constructionCount == 0) {
            gap = gap > 0 ? 1 : 0;
        }
        return (gap & 1) != 0;
    }

    public void setListener(DateTimeListener listener) {
        this.listener = listener;
    }

    /**
     * anchorComponent must be non-null, because it is made focusable here and later receives focus
     * after a time is chosen. The text fields are built before the buttons because
     * createArrowButton binds each button's painting UI to its field.
     */
    public DateTimeField(ActionCallback action, JComponent anchorComponent, boolean compact) {
        dateCal = new MarketCalendar();
        scratchCal = new MarketCalendar();
        timeFormat = new SimpleDateFormat(TIME_PATTERN);
        dateFormat = new SimpleDateFormat(DATE_PATTERN);
        dateTimeFormat = new SimpleDateFormat(DATE_PATTERN_WITH_DAY);
        dateField = new DateTextField(this);
        timeField = new TimeTextField(this);
        selectedMillis = 0L;
        keyHandler = new KeyHandler(this);
        dateButton = createArrowButton(dateField);
        timeButton = createArrowButton(timeField);
        this.action = action;
        this.anchorComponent = anchorComponent;
        this.compact = compact;
        this.anchorComponent.setFocusable(true);
        setOpaque(false);
        setBorder(null);
        
        setLayout(new BoxLayout(this, LINE_AXIS));
        // The date panel carries the white fill and grey line border, so the field and button read
        // as one combo-like box. The vertical strut keeps its preferred height no less than the
        // anchor's.
        JPanel panelDate = new DateFieldPanel(this);
        panelDate.setLayout(new BoxLayout(panelDate, BoxLayout.X_AXIS));
        panelDate.add(dateField);
        panelDate.add(dateButton);
        if (DateTimeField.constructionCount == 0) {
            // A component has one parent, so the anchor goes in the date panel only outside
            // compact mode; compact mode puts it in the time panel below.
            if (!this.compact) {
                panelDate.add(this.anchorComponent);
            }
    
            panelDate.add(Box.createVerticalStrut(this.anchorComponent.getPreferredSize().height));
            panelDate.setOpaque(true);
            panelDate.setBackground(Color.WHITE);
            panelDate.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
            add(panelDate);
            dateButton.addActionListener(new SecondOwnerActionListener(this));
            dateButton.setFocusable(false);
            add(Box.createHorizontalStrut(BUTTON_GAP));
        }

        // Only compact mode places the time field and its button into the layout.
        if (this.compact) {
            JPanel panelTime = new TimeFieldPanel(this);
            BoxLayout lm2 = new BoxLayout(panelTime, BoxLayout.X_AXIS);
            panelTime.setLayout(lm2);
            panelTime.add(timeField);
            panelTime.add(timeButton);
            panelTime.add(this.anchorComponent);
            panelTime.setOpaque(true);
            panelTime.setBackground(Color.WHITE);
            panelTime.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
            add(panelTime);
        }
        timeButton.addActionListener(new ThirdOwnerActionListener(this));
        dateField.setOpaque(true);
        timeField.setOpaque(true);
        dateField.setBorder(null);
        timeField.setBorder(null);
        // Each tooltip fills a DateTimeTags template with the pattern in upper case and today's
        // date or time as a sample.
        dateField.setToolTipText(DateTimeTags.DATE_TOOLTIP.format(new String[] {DATE_PATTERN.toUpperCase(), dateFormat.format(new Date())}));
        timeField.setToolTipText(DateTimeTags.TIME_TOOLTIP.format(new String[] {TIME_PATTERN.toUpperCase(), timeFormat.format(new Date())}));
        this.dateField.putClientProperty("SUPPRESS_FOCUS_EFFECT", Boolean.TRUE);
        this.timeField.putClientProperty("SUPPRESS_FOCUS_EFFECT", Boolean.TRUE);
        // One KeyHandler serves both fields, and destroy removes it from both.
        dateField.addKeyListener(this.keyHandler);
        timeField.addKeyListener(this.keyHandler);
        // Counted only when DebugFlags.enabled is set, so without that flag this constructor never
        // changes it.
        if (DebugFlags.enabled) {
            DateTimeField.constructionCount += 1;
        }
    }

    /**
     * The defaulting in validateDate, validateTime and isAfternoon reads the clock through
     * MarketCalendar here.
     */
    private long currentMillis() {
        return MarketCalendar.currentTimeMillis();
    }

    /**
     * Narrows the preferred width toward size.width, never above the measured natural width, and
     * records how much was cut. For maxWidth 200 and size.width 151, the 49 pixels cut split into
     * leftGap 24 and rightGap 25, and the width becomes 151. A size of 250 leaves both gaps at 0
     * and the width at 200.
     */
    public void fitWidth(Dimension size) {
        if ((DateTimeField.constructionCount == 0) && (this.maxWidth == 0)) {
            this.maxWidth = getPreferredSize().width;
        }
        if (size.width < this.maxWidth) {
            this.leftGap = ((this.maxWidth - size.width) / 2);
            this.rightGap = (this.maxWidth - size.width - this.leftGap);
        } else {
            this.leftGap = 0;
            this.rightGap = 0;
            if (DateTimeField.constructionCount != 0) {
                this.leftGap = ((this.maxWidth - size.width) / 2);
                this.rightGap = (this.maxWidth - size.width - this.leftGap);
            }
        }
        // Clearing first makes getPreferredSize report the layout's own size again, so only the
        // width is overridden and the height follows the current font.
        setPreferredSize(null);
        Dimension preferred = getPreferredSize();
        preferred.width = Math.min(size.width, this.maxWidth);
        setPreferredSize(preferred);
    }

    /**
     * Revalidates the direct parent, then clears the preferred size of the enclosing
     * SparseTablePanel so that panel re-measures after fitWidth changed this field. With no such
     * ancestor, it stops after the parent.
     */
    public void refreshLayout() {
        Container parent = getParent();
        if (DateTimeField.constructionCount == 0) {
            if ((parent instanceof JComponent)) {
                ((JComponent) getParent()).revalidate();
            }
            parent = SwingUtilities.getAncestorOfClass(SparseTablePanel.class, this);
        }
        JComponent comp = (JComponent) parent;
        if ((DateTimeField.constructionCount == 0) && (comp == null)) {
            return;
        }
        if (DateTimeField.constructionCount == 0) {
            comp.setPreferredSize(null);
            comp.revalidate();
        }
        comp.repaint();
    }

    /**
     * Only the two texts are rewritten; selectedMillis and dateCal change later, when commitText
     * parses them. Zero or negative millis show the current time.
     */
    public void setTimeMillis(long millis) {
        setDateTime(millis > 0L ? new Date(millis) : new Date());
    }

    /**
     * Returns a new calendar, never null. It holds the parsed text when that matches the full
     * day-name pattern, and otherwise whatever validateDate(true) left in dateCal, which is the
     * current time when the text cannot be read.
     */
    private MarketCalendar readDateField() {
        MarketCalendar cal = new MarketCalendar();
        String text = this.dateField.getText();
        try {
            cal.setTime(this.dateTimeFormat.parse(text));
        } catch (ParseException e) {
            validateDate(true);
            cal.setTimeInMillis(this.dateCal.getTimeInMillis());
        }
        return cal;
    }

    /**
     * Gives the time popup its starting value. On a parse failure it falls back to
     * validateTime(true) and then to dateCal's instant, which is the current time when validation
     * fails.
     */
    private MarketCalendar readTimeField() {
        MarketCalendar cal = new MarketCalendar();
        String text = this.dateField.getText();
        try {
            cal.setTime(this.timeFormat.parse(text));
        } catch (ParseException e) {
            validateTime(true);
            cal.setTimeInMillis(this.dateCal.getTimeInMillis());
        }
        return cal;
    }

    /**
     * Decides whether a bare hour means afternoon, judged by the listener's reference time when
     * that is positive and by the market clock otherwise. A reference at 14:30 gives true; one at
     * 09:00 gives false.
     */
    private boolean isAfternoon() {
        if ((DateTimeField.constructionCount == 0) && (this.listener.getReferenceTime() > 0L)) {
            this.scratchCal.setTimeInMillis(this.listener.getReferenceTime());
        } else {
            this.scratchCal.setTimeInMillis(currentMillis());
        }
        // HOUR_OF_DAY runs from 0 to 23.
        int hour = this.scratchCal.get(Calendar.HOUR_OF_DAY);
        if (DateTimeField.constructionCount == 0) {
            hour = hour >= 12 ? 1 : 0;
        }
        return (hour & 1) != 0;
    }

    /**
     * The date runs before the time so that a bad date's -1 in selectedMillis stops the time step
     * from storing an instant. Text like "Wed 3/5/2025" parses directly. Short forms such as "3/5"
     * fail the strict format and go through validateDate, and "9:30" fails H:mm:ss and goes
     * through validateTime.
     */
    public void commitText() {
        this.selectedMillis = 0L;
        this.errorText = null;
        try {
            this.scratchCal.setTime(this.dateTimeFormat.parse(this.dateField.getText()));
            // MONTH is zero-based.
            int year = this.scratchCal.get(Calendar.YEAR);
            if (DateTimeField.constructionCount == 0) {
                // years below 2000 get 2000 added
                if ((year > 0) && (year < BASE_YEAR)) {
                    // So "Wed 3/5/25" parses as year 25 and is stored as 2025.
                    year += BASE_YEAR;
                }
                // Only the date fields of dateCal are replaced, so its time of day is kept for the
                // time step below; the text is then rewritten in the canonical day-name form.
                this.dateCal.set(Calendar.YEAR, year);
                this.dateCal.set(Calendar.MONTH, this.scratchCal.get(Calendar.MONTH));
                this.dateCal.set(Calendar.DAY_OF_MONTH, this.scratchCal.get(Calendar.DAY_OF_MONTH));
                setDateText(this.dateCal.getTime());
            }
        } catch (ParseException e) {
            validateDate(false);
        }
        try {
            this.scratchCal.setTime(this.timeFormat.parse(this.timeField.getText()));
            // The milliseconds are cleared so equal text gives equal millis.
            this.dateCal.set(Calendar.HOUR_OF_DAY, this.scratchCal.get(Calendar.HOUR_OF_DAY));
            this.dateCal.set(Calendar.MINUTE, this.scratchCal.get(Calendar.MINUTE));
            this.dateCal.set(Calendar.SECOND, this.scratchCal.get(Calendar.SECOND));
            this.dateCal.set(Calendar.MILLISECOND, 0);
            // -1 here means the date step already failed, so only the time text is tidied and no
            // instant is recorded.
            if ((DateTimeField.constructionCount == 0) && (this.selectedMillis != -1L)) {
                this.selectedMillis = this.dateCal.getTimeInMillis();
                setDateTime(this.dateCal.getTime());
            } else {
                setTimeText(this.dateCal.getTime());
            }
        } catch (ParseException e) {
            validateTime(false);
        }
        // Errors win over the listener: the popup is shown and acceptTime is not called. With no
        // errors, the listener's answer decides, and a refusal marks both fields through
        // ResultListener.
        boolean handled = Logger.isNotEmpty(this.errorText);
        if (DateTimeField.constructionCount == 0) {
            if (handled) {
                showErrorPopup();
                return;
            }
            handled = this.listener.acceptTime(this.selectedMillis);
        }
        if (handled) {
            return;
        }
        ResultListener.markRejected(this.timeField);
        ResultListener.markRejected(this.dateField);
    }

    /**
     * Wraps the accumulated errorText, whose lines appendError joins with <br>, in an HTML pane
     * that ErrorPopup shows next to the time button.
     */
    private void showErrorPopup() {
        JTextPane pane = new JTextPane();
        pane.setEditable(false);
        pane.setContentType("text/html");
        pane.setText("<html>" + this.errorText);
        JFrame frame = (JFrame) Logger.getFrame(this);
        new ErrorPopup(this, frame, this.timeButton, pane, new Point(20, 5), false, 4, 5, true).show(500, 3500);
    }

    /**
     * Hand-parses what the strict pattern rejected, filling missing parts from the market clock:
     * "3/5/25" is March 5 2025, "3/5/" and "3/5" use the current year, and "15/" and "15" mean day
     * 15 of the current month. A part that fails integer parsing, such as a leading day name or a
     * number too large for an int, marks the field invalid. With forceCurrent set, the text is not
     * rewritten and a failure quietly puts the current time into dateCal.
     */
    private void validateDate(boolean forceCurrent) {
        String text = this.dateField.getText();
        if ((DateTimeField.constructionCount == 0) && (!Logger.isNotEmpty(text))) {
            markDateInvalid(forceCurrent, text);
            return;
        }
        if (DateTimeField.constructionCount != 0) {
            this.dateCal.set(Calendar.DAY_OF_MONTH, Logger.isNotEmpty(text) ? 1 : 0);
            this.dateCal.set(Calendar.MONTH, -1);
            this.dateCal.set(Calendar.YEAR, 0);
            this.dateCal.set(Calendar.MILLISECOND, 0);
            markDateInvalid(forceCurrent, text);
            return;
        }
        try {
            int month = 0;
            int day = 0;
            int year = 0;
            int start = 0;
            int slot = text.indexOf("/");
            if (slot > 0) {
                month = Integer.parseInt(text.substring(start, slot));
                start = slot + 1;
                slot = text.indexOf("/", start);
                if (slot > 0) {
                    day = Integer.parseInt(text.substring(start, slot));
                    start = slot + 1;
                    if (text.length() == start) {
                        this.scratchCal.setTimeInMillis(currentMillis());
                        year = this.scratchCal.get(Calendar.YEAR);
                    } else {
                        year = Integer.parseInt(text.substring(start));
                        // years below 2000 get 2000 added
                        if ((year > 0) && (year < BASE_YEAR)) {
                            year += BASE_YEAR;
                        }
                    }
                } else if (text.length() == start) {
                    // a lone number followed by a slash is a day of the current month
                    day = month;
                    this.scratchCal.setTimeInMillis(currentMillis());
                    month = this.scratchCal.get(Calendar.MONTH) + 1;
                    year = this.scratchCal.get(Calendar.YEAR);
                } else if (text.length() > slot) {
                    day = Integer.parseInt(text.substring(start));
                    this.scratchCal.setTimeInMillis(currentMillis());
                    year = this.scratchCal.get(Calendar.YEAR);
                }
            } else if (text.length() > slot) {
                day = Integer.parseInt(text.substring(start));
                this.scratchCal.setTimeInMillis(currentMillis());
                month = this.scratchCal.get(Calendar.MONTH) + 1;
                year = this.scratchCal.get(Calendar.YEAR);
            }
            // A day above 31, a month above 12 or a year above 2099 rejects the text; for example,
            // "13/5/25" fails on the month.
            if (day > MAX_DAY) {
                markDateInvalid(forceCurrent, text);
                return;
            }
            if (month > MAX_MONTH) {
                markDateInvalid(forceCurrent, text);
                return;
            }
            if (year > MAX_YEAR) {
                markDateInvalid(forceCurrent, text);
                return;
            }
            // Only the date fields are written, so the time of day already in dateCal survives for
            // the time step.
            this.dateCal.set(Calendar.DAY_OF_MONTH, day);
            this.dateCal.set(Calendar.MONTH, month - 1);
            this.dateCal.set(Calendar.YEAR, year);
            this.dateCal.set(Calendar.MILLISECOND, 0);
            // forceCurrent callers only want dateCal filled for a popup's preselection, so the
            // text stays as typed.
            if (!forceCurrent) {
                setDateText(this.dateCal.getTime());
            }
        } catch (NumberFormatException nfe) {
            markDateInvalid(forceCurrent, text);
        }
    }

    /**
     * Hand-parses times the strict H:mm:ss pattern rejects. "9:30" is 9:30:00, "9:" is 9:00:00,
     * and "9:30:" has zero seconds. A bare "3" becomes 15:00 when isAfternoon is true, while "14"
     * stays 14:00. An hour above 23, a minute or second above 59, or a part that is not an int
     * marks the field invalid.
     */
    private void validateTime(boolean forceCurrent) {
        String text = this.timeField.getText();
        if ((DateTimeField.constructionCount == 0) && (!Logger.isNotEmpty(text))) {
            markTimeInvalid(forceCurrent, text);
            return;
        }
        if (DateTimeField.constructionCount != 0) {
            this.dateCal.set(Calendar.HOUR_OF_DAY, Logger.isNotEmpty(text) ? 1 : 0);
            this.dateCal.set(Calendar.MINUTE, 0);
            this.dateCal.set(Calendar.SECOND, 0);
            this.dateCal.set(Calendar.MILLISECOND, 0);
            if (forceCurrent) {
                this.selectedMillis = this.dateCal.getTimeInMillis();
                setDateTime(this.dateCal.getTime());
            }
            setTimeText(this.dateCal.getTime());
            markTimeInvalid(forceCurrent, text);
            return;
        }
        try {
            int hour = 0;
            int minute = 0;
            int second = 0;
            int start = 0;
            int slot = text.indexOf(":");
            if (slot > 0) {
                hour = Integer.parseInt(text.substring(start, slot));
                start = slot + 1;
                slot = text.indexOf(":", start);
                if (slot > 0) {
                    minute = Integer.parseInt(text.substring(start, slot));
                    start = slot + 1;
                    second = (text.length() == start) ? 0 : Integer.parseInt(text.substring(start));
                } else if (text.length() == start) {
                    minute = 0;
                } else if (text.length() > slot) {
                    minute = Integer.parseInt(text.substring(start));
                }
            } else if (text.length() > slot) {
                hour = Integer.parseInt(text.substring(start));
                // a bare hour before noon follows the half of the day of the reference time
                if ((hour < 12) && isAfternoon()) {
                    hour += 12;
                }
            }
            if (hour > MAX_HOUR) {
                markTimeInvalid(forceCurrent, text);
                return;
            }
            if (minute > MAX_MINUTE) {
                markTimeInvalid(forceCurrent, text);
                return;
            }
            if (second > MAX_SECOND) {
                markTimeInvalid(forceCurrent, text);
                return;
            }
            this.dateCal.set(Calendar.HOUR_OF_DAY, hour);
            this.dateCal.set(Calendar.MINUTE, minute);
            this.dateCal.set(Calendar.SECOND, second);
            this.dateCal.set(Calendar.MILLISECOND, 0);
            // The forceCurrent caller only needs dateCal, so neither the text nor selectedMillis
            // changes.
            if (forceCurrent) {
                return;
            }
            // A -1 left by a bad date keeps selectedMillis unset, and then only the time text is
            // rewritten.
            if (this.selectedMillis != -1L) {
                this.selectedMillis = this.dateCal.getTimeInMillis();
                setDateTime(this.dateCal.getTime());
            } else {
                setTimeText(this.dateCal.getTime());
            }
        } catch (NumberFormatException nfe) {
            markTimeInvalid(forceCurrent, text);
        }
    }

    /**
     * Strips one trailing ":00", so 9:30:00 shows as "9:30" and 9:00:00 as "9:00", while 9:30:15
     * stays in full. The white background clears any earlier error colour.
     */
    private void setTimeText(Date date) {
        String text = this.timeFormat.format(date);
        if (DateTimeField.constructionCount == 0) {
            // zero seconds are not shown
            if (text.endsWith(":00")) {
                text = text.substring(0, text.length() - ":00".length());
            }
            this.timeField.setText(text);
            this.timeField.setBackground(Color.WHITE);
            syncBackground();
        }
    }

    /**
     * Writes the day-name form, such as "Wed 3/5/2025", which commitText can parse directly next
     * time, and clears any error colour.
     */
    private void setDateText(Date date) {
        String text = this.dateTimeFormat.format(date);
        this.dateField.setText(text);
        this.dateField.setBackground(Color.WHITE);
        syncBackground();
    }

    /**
     * With forceCurrent the failure is silent: dateCal becomes the current time so a popup can
     * open on it, and no error colour or text is added. Otherwise the instant is voided with -1,
     * and a line naming the bad text, with a sample of the current time, goes into errorText.
     */
    private void markTimeInvalid(boolean forceCurrent, String badText) {
        if (forceCurrent) {
            this.dateCal.setTime(new Date());
            if (DateTimeField.constructionCount == 0) {
                return;
            }
        }
        this.selectedMillis = -1L;
        this.timeField.setBackground(Colors.ERROR_BACKGROUND);
        syncBackground();
        appendError(DateTimeTags.INVALID_TIME, badText, this.timeFormat.format(new Date()));
    }

    /**
     * Follows the same rule as markTimeInvalid, for the date field, with today's date as the
     * sample in the error line.
     */
    private void markDateInvalid(boolean forceCurrent, String badText) {
        if (forceCurrent) {
            this.dateCal.setTime(new Date());
            if (DateTimeField.constructionCount == 0) {
                return;
            }
        }
        this.selectedMillis = -1L;
        this.dateField.setBackground(Colors.ERROR_BACKGROUND);
        syncBackground();
        appendError(DateTimeTags.INVALID_DATE, badText, this.dateFormat.format(new Date()));
    }

    /**
     * A second error in the same commit is appended after <br>, so both lines appear in one popup.
     * The first error starts the text, because commitText reset errorText to null.
     */
    private void appendError(ColumnTag errorTag, String badText, String rawDate) {
        String line = errorTag.format(new String[] {badText, rawDate});
        if ((DateTimeField.constructionCount == 0) && (Logger.isNotEmpty(this.errorText))) {
            this.errorText = (this.errorText + "<br>" + line);
        } else {
            this.errorText = line;
        }
    }

    private void setDateTime(Date date) {
        setDateText(date);
        setTimeText(date);
    }

    /**
     * Copies each field's background to the panel around it, so the border area shows the same
     * white or error colour as the text. Outside compact mode only the date panel is updated.
     */
    private void syncBackground() {
        this.dateField.getParent().setBackground(this.dateField.getBackground());
        Container container = this;
        if (DateTimeField.constructionCount == 0) {
            if (!this.compact) {
                return;
            }
            container = this.timeField.getParent();
        }
        container.setBackground(this.timeField.getBackground());
    }

    public void saveText() {
        this.savedDateText = this.dateField.getText();
        this.savedTimeText = this.timeField.getText();
    }

    /**
     * Both saved texts are null until saveText has run once.
     */
    public void restoreText() {
        this.dateField.setText(this.savedDateText);
        this.timeField.setText(this.savedTimeText);
    }

    @Override
    public void setFont(Font font) {
        super.setFont(font);
        // the fields are still null while the panel itself is being constructed
        JTextField field = this.dateField;
        if (DateTimeField.constructionCount == 0) {
            if (field != null) {
                this.dateField.setFont(font);
            }
            field = this.timeField;
        }
        if (field != null) {
            this.timeField.setFont(font);
        }
        // Font changes alter field heights, so the button heights are matched again and maxWidth
        // is reset for fitWidth to re-measure.
        updateButtonSizes();
        this.maxWidth = 0;
        setPreferredSize(null);
    }

    /**
     * Each arrow button keeps its own preferred width but takes its field's preferred height, also
     * as its maximum, so BoxLayout does not stretch it taller.
     */
    private void updateButtonSizes() {
        JTextField field = this.dateField;
        if (DateTimeField.constructionCount == 0) {
            if ((field != null) && (this.dateButton != null)) {
                Dimension size = new Dimension(this.dateButton.getPreferredSize().width, this.dateField.getPreferredSize().height);
                this.dateButton.setPreferredSize(size);
                this.dateButton.setMaximumSize(size);
            }
            field = this.timeField;
        }
        if (field == null) {
            return;
        }
        if (this.timeButton != null) {
            Dimension size = new Dimension(this.timeButton.getPreferredSize().width, this.timeField.getPreferredSize().height);
            this.timeButton.setPreferredSize(size);
            this.timeButton.setMaximumSize(size);
        }
    }

    /**
     * Removes the shared keyHandler that the constructor attached to both fields.
     */
    public void destroy() {
        this.dateField.removeKeyListener(this.keyHandler);
        this.timeField.removeKeyListener(this.keyHandler);
    }

    /**
     * Builds a borderless, zero-margin arrow button that sits flush against field c, with its
     * painting UI bound to that field. It is not focusable, so a click leaves keyboard focus where
     * it was.
     */
    private JButton createArrowButton(Component c) {
        JButton b = new JButton();
        b.setUI(new BackgroundPaintingUi(this, c));
        b.setBorder(null);
        b.setMargin(new Insets(0, 0, 0, 0));
        b.setIcon(new ComboBoxArrowIcon(this));
        b.setBackground(Color.WHITE);
        b.setFocusable(false);
        return b;
    }

    /**
     * Disposing the dialog and clearing the reference makes isPopupVisible false and lets the next
     * open build a fresh dialog; the caret then goes to the end of the date text.
     */
    private void onCalendarCanceled() {
        if ((DateTimeField.constructionCount == 0) && (this.calendarPopup != null)) {
            this.calendarPopup.dispose();
            this.calendarPopup = null;
        }
        this.dateField.setCaretPosition(this.dateField.getText().length());
    }

    /**
     * Writes only the date text; dateCal and selectedMillis change when commitText next parses it.
     * Focus moves to the start of the time field, and outside compact mode the action callback
     * fires with a null event.
     */
    private void onDateSelected(MarketCalendar cal) {
        if (DateTimeField.constructionCount == 0) {
            if (this.calendarPopup != null) {
                this.calendarPopup.dispose();
                this.calendarPopup = null;
            }
            setDateText(cal.getTime());
            this.timeField.requestFocusInWindow();
            this.timeField.setCaretPosition(0);
            if (this.compact) {
                return;
            }
        }
        this.action.actionPerformed(null);
    }

    /**
     * Clears the selection and preselects whatever readDateField recovers from the text. It then
     * places the packed dialog with its right edge on the button's right edge, one panel height
     * below the field's top, before clamping it to the screen.
     */
    private void showCalendarPopup() {
        dateField.select(-1, -1);
        MarketCalendar selected = readDateField();
        if (DateTimeField.constructionCount == 0) {
            if (selected == null) {
                selected = new MarketCalendar();
            }
        }
        this.calendarPopup = createCalendarPopup((JFrame) Logger.getFrame(this.dateField), selected);
        Point location = new Point(this.dateField.getWidth() + this.dateButton.getWidth() - this.calendarPopup.getWidth(), getHeight());
        SwingUtilities.convertPointToScreen(location, this.dateField);
        location = adjustPopupLocation(this.calendarPopup, location);
        this.calendarPopup.setLocation(location);
        this.calendarPopup.setVisible(true);
    }

    /**
     * The reference is null while no time popup is open, and then there is nothing to close.
     */
    private void onTimeSelectCanceled() {
        if ((DateTimeField.constructionCount == 0) && (this.timePopup == null)) {
            return;
        }
        this.timePopup.dispose();
        this.timePopup = null;
    }

    /**
     * Writes only the time text, then moves focus to the anchor component rather than back into
     * the fields.
     */
    private void onTimeChosen(Date time) {
        JComponent focusTarget = this;
        if (DateTimeField.constructionCount == 0) {
            if (this.timePopup != null) {
                this.timePopup.dispose();
                this.timePopup = null;
            }
            setTimeText(time);
            focusTarget = this.anchorComponent;
        }
        focusTarget.requestFocusInWindow();
    }

    /**
     * Opens the time picker just right of the time field, centred on it vertically. With a field
     * 20 high and a popup 140 high, y is 10 - 70 = -60, so the popup starts 60 pixels above the
     * field's top.
     */
    private void showTimePopup() {
        timeField.select(-1, -1);
        MarketCalendar selected = readTimeField();
        this.timePopup = createTimePopup((JFrame) Logger.getFrame(this.timeField), selected);
        Point location = new Point(this.timeField.getWidth(), this.timeField.getHeight() / 2 - this.timePopup.getHeight() / 2);
        SwingUtilities.convertPointToScreen(location, this.timeField);
        location = adjustPopupLocation(this.timePopup, location);
        this.timePopup.setLocation(location);
        this.timePopup.setVisible(true);
    }

    /**
     * Clamps a screen position so the popup stays visible, comparing against the screen size. With
     * height 1080 and a popup 300 high, y 900 moves to 780, and a y above the screen top becomes
     * 1. When no screen bounds are known, only overflow past the bottom or right of the window
     * that getWindowAncestor finds is corrected.
     */
    private static Point adjustPopupLocation(Component popup, Point location) {
        Point fixed = new Point(location);
        Component popupWindow = SwingUtilities.getWindowAncestor(popup);
        Rectangle screenBounds = WorkspaceScreen.getInstance().getDisplay().getScreenBounds();
        int popupHeight = popup.getHeight();
        if (DateTimeField.constructionCount != 0) {
            return fixed;
        }
        int popupWidth = popup.getWidth();
        // keep the popup on the screen, or inside its window when the screen is unknown
        if (screenBounds != null) {
            if (fixed.y < screenBounds.y) {
                fixed.y = 1;
            } else if (fixed.y + popupHeight > screenBounds.height) {
                fixed.y = (screenBounds.height - popupHeight);
            }
        } else if (fixed.y + popupHeight > popupWindow.getLocation().y + popupWindow.getHeight()) {
            fixed.y = (popupWindow.getLocation().y + popupWindow.getHeight() - popupHeight);
        }
        // The horizontal check mirrors the vertical one: a width of 1920, a popup 250 wide and x
        // 1800 give x 1670.
        if (screenBounds != null) {
            if (fixed.x < screenBounds.x) {
                fixed.x = 1;
            } else if (fixed.x + popupWidth > screenBounds.width) {
                fixed.x = (screenBounds.width - popupWidth);
            }
        } else if (fixed.x + popupWidth > popupWindow.getLocation().x + popupWindow.getWidth()) {
            fixed.x = (popupWindow.getLocation().x + popupWindow.getWidth() - popupWidth);
        }
        return fixed;
    }

    /**
     * Builds a non-modal, undecorated dialog around the calendar picker. It packs before
     * returning, so the caller can use the dialog's size to position it. The frame listener is
     * added to the owner so the owner's moves and resizes reach it, and OK and cancel keys are
     * bound on the dialog.
     */
    private JDialog createCalendarPopup(JFrame owner, Calendar selected) {
        CalendarFrameListener frameListener = new CalendarFrameListener(this, owner);
        final CalendarPicker picker = new ResizeAwareDialog(this, owner, frameListener);
        picker.setCalendar(selected);
        Logger.runLater(new FocusDateFieldTask(this, picker));
        final JDialog popup = new JDialog(owner, false);
        popup.setFocusableWindowState(true);
        popup.setUndecorated(true);
        // 0 is JRootPane.NONE, so no window decoration is drawn.
        popup.getRootPane().setWindowDecorationStyle(0);
        popup.getContentPane().add(picker);
        popup.pack();
        popup.addWindowFocusListener(new CalendarWindowFocusListener(this, owner, frameListener));
        Colors.registerOkAction(popup, new OkActionListener(this, picker));
        DialogKeys.registerCancelAction(popup, new FirstOwnerActionListener(this));
        owner.addComponentListener(frameListener);
        return popup;
    }

    /**
     * Mirrors createCalendarPopup for the time picker, which gets this field's font and the
     * preselected time; no OK or cancel keys are bound here.
     */
    private JDialog createTimePopup(JFrame owner, Calendar selected) {
        TimeFrameListener frameListener = new TimeFrameListener(this, owner);
        ResearchReportPanel timePicker = new TimePickerPanel(this, 7, owner, frameListener);
        timePicker.setFont(getFont());
        timePicker.selectTime(selected);
        final JDialog popup = new JDialog(owner, false);
        popup.setFocusableWindowState(true);
        popup.setUndecorated(true);
        popup.getRootPane().setWindowDecorationStyle(0);
        popup.getContentPane().add(timePicker);
        popup.pack();
        popup.addWindowFocusListener(new TimeWindowFocusListener(this, owner, frameListener));
        owner.addComponentListener(frameListener);
        return popup;
    }

    /**
     * Package accessors for the helper listener and UI classes, which cannot reach these private
     * members directly.
     */
    static int leftGapOf(DateTimeField field) {
        return field.leftGap;
    }

    static boolean isSuppressed(DateTimeField field) {
        return field.suppressed;
    }

    static JTextField timeFieldOf(DateTimeField field) {
        return field.timeField;
    }

    static int rightGapOf(DateTimeField field) {
        return field.rightGap;
    }

    static JTextField dateFieldOf(DateTimeField field) {
        return field.dateField;
    }

    static void openCalendarPopup(DateTimeField field) {
        field.showCalendarPopup();
    }

    static void openTimePopup(DateTimeField field) {
        field.showTimePopup();
    }

    static ActionCallback actionOf(DateTimeField field) {
        return field.action;
    }

    /**
     * Returns the value it stored.
     */
    static boolean setSuppressed(DateTimeField field, boolean suppressed) {
        field.suppressed = suppressed;
        return suppressed;
    }

    /**
     * Wraps the Date in a new MarketCalendar so it takes the same path as selectDate.
     */
    static void applyDateOf(DateTimeField field, Date date) {
        MarketCalendar cal = new MarketCalendar();
        cal.setTime(date);
        field.onDateSelected(cal);
    }

    /**
     * Both cancelCalendarOf and cancelCalendar lead to onCalendarCanceled.
     */
    static void cancelCalendarOf(DateTimeField field) {
        field.onCalendarCanceled();
    }

    static void cancelCalendar(DateTimeField field) {
        field.onCalendarCanceled();
    }

    static void selectDate(DateTimeField field, MarketCalendar cal) {
        field.onDateSelected(cal);
    }

    static void cancelTimeSelect(DateTimeField field) {
        field.onTimeSelectCanceled();
    }

    /**
     * Forwards a picked time; only the time text changes, not selectedMillis.
     */
    static void chooseTime(DateTimeField field, Date time) {
        field.onTimeChosen(time);
    }
}
