/*
 * Parse-tree node with rule index 5 and no fields, built with its parent and invoking state;
 * accept sends GetMenuCategoriesContinuation visitors to visitOther_tag and all others to
 * visitChildren.
 */
package app.liquid.parser;

import liqp.org.antlr.v4.runtime.ParserRuleContext;
import liqp.org.antlr.v4.runtime.tree.ParseTreeListener;
import liqp.org.antlr.v4.runtime.tree.ParseTreeVisitor;

public final class OtherTagContext extends ParserRuleContext {
  @Override
  public final void enterRule(ParseTreeListener listener) {
  }

  @Override
  public final void exitRule(ParseTreeListener listener) {
  }

  /**
   * ANTLR uses this fixed index to identify the node's rule, for example when naming it in
   * toStringTree.
   */
  @Override
  public final int getRuleIndex() {
    return 5;
  }

  public OtherTagContext(ParserRuleContext parent, int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public final <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if( visitor instanceof GetMenuCategoriesContinuation )
      return ((GetMenuCategoriesContinuation<? extends T>)visitor).visitOther_tag(this);
    return visitor.visitChildren(this);
  }
}
