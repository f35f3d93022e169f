package jclient.prodchooser;

/**
 * The product chooser of the application; one is made by the application factory and handed to
 * the panels that let the user pick products.
 */
public class ProductChooser {
}
