/*
 * Declares no members, so implementing it adds no methods.
 */
package app.viewmodel.di;

public interface ViewModelKey {
}
