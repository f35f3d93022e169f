package jutils;

import java.awt.event.MouseEvent;

/**
 * A simple class to hold together the mouse event along
 * with a new state flag.
 */
public class MouseEventInfo
{
	public MouseEvent getEvent()
    {
		return m_event;
	}

	private final MouseEvent m_event;

	public boolean getFlag()
    {
		return m_flag;
	}
	
	private final boolean m_flag;

	/**
	 * Creates the info for the given mouse event and state flag
	 * @param event the mouse event
	 * @param flag the state flag
     */
	public MouseEventInfo( MouseEvent event, boolean flag)
    {
		// Both values are fixed at construction, and the event is kept by reference.
		m_event = event;
		m_flag = flag;
	}

}
