package feature.rss;

/**
 * What changed in a news set: its whole content, or rows added to it.
 */
public enum ChangeKind
{
	FULL, ADDED
}
