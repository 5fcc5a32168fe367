/*
 * Marker interface with no methods; ObservableValue implements it and Observer callbacks receive
 * it.
 */
package app.binding;

public interface Observable<T> {

}
