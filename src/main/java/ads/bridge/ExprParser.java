package ads.bridge;

import android.util.Pair;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ExprParser {
  public static char[] decodeTable;
  public static long decodeKey;
  public static Map<ExpressionNode, ExpressionNode> nodeCache;
  public static Map<ExpressionNode, ExpressionNode> statementCache;
  public int position = 0;
  public String fileName;
  public String packageName;

  static {
    initDecodeTable();
    nodeCache = new HashMap<ExpressionNode, ExpressionNode>();
    statementCache = new HashMap<ExpressionNode, ExpressionNode>();
  }

  public ExprParser(final String fileName, final String packageName) {
    this.fileName = fileName;
    this.packageName = packageName;
  }

  public static ExpressionNode parseFrom(final ExprParser parser, final List<Token> tokens) {
    return parser.parsePrimary(tokens);
  }

  // Parses an optional expression followed by the given closing token.
  public final ExpressionNode parseWrapped(final List<Token> tokens, final String closing) {
    ExpressionNode expression = null;
    if (!peekToken(tokens).matches(closing)) {
      expression = parseExpression(tokens);
      final String message = decodeString(271, 36, '\u0000').intern() + closing;
      expectToken(nextToken(tokens), closing, expression, message);
    } else {
      nextToken(tokens);
    }
    return expression;
  }

  public final Token nextToken(final List<Token> tokens) {
    try {
      if (position < tokens.size()) {
        return tokens.get(position++);
      }
      failWith(decodeString(1164, 24, '\u0000').intern(), null);
    } catch (Exception e) {
      failWith(decodeString(1188, 34, '\u0000').intern(), e);
      throw null;
    }
    throw null;
  }

  public final Map<String, ExpressionNode> parseNamedPairs(final List<Token> tokens) {
    final Map<String, ExpressionNode> pairs = new HashMap<String, ExpressionNode>();
    final Iterator<Pair<String, ExpressionNode>> iterator = collectUntil(tokens,
        decodeString(761, 1, '\u0000').intern(),
        new ItemParser<Pair<String, ExpressionNode>>() {
          @Override
          public final Pair<String, ExpressionNode> produce(List<Token> entryTokens) {
            return parseKeyValue(ExprParser.this, entryTokens);
          }
        }).iterator();
    while (iterator.hasNext()) {
      final Pair<String, ExpressionNode> pair = iterator.next();
      pairs.put(pair.first, pair.second);
    }
    return pairs;
  }

  public final ExpressionNode parseProduct(final List<Token> tokens) {
    ExpressionNode expression = parseSum(tokens);

    while (position < tokens.size()) {
      final LabelledCode scope = LabelledCode.create(packageName, expression.length());
      final String text = nextToken(tokens).getText();
      int kind = -1;
      switch (text.hashCode()) {
        case 37:
          if (text.equals(decodeString(780, 1, '\u0000').intern())) {
            kind = 2;
          }
          break;
        case 42:
          if (text.equals(decodeString(778, 1, '\uafb7').intern())) {
            kind = 0;
          }
          break;
        case 47:
          if (text.equals(decodeString(779, 1, '\udbe2').intern())) {
            kind = 1;
          }
          break;
        default:
          break;
      }

      switch (kind) {
        case 0: {
          final AddExpr addExpr = new AddExpr(expression, parseSum(tokens), scope);
          ExpressionNode cached = nodeCache.get(addExpr);
          if (cached == null) {
            nodeCache.put(addExpr, addExpr);
            cached = addExpr;
          }
          expression = cached;
          break;
        }

        case 1: {
          final DivisionNode divisionNode = new DivisionNode(expression, parseSum(tokens), scope);
          ExpressionNode cached = nodeCache.get(divisionNode);
          if (cached == null) {
            nodeCache.put(divisionNode, divisionNode);
            cached = divisionNode;
          }
          expression = cached;
          break;
        }

        case 2: {
          final InvokeExpr invokeExpr = new InvokeExpr(expression, parseSum(tokens), scope);
          ExpressionNode cached = nodeCache.get(invokeExpr);
          if (cached == null) {
            nodeCache.put(invokeExpr, invokeExpr);
            cached = invokeExpr;
          }
          expression = cached;
          break;
        }

        default:
          position--;
          return expression;
      }
    }

    return expression;
  }

  public final ExpressionNode parseUnary(final List<Token> tokens) {
    ExpressionNode expression = parseProduct(tokens);

    while (position < tokens.size()) {
      final LabelledCode scope = LabelledCode.create(packageName, expression.length());
      final String text = nextToken(tokens).getText();
      int kind = -1;
      switch (text.hashCode()) {
        case 43:
          if (text.equals(decodeString(776, 1, '\uc41b').intern())) {
            kind = 0;
          }
          break;
        case 45:
          if (text.equals(decodeString(777, 1, '\u0000').intern())) {
            kind = 1;
          }
          break;
        default:
          break;
      }

      switch (kind) {
        case 0: {
          final PowerExpr powerExpr = new PowerExpr(expression, parseUnary(tokens), scope);
          ExpressionNode cached = nodeCache.get(powerExpr);
          if (cached == null) {
            nodeCache.put(powerExpr, powerExpr);
            cached = powerExpr;
          }
          return cached;
        }

        case 1: {
          final SubNode subNode = new SubNode(expression, parseProduct(tokens), scope);
          ExpressionNode cached = nodeCache.get(subNode);
          if (cached == null) {
            nodeCache.put(subNode, subNode);
            cached = subNode;
          }
          expression = cached;
          break;
        }

        default:
          position--;
          return expression;
      }
    }

    return expression;
  }

  public final ExpressionNode parseSum(final List<Token> tokens) {
    ExpressionNode expression = parsePrimary(tokens);

    while (position < tokens.size()) {
      final String text = nextToken(tokens).getText();
      int kind = -1;
      switch (text.hashCode()) {
        case 46:
          if (text.equals(decodeString(781, 1, '\u0000').intern())) {
            kind = 0;
          }
          break;
        case 91:
          if (text.equals(decodeString(782, 1, '\u0000').intern())) {
            kind = 1;
          }
          break;
        default:
          break;
      }

      if (kind == 0) {
        expression = parseMemberSuffix(expression, tokens);
      } else if (kind == 1) {
        expression = parseCallSuffix(expression, tokens);
      } else {
        position--;
        return expression;
      }
    }

    return expression;
  }

  public final ExpressionNode parsePrimary(final List<Token> tokens) {
    try {
      final Token token = nextToken(tokens);
      final LabelledCode scope = LabelledCode.create(packageName, token.getPosition());

      if (token.isFunctionName()) {
        final String name = token.getText();
        final String text = nextToken(tokens).getText();
        int kind = -1;
        switch (text.hashCode()) {
          case 40:
            if (text.equals(decodeString(107, 1, '\u0000').intern())) {
              kind = 1;
            }
            break;
          case 61:
            if (text.equals(decodeString(783, 1, '\u4ba6').intern())) {
              kind = 0;
            }
            break;
          default:
            break;
        }

        if (kind == 0) {
          final PathSource pathSource = new PathSource(name, scope);
          ExpressionNode target = nodeCache.get(pathSource);
          if (target == null) {
            nodeCache.put(pathSource, pathSource);
            target = pathSource;
          }
          final PipelineStep pipelineStep = new PipelineStep(
              (PathSource) target, parseExpression(tokens), scope);
          ExpressionNode cached = nodeCache.get(pipelineStep);
          if (cached == null) {
            nodeCache.put(pipelineStep, pipelineStep);
            cached = pipelineStep;
          }
          return cached;
        }

        if (kind == 1) {
          final List<ExpressionNode> args = parseItemsUntil(tokens, decodeString(148, 1, '\u2757').intern());
          final FunctionCall functionCall = new FunctionCall(name, args, scope);
          ExpressionNode cached = nodeCache.get(functionCall);
          if (cached == null) {
            nodeCache.put(functionCall, functionCall);
            cached = functionCall;
          }
          return cached;
        }

        position--;
        ExpressionNode pathSource = new PathSource(name, scope);
        final ExpressionNode cached = nodeCache.get(pathSource);
        if (cached == null) {
          nodeCache.put(pathSource, pathSource);
        } else {
          pathSource = cached;
        }
        return pathSource;
      }

      if (token.isString() || token.isInteger() || token.isDouble() || token.isBoolean()) {
        return parseLiteral(token);
      }

      if (token.getType() == Token.TokenType.SYMBOL) {
        final SymbolNode symbolNode = new SymbolNode(token.getText(), scope);
        final ExpressionNode cached = nodeCache.get(symbolNode);
        if (cached == null) {
          nodeCache.put(symbolNode, symbolNode);
          return symbolNode;
        }
        return cached;
      }

      if (token.getType() == Token.TokenType.STRING) {
        final String text = token.getText();
        int kind = -1;
        switch (text.hashCode()) {
          case 3392903:
            if (text.equals(decodeString(1011, 4, '\uf931').intern())) {
              kind = 0;
            }
            break;
          case 109801339:
            if (text.equals(decodeString(1015, 5, '\u36a7').intern())) {
              kind = 1;
            }
            break;
          default:
            break;
        }

        if (kind == 0) {
          return NullLiteral.getInstance();
        }
        if (kind != 1) {
          return null;
        }

        expectToken(nextToken(tokens), decodeString(781, 1, '\u0000').intern(), token,
            decodeString(1020, 47, '\uf8a7').intern());
        final PathSource source = new PathSource(decodeString(1015, 5, '\u36a7').intern(),
            LabelledCode.create(packageName, token.getPosition()));
        ExpressionNode cached = nodeCache.get(source);
        if (cached == null) {
          nodeCache.put(source, source);
          cached = source;
        }
        return parseMemberSuffix(cached, tokens);
      }

      if (token.getType() != Token.TokenType.OPERATOR) {
        failWith(decodeString(825, 17, '\u23b8').intern() + token, null);
        throw null;
      }

      final String text = token.getText();
      int kind = -1;
      switch (text.hashCode()) {
        case 33:
          if (text.equals(decodeString(784, 1, '\u0000').intern())) {
            kind = 3;
          }
          break;
        case 40:
          if (text.equals(decodeString(107, 1, '\u0000').intern())) {
            kind = 0;
          }
          break;
        case 45:
          if (text.equals(decodeString(777, 1, '\u0000').intern())) {
            kind = 4;
          }
          break;
        case 91:
          if (text.equals(decodeString(782, 1, '\u0000').intern())) {
            kind = 1;
          }
          break;
        case 123:
          if (text.equals(decodeString(0, 1, '\ud380').intern())) {
            kind = 2;
          }
          break;
        default:
          break;
      }

      switch (kind) {
        case 0: {
          final ExpressionNode operand = parseExpression(tokens);
          ExpressionNode group = new NullCheckNode(operand, scope);
          final ExpressionNode cached = nodeCache.get(group);
          if (cached == null) {
            nodeCache.put(group, group);
          } else {
            group = cached;
          }
          expectToken(nextToken(tokens), decodeString(148, 1, '\u2757').intern(),
              group, decodeString(785, 19, '\u0000').intern());
          return group;
        }

        case 1: {
          final List<ExpressionNode> expressions = parseItemsUntil(tokens, decodeString(804, 1, '\u9fd5').intern());
          final CompositeNode compositeNode = new CompositeNode(expressions, scope);
          ExpressionNode cached = nodeCache.get(compositeNode);
          if (cached == null) {
            nodeCache.put(compositeNode, compositeNode);
            cached = compositeNode;
          }
          return cached;
        }

        case 2: {
          final JsonMapAction methodCallNode = new JsonMapAction(parseNamedPairs(tokens), scope);
          ExpressionNode cached = nodeCache.get(methodCallNode);
          if (cached == null) {
            nodeCache.put(methodCallNode, methodCallNode);
            cached = methodCallNode;
          }
          return cached;
        }

        case 3: {
          final PrefixNode prefixNode = new PrefixNode(parseSum(tokens), scope);
          ExpressionNode cached = nodeCache.get(prefixNode);
          if (cached == null) {
            nodeCache.put(prefixNode, prefixNode);
            cached = prefixNode;
          }
          return cached;
        }

        case 4: {
          // Negation is built as 0 minus the operand.
          final Integer zero = 0;
          ExpressionNode left = new ConstantNode(zero, scope);
          final ExpressionNode cachedLeft = nodeCache.get(left);
          if (cachedLeft == null) {
            nodeCache.put(left, left);
          } else {
            left = cachedLeft;
          }
          final ExpressionNode operand = parseSum(tokens);
          final SubNode subNode = new SubNode(left, operand, scope);
          ExpressionNode cached = nodeCache.get(subNode);
          if (cached == null) {
            nodeCache.put(subNode, subNode);
            cached = subNode;
          }
          return cached;
        }

        default:
          failWith(decodeString(805, 20, '\u0000').intern() + token.getText(), null);
          throw null;
      }
    } catch (Exception e) {
      failWith(decodeString(842, 16, '\u0000').intern(), e);
      throw null;
    }
  }

  public final ExpressionNode parseComparison(final List<Token> tokens) {
    final ExpressionNode expression = parseUnary(tokens);

    if (position < tokens.size()) {
      final LabelledCode scope = LabelledCode.create(packageName, expression.length());
      final String text = nextToken(tokens).getText();
      int kind = -1;
      switch (text.hashCode()) {
        case 60:
          if (text.equals(decodeString(770, 1, '\uc348').intern())) {
            kind = 2;
          }
          break;
        case 62:
          if (text.equals(decodeString(771, 1, '\u43eb').intern())) {
            kind = 3;
          }
          break;
        case 1084:
          if (text.equals(decodeString(768, 2, '\u0000').intern())) {
            kind = 1;
          }
          break;
        case 1921:
          if (text.equals(decodeString(772, 2, '\u0000').intern())) {
            kind = 4;
          }
          break;
        case 1952:
          if (text.equals(decodeString(766, 2, '\u3a7d').intern())) {
            kind = 0;
          }
          break;
        case 1983:
          if (text.equals(decodeString(774, 2, '\u0000').intern())) {
            kind = 5;
          }
          break;
        default:
          break;
      }

      switch (kind) {
        case 0: {
          final DecrementExpr decrementExpr = new DecrementExpr(expression, parseComparison(tokens), scope);
          ExpressionNode cached = nodeCache.get(decrementExpr);
          if (cached == null) {
            nodeCache.put(decrementExpr, decrementExpr);
            cached = decrementExpr;
          }
          return cached;
        }

        case 1: {
          final TableCodec tableCodec = new TableCodec(expression, parseComparison(tokens), scope);
          ExpressionNode cached = nodeCache.get(tableCodec);
          if (cached == null) {
            nodeCache.put(tableCodec, tableCodec);
            cached = tableCodec;
          }
          return cached;
        }

        case 2: {
          final PackedStringDecoder packedStringDecoder = new PackedStringDecoder(expression, parseComparison(tokens), scope);
          ExpressionNode cached = nodeCache.get(packedStringDecoder);
          if (cached == null) {
            nodeCache.put(packedStringDecoder, packedStringDecoder);
            cached = packedStringDecoder;
          }
          return cached;
        }

        case 3: {
          final ConjunctionRule conjunctionRule = new ConjunctionRule(expression, parseComparison(tokens), scope);
          ExpressionNode cached = nodeCache.get(conjunctionRule);
          if (cached == null) {
            nodeCache.put(conjunctionRule, conjunctionRule);
            cached = conjunctionRule;
          }
          return cached;
        }

        case 4: {
          final MultiplyExpr multiplyExpr = new MultiplyExpr(expression, parseComparison(tokens), scope);
          ExpressionNode cached = nodeCache.get(multiplyExpr);
          if (cached == null) {
            nodeCache.put(multiplyExpr, multiplyExpr);
            cached = multiplyExpr;
          }
          return cached;
        }

        case 5: {
          final ModuloExpr moduloExpr = new ModuloExpr(expression, parseComparison(tokens), scope);
          ExpressionNode cached = nodeCache.get(moduloExpr);
          if (cached == null) {
            nodeCache.put(moduloExpr, moduloExpr);
            cached = moduloExpr;
          }
          return cached;
        }

        default:
          position--;
          return expression;
      }
    }

    return expression;
  }

  public final LiteralExpression parseSequence(final List<Token> tokens) {
    position = 0;

    expectToken(nextToken(tokens), decodeString(0, 1, '\ud380').intern(), null,
        decodeString(1, 42, '\u0000').intern());
    return parseBlock(tokens);
  }

  public final ExpressionNode parseNode(final List<Token> tokens) {
    final String text = nextToken(tokens).getText();
    int kind = -1;
    switch (text.hashCode()) {
      case -934396624:
        if (text.equals(decodeString(54, 6, '\u0000').intern())) {
          kind = 4;
        }
        break;
      case -567202649:
        if (text.equals(decodeString(65, 8, '\u0000').intern())) {
          kind = 6;
        }
        break;
      case 59:
        if (text.equals(decodeString(43, 1, '\u0000').intern())) {
          kind = 0;
        }
        break;
      case 123:
        if (text.equals(decodeString(0, 1, '\ud380').intern())) {
          kind = 7;
        }
        break;
      case 3357:
        if (text.equals(decodeString(44, 2, '\ub8e0').intern())) {
          kind = 1;
        }
        break;
      case 101577:
        if (text.equals(decodeString(46, 3, '\ub6e7').intern())) {
          kind = 2;
        }
        break;
      case 115131:
        if (text.equals(decodeString(73, 3, '\uf98c').intern())) {
          kind = 8;
        }
        break;
      case 94001407:
        if (text.equals(decodeString(60, 5, '\u0000').intern())) {
          kind = 5;
        }
        break;
      case 113101617:
        if (text.equals(decodeString(49, 5, '\u0000').intern())) {
          kind = 3;
        }
        break;
      default:
        break;
    }

    switch (kind) {
      case 0: {
        ExpressionNode empty = new WrappedValue(null);
        final ExpressionNode cached = statementCache.get(empty);
        if (cached == null) {
          statementCache.put(empty, empty);
        } else {
          empty = cached;
        }
        return empty;
      }

      case 1: {
        expectToken(nextToken(tokens), decodeString(107, 1, '\u0000').intern(), null,
            decodeString(108, 40, '\u0000').intern());
        final ExpressionNode condition = parseExpression(tokens);
        expectToken(nextToken(tokens), decodeString(148, 1, '\u2757').intern(),
            condition, decodeString(149, 44, '\u0000').intern());
        final ExpressionNode trueBranch = parseNode(tokens);
        ExpressionNode falseBranch = null;

        if (position < tokens.size()
            && peekToken(tokens).matches(decodeString(193, 4, '\ue998').intern())) {
          position++;
          falseBranch = parseNode(tokens);
        }

        ExpressionNode conditional = new ConditionalExpression(condition, trueBranch, falseBranch);
        final ExpressionNode cached = statementCache.get(conditional);
        if (cached == null) {
          statementCache.put(conditional, conditional);
        } else {
          conditional = cached;
        }
        return conditional;
      }

      case 2: {
        expectToken(nextToken(tokens), decodeString(107, 1, '\u0000').intern(), null,
            decodeString(197, 41, '\u0000').intern());
        final ExpressionNode init = parseWrapped(tokens, decodeString(43, 1, '\u0000').intern());
        final ExpressionNode condExpr = parseExpression(tokens);
        expectToken(nextToken(tokens), decodeString(43, 1, '\u0000').intern(), condExpr,
            decodeString(238, 33, '\u0000').intern());
        final ExpressionNode incrExpr = parseWrapped(tokens, decodeString(148, 1, '\u2757').intern());
        final ForStatement forStatement = new ForStatement(init, condExpr, incrExpr, parseNode(tokens));
        ExpressionNode cached = statementCache.get(forStatement);
        if (cached == null) {
          statementCache.put(forStatement, forStatement);
          cached = forStatement;
        }
        return cached;
      }

      case 3: {
        expectToken(nextToken(tokens), decodeString(107, 1, '\u0000').intern(), null,
            decodeString(307, 43, '\u0000').intern());
        final ExpressionNode condExpr = parseExpression(tokens);
        expectToken(nextToken(tokens), decodeString(148, 1, '\u2757').intern(), null,
            decodeString(350, 47, '\u0000').intern());
        final FallbackAdHandler fallbackAdHandler = new FallbackAdHandler(condExpr, parseNode(tokens));
        ExpressionNode cached = statementCache.get(fallbackAdHandler);
        if (cached == null) {
          statementCache.put(fallbackAdHandler, fallbackAdHandler);
          cached = fallbackAdHandler;
        }
        return cached;
      }

      case 4: {
        ExpressionNode keyedName;
        if (peekToken(tokens).matches(decodeString(43, 1, '\u0000').intern())) {
          keyedName = new KeyedName(null);
          final ExpressionNode cached = statementCache.get(keyedName);
          if (cached == null) {
            statementCache.put(keyedName, keyedName);
          } else {
            keyedName = cached;
          }
        } else {
          keyedName = new KeyedName(parseExpression(tokens));
          final ExpressionNode cached = statementCache.get(keyedName);
          if (cached == null) {
            statementCache.put(keyedName, keyedName);
          } else {
            keyedName = cached;
          }
        }

        expectToken(nextToken(tokens), decodeString(43, 1, '\u0000').intern(),
            keyedName, decodeString(652, 36, '\uf112').intern());
        return keyedName;
      }

      case 5: {
        expectToken(nextToken(tokens), decodeString(43, 1, '\u0000').intern(), null,
            decodeString(688, 35, '\u0596').intern());
        ExpressionNode stringTable = new StringTable();
        final ExpressionNode cached = statementCache.get(stringTable);
        if (cached == null) {
          statementCache.put(stringTable, stringTable);
        } else {
          stringTable = cached;
        }
        return stringTable;
      }

      case 6: {
        expectToken(nextToken(tokens), decodeString(43, 1, '\u0000').intern(), null,
            decodeString(723, 38, '\ud259').intern());
        ExpressionNode keyedCodec = new KeyedCodec();
        final ExpressionNode cached = statementCache.get(keyedCodec);
        if (cached == null) {
          statementCache.put(keyedCodec, keyedCodec);
        } else {
          keyedCodec = cached;
        }
        return keyedCodec;
      }

      case 7:
        return parseBlock(tokens);

      case 8: {
        expectToken(nextToken(tokens), decodeString(0, 1, '\ud380').intern(), null,
            decodeString(397, 44, '\u0000').intern());
        final LiteralExpression firstBlock = parseBlock(tokens);
        expectToken(nextToken(tokens), decodeString(441, 5, '\u0000').intern(), null,
            decodeString(446, 53, '\ub94f').intern());
        expectToken(nextToken(tokens), decodeString(107, 1, '\u0000').intern(), null,
            decodeString(499, 41, '\ubc5b').intern());
        final Token nameToken = nextToken(tokens);
        final Token.TokenType expectedType = Token.TokenType.SYMBOL;
        final String typeMessage = decodeString(540, 27, '\u0000').intern();
        if (!nameToken.getType().equals(expectedType)) {
          failWith(formatMessage(expectedType.toString(),
              nameToken.getType().toString(), firstBlock, typeMessage), null);
          throw null;
        }
        final PathSource source = new PathSource(nameToken.getText(), LabelledCode.create(
            packageName, nameToken.getPosition()));
        ExpressionNode cachedSource = nodeCache.get(source);
        if (cachedSource == null) {
          nodeCache.put(source, source);
          cachedSource = source;
        }
        final PathSource variable = (PathSource) cachedSource;
        expectToken(nextToken(tokens), decodeString(148, 1, '\u2757').intern(), null,
            decodeString(567, 39, '\ube49').intern());
        expectToken(nextToken(tokens), decodeString(0, 1, '\ud380').intern(), null,
            decodeString(606, 46, '\uc416').intern());
        final LiteralExpression secondBlock = parseBlock(tokens);
        final DeclarationNode declarationNode = new DeclarationNode(firstBlock, secondBlock, variable);
        ExpressionNode cached = statementCache.get(declarationNode);
        if (cached == null) {
          statementCache.put(declarationNode, declarationNode);
          cached = declarationNode;
        }
        return cached;
      }

      default: {
        position--;
        final ExpressionNode value = parseExpression(tokens);
        expectToken(nextToken(tokens), decodeString(43, 1, '\u0000').intern(),
            value, decodeString(76, 31, '\u71b1').intern());
        ExpressionNode wrappedValue = new WrappedValue(value);
        final ExpressionNode cached = statementCache.get(wrappedValue);
        if (cached == null) {
          statementCache.put(wrappedValue, wrappedValue);
        } else {
          wrappedValue = cached;
        }
        return wrappedValue;
      }
    }
  }

  public final ExpressionNode parseExpression(final List<Token> tokens) {
    final ExpressionNode expression = parseComparison(tokens);

    if (position >= tokens.size()) {
      return expression;
    }

    final LabelledCode scope = LabelledCode.create(packageName, expression.length());
    final String text = nextToken(tokens).getText();
    int kind = -1;
    switch (text.hashCode()) {
      case 1216:
        if (text.equals(decodeString(762, 2, '\u4c04').intern())) {
          kind = 0;
        }
        break;
      case 3968:
        if (text.equals(decodeString(764, 2, '\ubf7b').intern())) {
          kind = 1;
        }
        break;
      default:
        break;
    }

    switch (kind) {
      case 0: {
        final LogicalJoinNode joinNode = new LogicalJoinNode(expression, parseExpression(tokens), scope);
        ExpressionNode cached = nodeCache.get(joinNode);
        if (cached == null) {
          nodeCache.put(joinNode, joinNode);
          cached = joinNode;
        }
        return cached;
      }

      case 1: {
        final LogicalChainNode chainNode = new LogicalChainNode(expression, parseExpression(tokens), scope);
        ExpressionNode cached = nodeCache.get(chainNode);
        if (cached == null) {
          nodeCache.put(chainNode, chainNode);
          cached = chainNode;
        }
        return cached;
      }

      default:
        position--;
        return expression;
    }
  }

  public final LiteralExpression parseBlock(final List<Token> tokens) {
    final List<ExpressionNode> statements = new ArrayList<ExpressionNode>();
    Token token = peekToken(tokens);
    while (!token.matches(decodeString(761, 1, '\u0000').intern())) {
      statements.add(parseNode(tokens));
      token = peekToken(tokens);
    }

    position++;
    ExpressionNode block = new LiteralExpression(statements);
    final ExpressionNode cached = statementCache.get(block);
    if (cached == null) {
      statementCache.put(block, block);
    } else {
      block = cached;
    }
    return (LiteralExpression) block;
  }

  public final List<ExpressionNode> parseArguments(final List<Token> tokens) {
    return collectUntil(tokens, decodeString(771, 1, '\u43eb').intern(),
        new ItemParser<ExpressionNode>() {
          public static int shift = 228;
          public static char[] table = {};
          public static boolean charMode = true;
          public static boolean byteMode = true;

          @Override
          public final ExpressionNode produce(List<Token> argumentTokens) {
            final ExpressionNode argument = parseFrom(ExprParser.this, argumentTokens);

            // Only symbols and plain names are accepted as parameters.
            if (!(argument instanceof SymbolNode) && !(argument instanceof PathSource)) {
              throwError(ExprParser.this, decode(null, 127, null, "").intern() + argument);
              throw null;
            }

            return argument;
          }

          public static String decode(String text, int offset, int[] indices, String raw) {
            final byte[] bytes = raw != null ? raw.getBytes(StandardCharsets.ISO_8859_1) : null;
            final char[] chars = text != null ? text.toCharArray() : null;
            final char[] source = table;
            final int base = shift;

            if (!byteMode) {
              if (!charMode) {
                final int length = indices.length;
                final char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                  result[i] = (char) (source[indices[length - 1 - i] - offset] - base);
                }
                return new String(result);
              }

              final int length = chars.length;
              final char[] result = new char[length];
              for (int i = 0; i < length; i++) {
                result[i] = (char) (source[chars[length - 1 - i] - offset] - base);
              }
              return new String(result);
            }

            final int length = bytes.length;
            final char[] result = new char[length];
            for (int i = 0; i < length; i++) {
              result[i] = (char) (source[bytes[length - 1 - i] + offset] - base);
            }
            return new String(result);
          }
        });
  }

  public final List<ExpressionNode> parseItemsUntil(final List<Token> tokens, final String closing) {
    return collectUntil(tokens, closing,
        new ItemParser<ExpressionNode>() {
          @Override
          public final ExpressionNode produce(List<Token> itemTokens) {
            return parseExpression(itemTokens);
          }
        });
  }

  // Parses separator-delimited items up to the closing token.
  public final <T> List<T> collectUntil(final List<Token> tokens, final String closing, final ItemParser<T> itemParser) {
    final List<T> items = new ArrayList<T>();

    if (!nextToken(tokens).matches(closing)) {
      position--;
      items.add(itemParser.produce(tokens));

      Token token = nextToken(tokens);
      while (token.matches(decodeString(1140, 1, '\u17c9').intern())) {
        items.add(itemParser.produce(tokens));
        token = nextToken(tokens);
      }

      expectToken(token, closing,
          items, decodeString(1141, 22, '\u0000').intern()
              + closing + decodeString(1163, 1, '\u9325').intern());
    }

    return items;
  }

  public final Token peekToken(final List<Token> tokens) {
    try {
      if (position < tokens.size()) {
        return tokens.get(position);
      }
      return null;
    } catch (Exception e) {
      failWith(decodeString(1222, 37, '\u0000').intern(), e);
      throw null;
    }
  }

  public final ExpressionNode parseCallSuffix(final ExpressionNode target, final List<Token> tokens) {
    final ExpressionNode index = parseExpression(tokens);
    expectToken(nextToken(tokens), decodeString(804, 1, '\u9fd5').intern(), index,
        decodeString(976, 35, '\u0000').intern());
    final Token token = nextToken(tokens);
    final LabelledCode scope = LabelledCode.create(packageName, token.getPosition());

    if (token.matches(decodeString(783, 1, '\u4ba6').intern())) {
      final ExpressionNode value = parseExpression(tokens);
      final JsonPutOperation indexValueNode = new JsonPutOperation(target, index, value, scope);
      ExpressionNode cached = nodeCache.get(indexValueNode);
      if (cached == null) {
        nodeCache.put(indexValueNode, indexValueNode);
        cached = indexValueNode;
      }
      return cached;
    }

    position--;
    final IndexNode indexNode = new IndexNode(target, index, scope);
    ExpressionNode cached = nodeCache.get(indexNode);
    if (cached == null) {
      nodeCache.put(indexNode, indexNode);
      cached = indexNode;
    }
    return cached;
  }

  public static String formatMessage(final String expected, final String actual, final Object node, final String detail) {
    final String nodePart;
    if (node == null) {
      nodePart = "";
    } else {
      nodePart = decodeString(1259, 7, '\ude4c').intern() + node;
    }

    final StringBuilder builder = new StringBuilder()
        .append(decodeString(1266, 9, '\u2dce').intern())
        .append(expected)
        .append(nodePart)
        .append(decodeString(1275, 14, '\u0000').intern())
        .append(actual);

    String detailPart = "";
    if (detail != null) {
      detailPart = decodeString(1289, 3, '\ucc6e').intern() + detail;
    }
    return builder.append(detailPart).toString();
  }

  // Reports the failure and always throws.
  public final void failWith(final String message, final Throwable cause) {
    Logger.logError(decodeString(1292, 7, '\u0000').intern() + fileName
        + decodeString(779, 1, '\udbe2').intern() + packageName, message, cause);
    throw new RuntimeException(decodeString(1299, 28, '\uaf93').intern(), cause);
  }

  public final ExpressionNode parseLiteral(final Token token) {
    final LabelledCode expressionScope = LabelledCode.create(packageName, token.getPosition());

    if (token.isInteger()) {
      try {
        final ExpressionNode expression = new ConstantNode(
            Integer.valueOf(Integer.parseInt(token.getText())), expressionScope);
        final ExpressionNode cached = nodeCache.get(expression);
        if (cached != null) {
          return cached;
        }
        nodeCache.put(expression, expression);
        return expression;
      } catch (Exception e) {
        // Does not fit into an int; retried as a long below.
      }

      try {
        ExpressionNode expression = new ConstantNode(
            Long.valueOf(Long.parseLong(token.getText())), expressionScope);
        final ExpressionNode cached = nodeCache.get(expression);
        if (cached == null) {
          nodeCache.put(expression, expression);
        } else {
          expression = cached;
        }
        return expression;
      } catch (Exception e) {
        // Not a number after all; kept as a string literal below.
      }
    } else {
      if (token.isDouble()) {
        final ConstantNode doubleNode = new ConstantNode(
            Double.valueOf(Double.parseDouble(token.getText())), expressionScope);
        ExpressionNode cached = nodeCache.get(doubleNode);
        if (cached == null) {
          nodeCache.put(doubleNode, doubleNode);
          cached = doubleNode;
        }
        return cached;
      }

      if (token.isBoolean()) {
        final ConstantNode booleanNode = new ConstantNode(
            Boolean.valueOf(Boolean.parseBoolean(token.getText())), expressionScope);
        ExpressionNode cached = nodeCache.get(booleanNode);
        if (cached == null) {
          nodeCache.put(booleanNode, booleanNode);
          cached = booleanNode;
        }
        return cached;
      }
    }

    final StringLiteralExpression stringLiteralExpression = new StringLiteralExpression(
        token.getText(), expressionScope);
    ExpressionNode cached = nodeCache.get(stringLiteralExpression);
    if (cached == null) {
      nodeCache.put(stringLiteralExpression, stringLiteralExpression);
      cached = stringLiteralExpression;
    }
    return cached;
  }

  public static Pair parseKeyValue(final ExprParser parser, final List<Token> tokens) {
    final Token token = parser.nextToken(tokens);
    if (!token.isString()) {
      parser.failWith(decodeString(1067, 24, '\u4171').intern() + token, null);
      throw null;
    }

    final String key = token.getText();

    parser.expectToken(parser.nextToken(tokens), decodeString(1091, 1, '\ua1e7').intern(),
        key, decodeString(1092, 48, '\u0000').intern());

    return new Pair<String, ExpressionNode>(key, parser.parseExpression(tokens));
  }

  public final ExpressionNode parseMemberSuffix(final ExpressionNode target, final List<Token> tokens) {
    final Token nameToken = nextToken(tokens);
    List<ExpressionNode> parameters = null;
    if (!nameToken.isFunctionName()) {
      failWith(decodeString(858, 28, '\udbd8').intern() + nameToken, null);
      throw null;
    }

    final String name = nameToken.getText();
    final Token token = nextToken(tokens);
    if (token.matches(decodeString(770, 1, '\uc348').intern())) {
      parameters = parseArguments(tokens);
      expectToken(nextToken(tokens), decodeString(107, 1, '\u0000').intern(),
          parameters, decodeString(886, 63, '\ufbe2').intern());
    } else if (!token.matches(decodeString(107, 1, '\u0000').intern())) {
      failWith(decodeString(949, 27, '\udb2c').intern() + token, null);
      throw null;
    }

    final List<ExpressionNode> arguments = parseItemsUntil(tokens, decodeString(148, 1, '\u2757').intern());
    final MethodCallNode memberNode = new MethodCallNode(target, name, parameters, arguments,
        LabelledCode.create(name, token.getPosition()));
    ExpressionNode cached = nodeCache.get(memberNode);
    if (cached == null) {
      nodeCache.put(memberNode, memberNode);
      cached = memberNode;
    }
    return cached;
  }

  public final void expectToken(
      final Token token, final String expected, final Object node, final String message) {
    if (!token.matches(expected)) {
      failWith(formatMessage(decodeString(1163, 1, '\u9325').intern() + expected
              + decodeString(1163, 1, '\u9325').intern(),
          decodeString(1163, 1, '\u9325').intern() + token.getText()
              + decodeString(1163, 1, '\u9325').intern(), node, message), null);
      throw null;
    }
  }

  public static void throwError(final ExprParser parser, final String message) {
    parser.failWith(message, null);
    throw null;
  }

  public static String decodeString(final int start, final int length, final char key) {
    final char[] result = new char[length];
    for (int i = 0; i < length; i++) {
      result[i] = (char) (int) (decodeTable[start + i] ^ i * decodeKey ^ key);
    }
    return new String(result);
  }

  public static void initDecodeTable() {
    try {
      final char[] result = new char[1327];
      ByteBuffer.wrap(
          "".getBytes("ISO-8859-1"))
          .asCharBuffer()
          .get(result, 0, 1327);
      decodeTable = result;
      decodeKey = -4759631792331658374L;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)
      throws T {
    throw (T) t;
  }

  public interface ItemParser<T> {
    T produce(List<Token> tokens);
  }
}
