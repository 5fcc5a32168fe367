package ads.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MethodCallNode extends FunctionCall {
    public ExpressionNode target;
    public ExpressionNode[] arguments2;

    public static short[] shortTable;
    public static byte[] byteTable = {};
    // counters driving the parity checks; a failed check traps with an exception
    public static int flowState;

    public static int flowStep = 1;

    public static int charBase = 1028186745;
    public static int lengthBias = 44;
    public static int indexBias = -1198969031;

    public MethodCallNode(ExpressionNode target, String functionName, List<ExpressionNode> parameterTypes, List<ExpressionNode> arguments, LabelledCode labelledCode) {
        super(functionName, arguments, labelledCode);
        this.target = target;
        if (parameterTypes != null) {
            arguments2 = new ExpressionNode[parameterTypes.size()];
            parameterTypes.toArray(arguments2);
        }
    }

    @Override
    public final Variant compute(Scope scope, AdEventRouter context) {
        flowStep = (flowState + 33) % 128;
        List<Object> argsVlues = evaluateArguments(scope, context);
        if (target instanceof PathSource) {
            flowStep = (flowState + 105) % 128;
            if (((PathSource) target).getPath()
                    .equals(decryptText(1198969031, (short) 0, (byte) 0, -39, -1028186630).intern())) {
                flowStep = (flowState + 63) % 128;
                final MethodCaller caller = context.getConnectorConfig().getMethodCaller();
                final Variant result = caller.lookup(getFunctionName()).execute(scope, context, argsVlues);
                result.setEnabled(false);
                flowState = (flowStep + 33) % 128;
                return result;
            }
        }
        Object object = target.evaluate(scope, context).getValue();
        if (object instanceof MethodCallable) {
            return new Variant(((MethodCallable) object).callMethod(getFunctionName(), argsVlues, context.getEventFactory(), scope));
        }
        if (object instanceof MethodInvoker) {
            return new Variant(((MethodInvoker) object).invoke(context, getFunctionName(), argsVlues, scope));
        }
        Variant result;
        try {
            Method method;
            if (arguments2 == null) {
                method = ClassLookup.resolveMethod(object, getFunctionName(), argsVlues);
            } else {
                List<Class> parameterClasses = new ArrayList<>();
                for (ExpressionNode argument : arguments2) {
                    parameterClasses.add((Class) argument.evaluate(scope, context).getValue());
                }
                method = ClassLookup.findMethod(object, getFunctionName(), parameterClasses);
                flowStep = (flowState + 89) % 128;
            }
            if (method == null) {
                Logger.logError(context.getLogTag(), decryptText(1198969035, (short) 0, (byte) 0, -37, -1028186668).intern() + getFunctionName() + parameterTypesText() + decryptText(1198969041, (short) 0, (byte) 0, -24, -1028186713).intern() + argsVlues, null);
                throw new NoSuchMethodException(decryptText(1198969035, (short) 0, (byte) 0, -37, -1028186668).intern() + getFunctionName() + parameterTypesText() + decryptText(1198969041, (short) 0, (byte) 0, -24, -1028186713).intern() + argsVlues);
            }
            result = new Variant(method.invoke(object, argsVlues.toArray()));
        } catch (IllegalAccessException iae) {
            Logger.logError(context.getLogTag(), decryptText(1198969060, (short) 0, (byte) 0, -21, -1028186676).intern() + this, iae);
            return null;
        } catch (IllegalArgumentException iae) {
            Logger.logError(context.getLogTag(), decryptText(1198969060, (short) 0, (byte) 0, -21, -1028186676).intern() + this, iae);
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        flowState = (flowStep + 5) % 128;
        if (flowState % 2 != 0) {
            int trap = 24 / 0;
        }
        return result;
    }

    @Override
    public final String describe(Object[] arguments) {
        String result = target + decryptText(1198969082, (short) 0, (byte) 0, -43, -1028186699).intern() + getFunctionName() + parameterTypesText() + decryptText(1198969082, (short) 0, (byte) 0, -43, -1028186705).intern() + ExpressionNode.join(arguments) + decryptText(1198969082, (short) 0, (byte) 0, -43, -1028186704).intern();
        flowStep = (flowState + 99) % 128;
        if (flowStep % 2 == 0) {
            int trap = 88 / 0;
        }
        return result;
    }

    public final String parameterTypesText() {
        flowStep = (flowState + 35) % 128;
        if (arguments2 != null) {
            return decryptText(1198969082, (short) 0, (byte) 0, -43, -1028186685).intern() + ExpressionNode.join(arguments2)
                    + decryptText(1198969082, (short) 0, (byte) 0, -43, -1028186683).intern();
        }
        flowState = (flowStep + 65) % 128;
        return "";
    }

    @Override
    public final boolean equals(final Object obj) {
        flowState = (flowStep + 121) % 128;
        if (this == obj) return true;
        if (obj != null) {
            flowStep = (flowState + 29) % 128;
            final Class objClass = obj.getClass();
            if (flowStep % 2 == 0) {
                int trap = 9 / 0;
            }
            if (MethodCallNode.class != objClass) {
                flowStep = (flowState + 87) % 128;
                return false;
            }
            if (!super.equals(obj)) {
                flowStep = (flowState + 7) % 128;
                return flowStep % 2 == 0;
            }
            MethodCallNode callNode = (MethodCallNode) obj;
            if (target != null ? target.equals(callNode.target) : callNode.target == null) {
                if (arguments2 != null) {
                    return arguments2.equals(callNode.arguments2);
                }
                if (callNode.arguments2 == null) {
                    flowState = (flowStep + 91) % 128;
                    return true;
                }
            }
            return false;
        }
        flowStep = (flowState + 87) % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 31;
        result += (target == null ? 5 : 21) != 5 ? target.hashCode() : 0;
        result *= 31;
        int argumentsHash = 0;
        if (arguments2 != null) {
            flowState = (flowStep + 47) % 128;
            argumentsHash = arguments2.hashCode();
            if (flowState % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
        } else {
            flowStep = (flowState + 17) % 128;
        }
        return result + argumentsHash;
    }

    @Override
    public final String toString() {
        String result;
        int flow = flowStep + 115;
        flowState = flow % 128;
        result = describe(getArguments());
        if (flow % 2 != 0) {
            ((MethodCallNode) null).hashCode();
        }
        return result;
    }

    // decodes a string from the byte or short table, each char XOR-chained to the previous one
    public static String decryptText(int tableOffset, short keyBase, byte xorKey, int start, int stop) {
        StringBuilder builder = new StringBuilder();
        int decodedLen = start + lengthBias;
        boolean useTable = false;
        if (decodedLen == -1) {
            flowState = (flowStep + 63) % 128;
            useTable = flowState % 2 == 0;
        }
        if (useTable) {
            flowStep = (flowState + 85) % 128;
            byte[] bytes = byteTable;
            if (bytes != null) {
                decodedLen = (byte) (bytes[indexBias + tableOffset] + lengthBias);
            } else {
                decodedLen = (short) (shortTable[indexBias + tableOffset] + lengthBias);
            }
        }
        if (decodedLen > 0) {
            flowStep = (flowState + 87) % 128;
            int idx = tableOffset + decodedLen - 2 + indexBias;
            if (useTable) {
                flowStep = (flowState + 115) % 128;
                idx += 1;
            } else {
                flowState = (flowStep + 103) % 128;
            }
            char charCode = (char) (stop + charBase);
            builder.append(charCode);
            for (int i = 1; i < decodedLen; i++) {
                flowStep = (flowState + 39) % 128;
                if (flowStep % 2 == 0) {
                    int trap = 7 / 0;
                }
                short data;
                if (byteTable == null) {
                    data = (short) (shortTable[idx] + keyBase);
                } else {
                    data = (byte) (byteTable[idx] + keyBase);
                }
                idx--;
                charCode += data ^ xorKey;
                builder.append(charCode);
            }
        }
        return builder.toString();
    }

}
