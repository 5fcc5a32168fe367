package ads.bridge;

import com.soomla.traceback.MethodDefinitionBuilder;

/**
 * Method definition factory.
 */

public final class MethodDefinitionFactory extends BaseMethodHandler {

    /**
     * Gets a new method definition builder.
     *
     * @param context Evaluation context.
     * @return The method builder.
     */

    public static MethodDefinitionBuilder methodBuilderFor(AdEventRouter context) {
        return context.getAgent().createMethodDefBuilder();
    }
}
