package feature.demo;

/**
 * The program's demo popup manager, which the application factory creates at the start.
 */
public class DemoManager extends DemoPopupManager
{
}
