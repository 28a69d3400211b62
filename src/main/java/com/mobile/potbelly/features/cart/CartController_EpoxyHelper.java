/*
 * Manages the two auto-created Epoxy models on CartController, cartHeader and emptyBasketItem.
 * Each resetAutoModels call first checks that the controller's fields still hold the instances
 * saved at the previous reset and that their ids are unchanged. It then replaces both with new
 * models that carry fixed ids -1 and -2, and saves those instances for the next check.
 */
package com.mobile.potbelly.features.cart;

import com.mobile.potbelly.features.cart.models.EmptyBasketItemModel;
import com.mobile.potbelly.features.cart.models.CartHeaderModel;
import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class CartController_EpoxyHelper extends ControllerHelper<CartController> {
  private final CartController controller;

  public CartController_EpoxyHelper(CartController controller) {
    this.controller = controller;
  }

  private void validateSameModel(EpoxyModel currentModel,
      EpoxyModel newModel, String modelName, int index) {
    // The comparison is by reference, so any reassignment of the controller field since the last
    // reset fails here, even to an equal model.
    if (currentModel != newModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("
          + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }
    // index is the fixed id assigned in resetAutoModels, so a model whose id was changed, for
    // example from -1 to 5, is rejected.
    if (newModel != null && newModel.id() != index) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("
          + controller.getClass().getSimpleName() + "#" + modelName + ")");
    }
  }

  private EpoxyModel cartHeader;

  private EpoxyModel emptyBasketItem;

  private void saveModelsForNextValidation() {
        cartHeader = controller.cartHeader;
        emptyBasketItem = controller.emptyBasketItem;
      }

  private void validateModelsHaveNotChanged() {
        validateSameModel(cartHeader, controller.cartHeader, "cartHeader", -1);
        validateSameModel(emptyBasketItem, controller.emptyBasketItem, "emptyBasketItem", -2);
        validateModelHashCodesHaveNotChanged(controller);
      }

  @Override
  public void resetAutoModels() {
        validateModelsHaveNotChanged();
        controller.cartHeader = new CartHeaderModel();
        // These ids, -1 for cartHeader and -2 for emptyBasketItem, are the ones
        // validateModelsHaveNotChanged checks against at the next reset.
        controller.cartHeader.id(-1L);
        controller.emptyBasketItem = new EmptyBasketItemModel();
        controller.emptyBasketItem.id(-2L);
        // Runs after both new models are assigned, so the next validation compares against these
        // instances and not the discarded ones.
        saveModelsForNextValidation();
      }
}
