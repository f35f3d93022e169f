package jfa.models;

/** One target of a model: a contract id, or a currency for a cash rule, with its percent. */
public class ModelItem
{
	private final PositionTarget target;

	public ModelItem( PositionTarget target)
	{
		this.target = target;
	}

	public Integer getConid()
	{
		return Integer.valueOf( target.getKeyAsInt());
	}

	public String getCurrency()
	{
		return target.getKey();
	}

	public double getPercentage()
	{
		return target.getPercentage();
	}
}
