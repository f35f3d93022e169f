package feature.group;

import jclient.ErrorCodes;

import pelbetec.selection.CompleteFiltersTask;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionSource;

import belvalio.WindowGroup;

/**
 * A contract selected in one window and sent to the other windows of its group.
 */
public class GroupEvent extends CompleteFiltersTask
{
	private ErrorCodes key;
	private Context context;
	private SelectionSource source;
	private WindowGroup group = WindowGroup.GROUP_NONE;
	private Object sender;
	private int flags;
	private Object mode;
	private Object callback;

	public GroupEvent()
	{
	}

	public GroupEvent( final ErrorCodes key, final Context context, final SelectionSource source,
			final WindowGroup group, final Object sender, final Object mode )
	{
		this.key = key;
		this.context = context;
		this.source = source;
		this.group = group == null ? WindowGroup.GROUP_NONE : group;
		this.sender = sender;
		this.mode = mode;
	}

	/** A copy of an event for another key; origin is the group the event came from. */
	public GroupEvent( final ErrorCodes key, final Context context, final SelectionSource source,
			final WindowGroup group, final WindowGroup origin, final Object sender, final Object mode )
	{
		this( key, context, source, group, sender, mode );
	}

	public ErrorCodes getKey()
	{
		return key;
	}

	public ErrorCodes getSelection()
	{
		return key;
	}

	@Override
	public ErrorCodes getContract()
	{
		return key;
	}

	public Context getContext()
	{
		return context;
	}

	public SelectionSource getSource()
	{
		return source;
	}

	public WindowGroup getGroup()
	{
		return group;
	}

	public WindowGroup getTarget()
	{
		return group;
	}

	public Object getSender()
	{
		return sender;
	}

	public int getFlags()
	{
		return flags;
	}

	public void setFlags( final int flags )
	{
		this.flags = flags;
	}

	@Override
	public String toString()
	{
		return "GroupEvent[" + key + "," + group + "]";
	}

	public Object getMode() {
		return mode;
	}

	public GroupEventCallback getCallback() {
		return callback instanceof GroupEventCallback ? (GroupEventCallback) callback : null;
	}

	public void setCallback(Object callback) {
		this.callback = callback;
	}
}
