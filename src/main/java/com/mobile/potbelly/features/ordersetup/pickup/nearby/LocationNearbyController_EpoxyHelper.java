/*
 * Guards the controller's title field. Each resetAutoModels call confirms that the field still
 * holds the TitleEpoxyModel left by the previous call with id -1. It then runs the inherited
 * hash-code check, puts in a new TitleEpoxyModel with id -1 and remembers that reference for the
 * next call.
 */
package com.mobile.potbelly.features.ordersetup.pickup.nearby;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.mobile.potbelly.features.ordersetup.models.TitleEpoxyModel;

public class LocationNearbyController_EpoxyHelper extends ControllerHelper<LocationNearbyController> {
  private final LocationNearbyController controller;

  private EpoxyModel title;

  public LocationNearbyController_EpoxyHelper(LocationNearbyController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    title = controller.title;
  }

  private void validateSameModel(EpoxyModel previousModel, EpoxyModel currentModel,
      String modelName, int previousModelPosition) {
    // This compares references, not contents. The same model changed in place passes this check,
    // while a new instance holding identical data fails it.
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
    validateSameModel(title, controller.title, "title", -1);
    validateModelHashCodesHaveNotChanged(controller);
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();
    controller.title = new TitleEpoxyModel();
    TitleEpoxyModel modelToBuild0 = controller.title;
    modelToBuild0.id( -1L);
    saveModelsForNextValidation();
  }
}
