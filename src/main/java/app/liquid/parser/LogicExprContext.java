/*
 * Binary expression node with left and right operand subexpressions and an operator token,
 * dispatched to visitExpr_logic for GetMenuCategoriesContinuation visitors.
 */
package app.liquid.parser;

import liqp.org.antlr.v4.runtime.Token;
import liqp.org.antlr.v4.runtime.tree.ParseTreeListener;
import liqp.org.antlr.v4.runtime.tree.ParseTreeVisitor;

public final class LogicExprContext extends ExprContext {
  public ExprContext left;

  public ExprContext right;

  /**
   * Operator token between the operands; null until assigned, like left and right, and not read by
   * accept.
   */
  public Token operator;

  @Override
  public final void enterRule(ParseTreeListener listener) {
  }

  @Override
  public final void exitRule(ParseTreeListener listener) {
  }

  @Override
  public final <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if( visitor instanceof GetMenuCategoriesContinuation )
      return ((GetMenuCategoriesContinuation<? extends T>)visitor).visitExpr_logic(this);
    return visitor.visitChildren(this);
  }
}
