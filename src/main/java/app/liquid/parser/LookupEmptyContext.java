/*
 * Lookup node under CollectorWrapper with no fields of its own; accept sends
 * GetMenuCategoriesContinuation visitors to visitLookup_empty and other visitors through
 * visitChildren.
 */
package app.liquid.parser;

import liqp.org.antlr.v4.runtime.tree.ParseTreeListener;
import liqp.org.antlr.v4.runtime.tree.ParseTreeVisitor;

public final class LookupEmptyContext extends CollectorWrapper {
  /**
   * Both listener hooks are empty, so tree walkers deliver only enterEveryRule and exitEveryRule
   * here.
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
      return ((GetMenuCategoriesContinuation<? extends T>)visitor).visitLookup_empty(this);
    return visitor.visitChildren(this);
  }
}
