/*
 * Manages the controller's productFooter field. Each resetAutoModels call checks that the field
 * still refers to the ProductFooterModel left by the previous call with id -1. It then runs the
 * inherited hash-code check, replaces the field with a new model given id -1 and saves that
 * reference.
 */
package com.mobile.potbelly.features.productdetail.customize;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.mobile.potbelly.common.models.ProductFooterModel;

public class ProductCustomizeController_EpoxyHelper extends ControllerHelper<ProductCustomizeController> {
  private final ProductCustomizeController controller;

  /**
   * Null before the first reset, so the first check passes only if controller.productFooter is
   * also null.
   */
  private EpoxyModel productFooter;

  public ProductCustomizeController_EpoxyHelper(ProductCustomizeController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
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

  private void validateModelsHaveNotChanged() {
    validateSameModel(productFooter, controller.productFooter, "productFooter", -1);
    validateModelHashCodesHaveNotChanged(controller);
  }

  @Override
  public void resetAutoModels() {
    // Validation must run before the field is replaced. Afterwards controller.productFooter would
    // no longer match the saved reference, and the check would always throw.
    validateModelsHaveNotChanged();
    controller.productFooter = new ProductFooterModel();
    ProductFooterModel modelToBuild0 = controller.productFooter;
    modelToBuild0.id( -1L);
    saveModelsForNextValidation();
  }
}
