package ads.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits an expression into tokens: symbols (names and numbers), quoted strings and operators
 * (runs of punctuation, brackets one at a time), ending with an EOF token.
 */
public final class Lexer {
    private static final String SINGLE = "()[]{},;";

    private Lexer() {
    }

    public static List<Token> tokenize(String tag, String name, String source) {
        List<Token> tokens = new ArrayList<>();
        int i = 0;
        int length = source.length();
        while (i < length) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '"' || c == '\'') {
                StringBuilder text = new StringBuilder();
                int start = i++;
                while (i < length && source.charAt(i) != c) {
                    char ch = source.charAt(i++);
                    if (ch == '\\' && i < length) {
                        ch = source.charAt(i++);
                    }
                    text.append(ch);
                }
                if (i >= length) {
                    throw new IllegalArgumentException(tag + ": unterminated string at " + start + " in " + name);
                }
                i++;
                tokens.add(new Token(Token.TokenType.STRING, text.toString(), start, false));
            } else if (Character.isLetterOrDigit(c) || c == '_' || c == '$'
                    || (c == '.' && i + 1 < length && Character.isDigit(source.charAt(i + 1)))) {
                int start = i;
                while (i < length && (Character.isLetterOrDigit(source.charAt(i)) || source.charAt(i) == '_'
                        || source.charAt(i) == '$' || (source.charAt(i) == '.'
                                && (Character.isDigit(source.charAt(start)) || source.charAt(start) == '.')))) {
                    i++;
                }
                int next = i;
                while (next < length && Character.isWhitespace(source.charAt(next))) {
                    next++;
                }
                boolean function = next < length && source.charAt(next) == '(';
                tokens.add(new Token(Token.TokenType.SYMBOL, source.substring(start, i), start, function));
            } else if (SINGLE.indexOf(c) >= 0) {
                tokens.add(new Token(Token.TokenType.OPERATOR, String.valueOf(c), i, false));
                i++;
            } else {
                int start = i;
                while (i < length && !Character.isLetterOrDigit(source.charAt(i)) && !Character.isWhitespace(source.charAt(i))
                        && SINGLE.indexOf(source.charAt(i)) < 0 && source.charAt(i) != '"' && source.charAt(i) != '\'') {
                    i++;
                }
                tokens.add(new Token(Token.TokenType.OPERATOR, source.substring(start, i), start, false));
            }
        }
        tokens.add(new Token(Token.TokenType.EOF, "", length, false));
        return tokens;
    }
}
