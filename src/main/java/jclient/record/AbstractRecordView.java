package jclient.record;

/**
 * Abstract record source that also implements {@link CompleteFiltersTask}.
 */
public abstract class AbstractRecordView extends RecordSourceBase
	implements CompleteFiltersTask
{

}
