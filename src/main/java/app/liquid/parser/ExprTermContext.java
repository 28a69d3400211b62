/*
 * Term node that has no fields of its own; its accept hands GetMenuCategoriesContinuation visitors
 * to visitTerm_expr and lets any other visitor walk its children.
 */
package app.liquid.parser;

import liqp.org.antlr.v4.runtime.tree.ParseTreeListener;
import liqp.org.antlr.v4.runtime.tree.ParseTreeVisitor;

public final class ExprTermContext extends TermContext {
  /**
   * Empty, so listeners get only the generic enterEveryRule for this node.
   */
  @Override
  public final void enterRule(ParseTreeListener listener) {
  }

  @Override
  public final void exitRule(ParseTreeListener listener) {
  }

  @Override
  public final <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if( visitor instanceof GetMenuCategoriesContinuation )
      return ((GetMenuCategoriesContinuation<? extends T>)visitor).visitTerm_expr(this);
    return visitor.visitChildren(this);
  }
}
