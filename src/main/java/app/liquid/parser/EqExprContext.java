/*
 * Binary expression node with left and right operand subexpressions and an operator token; the
 * rule index of 38 comes from ExprContext, where it is final.
 */
package app.liquid.parser;

import liqp.org.antlr.v4.runtime.Token;
import liqp.org.antlr.v4.runtime.tree.ParseTreeListener;
import liqp.org.antlr.v4.runtime.tree.ParseTreeVisitor;

public final class EqExprContext extends ExprContext {
  public ExprContext left;
  /**
   * Operator token; like the two operand fields it stays null until something assigns it, and
   * accept never reads it.
   */
  public Token operator;

  public ExprContext right;

  @Override
  public final void enterRule(ParseTreeListener listener) {
  }

  @Override
  public final void exitRule(ParseTreeListener listener) {
  }

  @Override
  public final <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if( visitor instanceof GetMenuCategoriesContinuation )
      return ((GetMenuCategoriesContinuation<? extends T>)visitor).visitExpr_eq(this);
    return visitor.visitChildren(this);
  }
}
