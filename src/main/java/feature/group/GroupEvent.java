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
		return null;
	}

	public Object getCallback() {
		return null;
	}

	public void setCallback(Object p0) {
	}
}
