package jfa.groups;

import trader.cm.ProfileRecord;

/**
 * The profile selected in the group settings; null when none is.
 */
public class ProfileSelection
{
	private ProfileRecord profile;

	public ProfileRecord getProfile()
	{
		return this.profile;
	}

	public void setProfile(ProfileRecord profile)
	{
		this.profile = profile;
	}
}
