/*
 * Lays out a top bar scaffold from stored values. When invoked, it builds a header from a
 * ContentLambda over typography and onBack, and a body from a SwitchLambda over typography,
 * uiState, onNavigate and onDismiss. Each is built through q_2.c with a fixed key, and both are
 * then passed with theme to TopBarScaffold.
 */
package app.di3;

import app.model.core.i_2;

import app.model.core.q_2;

import app.compose2.PaymentSheetUiKt;

import app.ui.PointerState;

import app.ui.compose.SwitchLambda;

import app.typography.TypographyStyle;

import dw.a_2;

import kotlin.jvm.functions.Function2;

import nv.Unit;

import s1.Composer;

import s1.ComposerImpl;

public final class ContentComposable implements Function2 {
   public final PointerState theme;
   public final TypographyStyle typography;
   public final a_2 onBack;
   public final SecondaryPreviewLambda uiState;
   public final a_2 onNavigate;
   public final a_2 onDismiss;

   public ContentComposable(
      PointerState theme, TypographyStyle typography, a_2 onBack, SecondaryPreviewLambda uiState, a_2 onNavigate, a_2 onDismiss
   ) {
      this.theme = theme;
      this.typography = typography;
      this.onBack = onBack;
      this.uiState = uiState;
      this.onNavigate = onNavigate;
      this.onDismiss = onDismiss;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      // Renders unless the low two bits of p2 equal 2 and B on the ComposerImpl returns true; in
      // that case S is called instead. Because of short-circuiting, B runs only when the bits
      // equal 2. For example, p2 = 6 gives 6 & 3 = 2, so B decides, while p2 = 0 always renders.
      if ((((Number)p2).intValue() & 3) != 2 || !((ComposerImpl)composer).B()) {
         i_2 header = q_2.c(
            -430365911, new ContentLambda(0, this.typography, this.onBack), composer
         );
         i_2 body = q_2.c(
            1449160712, new SwitchLambda(this.typography, this.uiState, this.onNavigate, this.onDismiss, 4), composer
         );
         PaymentSheetUiKt.TopBarScaffold(header, body, null, this.theme, composer, 54, 4);
      } else {
         ((ComposerImpl)composer).S();
      }

      return Unit.a;
   }
}
