/*
 * Parse-tree node with fixed rule index 8 and no fields of its own, attached to a parent and
 * invoking state when built; GetMenuCategoriesContinuation visitors reach it through
 * visitEmpty_tag.
 */
package app.liquid.parser;

import liqp.org.antlr.v4.runtime.ParserRuleContext;
import liqp.org.antlr.v4.runtime.tree.ParseTreeListener;
import liqp.org.antlr.v4.runtime.tree.ParseTreeVisitor;

public final class HandoffMode extends ParserRuleContext {
  @Override
  public final int getRuleIndex() {
    return 8;
  }

  /**
   * No-op: ParseTreeWalker still calls enterEveryRule, but no rule-specific enter method runs.
   */
  @Override
  public final void enterRule(ParseTreeListener listener) {
  }

  @Override
  public final void exitRule(ParseTreeListener listener) {
  }

  public HandoffMode(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public final <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if( visitor instanceof GetMenuCategoriesContinuation )
      return ((GetMenuCategoriesContinuation<? extends T>)visitor).visitEmpty_tag(this);
    return visitor.visitChildren(this);
  }
}
