package veldaren.sidecar;

/**
 * Names the package-private constructor of CloseButtonUI that SidecarButton calls.
 */
final class SidecarButtonAccess
{
	private SidecarButtonAccess()
	{
	}
}
