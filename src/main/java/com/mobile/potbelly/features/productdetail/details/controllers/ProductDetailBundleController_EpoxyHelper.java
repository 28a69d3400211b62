/*
 * Manages five models held in controller fields, giving each a fixed negative id from -1 to -5:
 * special instructions, header, a divider, a quantity stepper and a footer. Each resetAutoModels
 * call validates every field against the reference saved by the previous call and checks its id,
 * then runs the inherited hash-code check. It then builds a new instance for each field and saves
 * all five references. Validation, replacement and saving must happen in that order for the next
 * reset to pass.
 */
package com.mobile.potbelly.features.productdetail.details.controllers;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.mobile.potbelly.features.productdetail.models.ProductHeaderModel;
import com.mobile.potbelly.features.productdetail.models.QuantityStepperModel;
import com.mobile.potbelly.features.productdetail.models.SpecialInstructionsModel;
import com.mobile.potbelly.common.epoxy.DividerModel_;
import com.mobile.potbelly.common.models.ProductFooterModel;

public class ProductDetailBundleController_EpoxyHelper extends ControllerHelper<ProductDetailBundleController> {
  private final ProductDetailBundleController controller;

  private EpoxyModel specialInstructions;

  private EpoxyModel productHeader;

  /**
   * The saved references mirror the five controller fields one to one, and each is null until the
   * first reset.
   */
  private EpoxyModel dottedDivider2;

  private EpoxyModel quantityStepper;

  private EpoxyModel productFooter;

  public ProductDetailBundleController_EpoxyHelper(ProductDetailBundleController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    specialInstructions = controller.specialInstructions;
    productHeader = controller.productHeader;
    dottedDivider2 = controller.dottedDivider2;
    quantityStepper = controller.quantityStepper;
    productFooter = controller.productFooter;
  }

  private void validateSameModel(EpoxyModel previousModel, EpoxyModel currentModel,
      String modelName, int previousModelPosition) {
    if (previousModel != currentModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these "
          + "fields for you. (" + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }
    if (currentModel != null && currentModel.id() != previousModelPosition) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the "
          + "ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }
  }

  /**
   * Checks run in the same order as the assignments in resetAutoModels, so the position -n here
   * equals the id given to the n-th model. The first mismatch throws, and the fields after it are
   * not checked.
   */
  private void validateModelsHaveNotChanged() {
    validateSameModel(specialInstructions, controller.specialInstructions, "specialInstructions", -1);
    validateSameModel(productHeader, controller.productHeader, "productHeader", -2);
    validateSameModel(dottedDivider2, controller.dottedDivider2, "dottedDivider2", -3);
    validateSameModel(quantityStepper, controller.quantityStepper, "quantityStepper", -4);
    validateSameModel(productFooter, controller.productFooter, "productFooter", -5);
    validateModelHashCodesHaveNotChanged(controller);
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();
    controller.specialInstructions = new SpecialInstructionsModel();
    SpecialInstructionsModel modelToBuild0 = controller.specialInstructions;
    modelToBuild0.id( -1L);
    controller.productHeader = new ProductHeaderModel();
    ProductHeaderModel modelToBuild1 = controller.productHeader;
    modelToBuild1.id( -2L);
    // Only dottedDivider2 is managed here. With ids -1 through -5, the five models keep distinct
    // ids within this controller.
    controller.dottedDivider2 = new DividerModel_();
    DividerModel_ modelToBuild2 = controller.dottedDivider2;
    modelToBuild2.id( -3L);
    controller.quantityStepper = new QuantityStepperModel();
    QuantityStepperModel modelToBuild3 = controller.quantityStepper;
    modelToBuild3.id( -4L);
    controller.productFooter = new ProductFooterModel();
    ProductFooterModel modelToBuild4 = controller.productFooter;
    modelToBuild4.id( -5L);
    // All five references are saved together after replacement, so a direct assignment to any
    // field before the next reset fails that reset.
    saveModelsForNextValidation();
  }
}
