package com.mobile.potbelly.data.network.model.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Estado de despacho de una orden.
 * @property status Estado de la orden.
 * @property state Estado de la orden traducido a [DispatchState].
 */
@JsonClass(generateAdapter = true)
class OrderDispatchStatus(
    @Json(name = "status")
    _status: String
) : Parcelable {
  val status: String = _status
  /**
   * Computed once from the raw string. Any unrecognised value, like "Pending", maps to RECEIVED,
   * so state alone cannot tell them apart.
   */
  val state: DispatchState = when (_status) {
    "Pending" -> DispatchState.RECEIVED
    "PickupInProgress" -> DispatchState.IN_PROGRESS
    "DeliveryInProgress" -> DispatchState.OUT_FOR_DELIVERY
    "Delivered" -> DispatchState.DELIVERED
    "Canceled" -> DispatchState.CANCELED
    else -> DispatchState.RECEIVED
  }
  /**
   *  Estados del progreso de la orden (para llevar el control del estado de dicho objeto y asignar, así como, actualizar valores en la UI (si es necesario))
   * *  [RECEIVED]: El pedido fue recibido, pero no está en preparación.
   * * [IN_PROGRESS]: El pedido se acaba de recibir y está en preparación.
   * * [OUT_FOR_DELIVERY]: El pedido ya fue enviado.
   * * [DELIVERED]: El pedido ya se entregó.
   * * [CANCELED]: El pedido ya se canceló.
   */
  enum class DispatchState {
    RECEIVED,
    IN_PROGRESS,
    OUT_FOR_DELIVERY,
    DELIVERED,
    CANCELED
  }

  /**
   * Describe los objetos especiales contenidos en el Parcel.
   * @return 0, no contiene objetos especiales.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Escribe el estado de la orden en el Parcel.
   * @param dest Parcel donde se escribe el objeto.
   * @param flags banderas de escritura.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only the raw status is written. state is rebuilt by the constructor on read, so an
    // unrecognised status still round-trips intact.
    dest.writeString(status)
  }

  /**
   * Crea instancias de [OrderDispatchStatus] a partir de un Parcel.
   */
  class OrderDispatchStatusCreator : Parcelable.Creator<OrderDispatchStatus> {
    /**
     * Desempaqueta el objeto
     * @param source Parcel que contiene el objeto empaquetado.
     *
     */
    override fun createFromParcel(source: Parcel) : OrderDispatchStatus {
      // Expects the non-null String written by writeToParcel; a null here throws.
      return OrderDispatchStatus(source.readString()!!)
    }

    /**
     * Instancia un arreglo del tamaño indicado.
     * @param size tamaño del arreglo.
     *
     */
    override fun newArray(size: Int): Array<OrderDispatchStatus?> {
      return arrayOfNulls(size)
    }
  }
  /**
   * Contiene el campo estático CREATOR que requiere la interfaz Parcelable.
   */
  companion object {
    /**
     * Creador usado para reconstruir [OrderDispatchStatus] desde un Parcel.
     */
    @JvmField val CREATOR = OrderDispatchStatusCreator()
  }
}
