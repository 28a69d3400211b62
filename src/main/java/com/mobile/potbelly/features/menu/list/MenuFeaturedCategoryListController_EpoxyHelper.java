/*
 * Owns the controller's calorieFooter slot. Each resetAutoModels call checks that the slot still
 * holds the instance, with id -1, left by the previous call. It then runs the inherited hash-code
 * check from ControllerHelper, puts in a new ProductFooterModel with id -1 and records that
 * reference for the next check.
 */
package com.mobile.potbelly.features.menu.list;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.mobile.potbelly.common.models.ProductFooterModel;

public class MenuFeaturedCategoryListController_EpoxyHelper extends ControllerHelper<MenuFeaturedCategoryListController> {
  private final MenuFeaturedCategoryListController controller;

  private EpoxyModel calorieFooter;

  public MenuFeaturedCategoryListController_EpoxyHelper(MenuFeaturedCategoryListController controller) {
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
    // id() is a long and the int position widens to it. The -1 passed here must match the -1L set
    // in resetAutoModels, or every later reset throws.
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
