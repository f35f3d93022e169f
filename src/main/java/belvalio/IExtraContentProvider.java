package belvalio;

/**
 * A window whose content is saved along with the content of the host it is shown in.
 */
public interface IExtraContentProvider {
    IContentProvider asContentProvider();
}
