package com.ib.chart.charting.rendering;

import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;

/**
 * The style of a high-low layer: whether bars outside the regular session are styled (drawn
 * apart) or skipped, whether the overlay lines are always drawn, the tool tip of a bar, and the
 * bar width for a given number of bars on the time axis.
 */
public class RenderStyle implements StyleSettings
{
	/** The session of a bar inside the regular trading hours. */
	public static final int REGULAR_SESSION = 0;

	private final boolean styled;
	private final boolean skipOutsideSession;
	private final boolean overlayForced;
	private final String entityInfo;
	private long barMillis;

	/**
	 * @param barMillis the time one bar covers, which sets the bar width on the time axis
	 */
	public RenderStyle( boolean styled, boolean skipOutsideSession, boolean overlayForced, String entityInfo, long barMillis)
	{
		this.styled = styled;
		this.skipOutsideSession = skipOutsideSession;
		this.overlayForced = overlayForced;
		this.entityInfo = entityInfo;
		this.barMillis = barMillis;
	}

	/** The time one bar covers, when the bars are known. */
	public void setBarMillis( long barMillis)
	{
		this.barMillis = barMillis;
	}

	public boolean isStyled()
	{
		return styled;
	}

	public boolean skipsSession( int session)
	{
		return skipOutsideSession && session != REGULAR_SESSION;
	}

	public boolean isOverlayForced()
	{
		return overlayForced;
	}

	/** The text of a bar's entity, or null when bars have no entities. */
	public String getEntityInfo()
	{
		return entityInfo;
	}

	/** The width in pixels of one bar: the span of a bar on the axis, less a gap, at least 1. */
	public int computeBarWidth( Rectangle2D dataArea, ValueAxis domainAxis)
	{
		double range = domainAxis.getRange().getLength();
		if ( range <= 0 || barMillis <= 0 )
			return 1;
		double pixels = dataArea.getWidth() * barMillis / range;
		return Math.max( 1, (int) Math.floor( pixels * 0.8));
	}
}
