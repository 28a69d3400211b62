/*
 * Expression node holding left and right operand subexpressions; its rule index of 38 is inherited
 * from ExprContext, where getRuleIndex is final.
 */
package app.liquid.parser;

import liqp.org.antlr.v4.runtime.tree.ParseTreeListener;
import liqp.org.antlr.v4.runtime.tree.ParseTreeVisitor;

public final class ContainsExprContext extends ExprContext {
  public ExprContext left;

  public ExprContext right;

  @Override
  public final void enterRule(ParseTreeListener listener) {
  }

  @Override
  public final void exitRule(ParseTreeListener listener) {
  }

  @Override
  public final <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    // Only GetMenuCategoriesContinuation visitors get the contains-specific callback; every other
    // visitor falls back to visitChildren.
    if( visitor instanceof GetMenuCategoriesContinuation )
      return ((GetMenuCategoriesContinuation<? extends T>)visitor).visitExpr_contains(this);
    return visitor.visitChildren(this);
  }
}
