/*
 * Base for functions that turn a list of arguments into one value.
 */
package ads.bridge;

import java.util.List;

/**
 * A function from a list of arguments to a value.
 */
public abstract class Transformer {
    public abstract Object transform(List<Object> args);
}
