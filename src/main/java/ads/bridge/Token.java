/*
 * Immutable token for the expression lexer, holding its kind, text, source position and whether a
 * symbol names a function. Numbers and booleans have no kinds of their own: they are SYMBOL tokens
 * that the is methods recognise from their text.
 */
package ads.bridge;

/**
 * One token of an expression: its kind, text and position in the source.
 */
public final class Token {
    public enum TokenType {
        SYMBOL, STRING, OPERATOR, EOF
    }

    private final TokenType type;
    private final String text;
    private final int position;
    private final boolean functionName;

    public Token(TokenType type, String text, int position, boolean functionName) {
        this.type = type;
        this.text = text;
        this.position = position;
        this.functionName = functionName;
    }

    public TokenType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getPosition() {
        return position;
    }

    /** A symbol directly followed by an opening parenthesis. */
    public boolean isFunctionName() {
        return functionName;
    }

    public boolean isString() {
        return type == TokenType.STRING;
    }

    public boolean isBoolean() {
        return type == TokenType.SYMBOL && ("true".equals(text) || "false".equals(text));
    }

    public boolean isInteger() {
        // An optional minus sign, then digits. "12" and "-7" qualify, while "1.0" and "+3" do not.
        return type == TokenType.SYMBOL && text.matches("-?\\d+");
    }

    public boolean isDouble() {
        // Needs a dot followed by at least one digit, with an optional exponent. ".5" and "-2.5e3"
        // qualify, while "2." and "3" do not.
        return type == TokenType.SYMBOL && text.matches("-?\\d*\\.\\d+([eE][-+]?\\d+)?");
    }

    /** Whether this is an operator or symbol token with the given text. */
    public boolean matches(String expected) {
        // Never true for string or end tokens, so a quoted "+" is not taken for the operator.
        return type != TokenType.STRING && type != TokenType.EOF && text.equals(expected);
    }

    @Override
    public String toString() {
        return type + "(" + text + ")@" + position;
    }
}
