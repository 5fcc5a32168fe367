/*
 * Callback that ObservableValue invokes once per propagation round, passing the visited collection
 * along.
 */
package app.binding;

import java.util.Collection;

public interface Observer {

    void onPropagate(Observable<?> observable, Collection<Object> alreadyPropagated);
}
