/*
 * Lets the bag-loading screen wire its continue, retry and dismiss actions to a
 * BuildingYourBagViewModel through a zero-argument dw.a_2 callback selected by kind.
 */
package com.mobile.potbelly.ui.bag.loading;

public final class BuildingYourBagStateSupplier implements dw.a_2 {
  public final BuildingYourBagViewModel viewModel;
  public final int kind;

  public BuildingYourBagStateSupplier(BuildingYourBagViewModel viewModel, int kind) {
    this.viewModel = viewModel;
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return BuildingYourBagStateConverterKt.onContinueClicked(viewModel);
      case 1:
        return BuildingYourBagStateConverterKt.onRetryClicked(viewModel);
      default:
        return BuildingYourBagStateConverterKt.onDismissClicked(viewModel);
    }
  }
}
