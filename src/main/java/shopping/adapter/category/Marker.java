/*
 * Declares an empty interface, so implementing it adds no methods or behaviour.
 */
package shopping.adapter.category;

public interface Marker {
}
