/*
 * Keeps the controller's calorieFooter field filled with a new ProductFooterModel whose id is
 * fixed at -1, and rejects outside changes to that field. Each resetAutoModels call first checks
 * the controller field against the reference saved on the previous call, then installs a new model
 * and saves its reference. Each check therefore compares against what the prior reset put there.
 */
package com.mobile.potbelly.features.menu.list;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.mobile.potbelly.common.models.ProductFooterModel;

public class MenuCategoryListController_EpoxyHelper extends ControllerHelper<MenuCategoryListController> {
  private final MenuCategoryListController controller;

  /**
   * Reference saved after the last reset. It is null until the first reset, so the first call
   * passes only while controller.calorieFooter is also null.
   */
  private EpoxyModel calorieFooter;

  public MenuCategoryListController_EpoxyHelper(MenuCategoryListController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    calorieFooter = controller.calorieFooter;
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
    validateSameModel(calorieFooter, controller.calorieFooter, "calorieFooter", -1);
    validateModelHashCodesHaveNotChanged(controller);
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();
    controller.calorieFooter = new ProductFooterModel();
    ProductFooterModel modelToBuild0 = controller.calorieFooter;
    modelToBuild0.id( -1L);
    saveModelsForNextValidation();
  }
}
