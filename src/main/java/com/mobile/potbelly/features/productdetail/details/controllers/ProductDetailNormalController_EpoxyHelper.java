/*
 * Manages seven models held in controller fields, each with a fixed negative id: special
 * instructions (-1), header (-2), two dividers (-3, -4), quantity stepper (-5), footer (-6) and
 * customize (-7). Each resetAutoModels call first checks every field's reference and id against
 * the state the previous call left, then runs the inherited hash-code check. It then replaces all
 * seven fields with new instances and saves their references for the next call. The ids passed to
 * validateSameModel and those set in resetAutoModels must match pair by pair.
 */
package com.mobile.potbelly.features.productdetail.details.controllers;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.mobile.potbelly.features.productdetail.models.CustomizeModel;
import com.mobile.potbelly.features.productdetail.models.ProductHeaderModel;
import com.mobile.potbelly.features.productdetail.models.QuantityStepperModel;
import com.mobile.potbelly.features.productdetail.models.SpecialInstructionsModel;
import com.mobile.potbelly.common.epoxy.DividerModel_;
import com.mobile.potbelly.common.models.ProductFooterModel;

public class ProductDetailNormalController_EpoxyHelper extends ControllerHelper<ProductDetailNormalController> {
  private final ProductDetailNormalController controller;

  private EpoxyModel specialInstructions;

  private EpoxyModel productHeader;

  /**
   * dottedDivider1 and dottedDivider2 are both DividerModel_. They are told apart only by field
   * and by their ids, -3 and -4.
   */
  private EpoxyModel dottedDivider1;

  private EpoxyModel dottedDivider2;

  private EpoxyModel quantityStepper;

  private EpoxyModel productFooter;

  private EpoxyModel customize;

  public ProductDetailNormalController_EpoxyHelper(ProductDetailNormalController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    specialInstructions = controller.specialInstructions;
    productHeader = controller.productHeader;
    dottedDivider1 = controller.dottedDivider1;
    dottedDivider2 = controller.dottedDivider2;
    quantityStepper = controller.quantityStepper;
    productFooter = controller.productFooter;
    customize = controller.customize;
  }

  private void validateSameModel(EpoxyModel previousModel, EpoxyModel currentModel,
      String modelName, int previousModelPosition) {
    if (previousModel != currentModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these "
          + "fields for you. (" + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }
    // Example: if customize was given id 5 after the last reset, id() returns 5, which differs
    // from -7, so this throws the id message naming customize.
    if (currentModel != null && currentModel.id() != previousModelPosition) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the "
          + "ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(specialInstructions, controller.specialInstructions, "specialInstructions", -1);
    validateSameModel(productHeader, controller.productHeader, "productHeader", -2);
    validateSameModel(dottedDivider1, controller.dottedDivider1, "dottedDivider1", -3);
    validateSameModel(dottedDivider2, controller.dottedDivider2, "dottedDivider2", -4);
    validateSameModel(quantityStepper, controller.quantityStepper, "quantityStepper", -5);
    validateSameModel(productFooter, controller.productFooter, "productFooter", -6);
    validateSameModel(customize, controller.customize, "customize", -7);
    // Runs only after all seven reference and id checks have passed.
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
    controller.dottedDivider1 = new DividerModel_();
    DividerModel_ modelToBuild2 = controller.dottedDivider1;
    modelToBuild2.id( -3L);
    controller.dottedDivider2 = new DividerModel_();
    DividerModel_ modelToBuild3 = controller.dottedDivider2;
    modelToBuild3.id( -4L);
    controller.quantityStepper = new QuantityStepperModel();
    QuantityStepperModel modelToBuild4 = controller.quantityStepper;
    modelToBuild4.id( -5L);
    controller.productFooter = new ProductFooterModel();
    ProductFooterModel modelToBuild5 = controller.productFooter;
    modelToBuild5.id( -6L);
    controller.customize = new CustomizeModel();
    CustomizeModel modelToBuild6 = controller.customize;
    // The seven models get ids -1 through -7 in order of assignment. Adding a model needs a new
    // saved field, a line in saveModelsForNextValidation, a matching validateSameModel call and
    // the next free negative id.
    modelToBuild6.id( -7L);
    saveModelsForNextValidation();
  }
}
