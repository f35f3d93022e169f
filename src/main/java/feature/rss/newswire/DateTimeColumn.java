/*
 * Column showing an article's publish date in a format chosen by age: time only for today,
 * month/day and time for earlier this year, and a full date with two-digit year for older items.
 * Day and year boundaries are static, shared by all instances, and recomputed at most every five
 * minutes during rendering. The column's preferred width grows to the widest label it has rendered
 * and never shrinks.
 */
package feature.rss.newswire;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import feature.rss.HealthReport;
import feature.rss.NewsArticle;

import jtable.basic.TableCellModel;

public class DateTimeColumn extends AbstractNewswireColumn {
	private static final Format timeFormat = new SimpleDateFormat("HH:mm");
	private static final Format dateTimeFormat = new SimpleDateFormat("MM/dd HH:mm");
	private static final Format longDateTimeFormat = new SimpleDateFormat("MM/dd/yy HH:mm");

	/**
	 * Start of the current year and day in epoch millis, in the default time zone; both stay zero
	 * until the first refresh.
	 */
	private static long startOfYear;
	private static long startOfDay;
	/**
	 * Time after which boundaries are recomputed; its initial zero forces a refresh on first use.
	 */
	private static long nextTodayRefreshTime;
	private static final int defaultWidth = 30;
	private int m_width = defaultWidth;

	@Override
	public String getHeaderText() {
		return null;
	}

	@Override
	public int getPreferredWidth() {
		return m_width;
	}

	private boolean isFromToday(Date d) {
		return d.getTime() >= startOfDay;
	}

	private boolean isFromThisYear(Date d) {
		return d.getTime() >= startOfYear;
	}

	private static void refreshTimeBoundaries() {
		// Still inside the five-minute window, so the cached boundaries are kept.
		if (nextTodayRefreshTime >= System.currentTimeMillis()) {
			return;
		}

		// So just after midnight, yesterday's items may still show time only for up to five
		// minutes.
		long day_mills = 300000L; // update day boundaries every 5 minutes

		nextTodayRefreshTime = System.currentTimeMillis() + day_mills;

		Calendar gc = new GregorianCalendar();

		// Truncating now to midnight gives startOfDay, and moving that same calendar to January 1
		// then gives startOfYear.
		gc.set(Calendar.MINUTE, 0);
		gc.set(Calendar.HOUR_OF_DAY, 0);
		gc.set(Calendar.SECOND, 0);
		gc.set(Calendar.MILLISECOND, 0);
		startOfDay = gc.getTimeInMillis();

		gc.set(Calendar.MONTH, Calendar.JANUARY);
		gc.set(Calendar.DAY_OF_MONTH, 1);
		startOfYear = gc.getTimeInMillis();
	}

	@Override
	public void renderCell(NewswireTableModel ntm, NewsArticle event, Component cell, boolean isSelected, boolean hasFocus) {

		// Items without a publish date, or hidden or blocked items, keep the renderer's output,
		// without selection or bold styling.
		if (event.getPublishDate() == null)
			return;

		if (event.isHidden() || event.isBlocked()) {
			return;
		}

		refreshTimeBoundaries();
		super.renderCell(ntm, event, cell, isSelected, hasFocus);
		if (!(cell instanceof JLabel))
			return;

		JLabel label = (JLabel) cell;
		label.setHorizontalAlignment(SwingConstants.LEFT);
		label.setText(formatValue(event));
		// Width only grows: after a long "MM/dd/yy HH:mm" label it stays that wide even if later
		// labels are shorter.
		m_width = Math.max(m_width, cell.getPreferredSize().width);
	}

	public String getTooltipText(NewswireTableModel ntm, NewsArticle event, MouseEvent evt) {
		if (event.getPublishDate() == null) {
			return null;
		}

		if (event.isHidden() || event.isBlocked()) {
			return null;
		}
		
		return HealthReport.buildTooltip(event);
	}

	@Override
	public String getToolTipText(TableCellModel tableModel, Object value, MouseEvent evt) {
		return getTooltipText((NewswireTableModel)tableModel, (NewsArticle)value, evt);
	}

	@Override
	public void customizeCell(TableCellModel tableModel, Object value, Component cell, boolean isSelected, boolean hasFocus) {
		renderCell((NewswireTableModel) tableModel, (NewsArticle)value, cell, isSelected, hasFocus);
	}

	@Override
	public String formatValue(NewsArticle event) {
		Format dateFormat;
		// A date before startOfDay but on or after startOfYear gets the month/day form; anything
		// before startOfYear gets the long form.
		if (isFromThisYear(event.getPublishDate())) {
			if (isFromToday(event.getPublishDate())) {
				dateFormat = timeFormat;
			} else {
				dateFormat = dateTimeFormat;
			}
		} else {
			dateFormat = longDateTimeFormat;
		}
		return dateFormat.format(event.getPublishDate());
	}
}
