/*
 * Manages two models held in controller fields: a DividerModel_ in dottedLine with id -1 and a
 * RecentAddressTitleModel_ in recentAddressTitle with id -2. Each resetAutoModels call checks both
 * fields against the references saved by the prior call, checks their ids and runs the inherited
 * hash-code check. It then replaces both with new models and records them. Assigning either field
 * directly between resets makes the next reset throw.
 */
package com.mobile.potbelly.features.ordersetup.delivery.search;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.mobile.potbelly.features.ordersetup.delivery.search.models.RecentAddressTitleModel_;
import com.mobile.potbelly.common.epoxy.DividerModel_;

public class DeliverySearchController_EpoxyHelper extends ControllerHelper<DeliverySearchController> {
  private final DeliverySearchController controller;

  private EpoxyModel dottedLine;

  private EpoxyModel recentAddressTitle;

  public DeliverySearchController_EpoxyHelper(DeliverySearchController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    dottedLine = controller.dottedLine;
    recentAddressTitle = controller.recentAddressTitle;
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
    validateSameModel(dottedLine, controller.dottedLine, "dottedLine", -1);
    // Expected ids follow the order of assignment in resetAutoModels, -1 for dottedLine and -2 for
    // recentAddressTitle, and the two places must stay in step.
    validateSameModel(recentAddressTitle, controller.recentAddressTitle, "recentAddressTitle", -2);
    validateModelHashCodesHaveNotChanged(controller);
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();
    controller.dottedLine = new DividerModel_();
    DividerModel_ modelToBuild0 = controller.dottedLine;
    modelToBuild0.id( -1L);
    controller.recentAddressTitle = new RecentAddressTitleModel_();
    RecentAddressTitleModel_ modelToBuild1 = controller.recentAddressTitle;
    modelToBuild1.id( -2L);
    // Saved only after both fields are reassigned. Saving earlier would keep the old instances,
    // and the next reference check would fail.
    saveModelsForNextValidation();
  }
}
