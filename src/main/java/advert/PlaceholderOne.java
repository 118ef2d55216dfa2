/*
 * Declares an empty final class with no fields or methods.
 */
package advert;

public final class PlaceholderOne {
}
