/*
 * Base node for the expression subtypes; getRuleIndex is final, so every subtype reports 38.
 */
package app.liquid.parser;

import liqp.org.antlr.v4.runtime.ParserRuleContext;

public class ExprContext extends ParserRuleContext {
  @Override
  public final int getRuleIndex() {
    return 38;
  }

  /**
   * Copies parent, invoking state and start/stop tokens from the given context into this one.
   */
  public final void copyState(final ExprContext dst) {
    super.copyFrom(dst);
  }

  public ExprContext() {
    super();
  }

  public ExprContext(ParserRuleContext parent, int invokingState) {
    super(parent, invokingState);
  }
}
