package scanner;

/**
 * Is told when the server's scanner parameters arrive or change; the new ones are had from the
 * application's createResponse.
 */
public interface ScanParamListener
{
	void onParametersChanged();
}
