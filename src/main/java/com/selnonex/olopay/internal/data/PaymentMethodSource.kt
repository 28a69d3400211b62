package com.selnonex.olopay.internal.data

/** What part of the flow did the user input method successfully created payment method */
internal enum class PaymentMethodSource(val description: String) {
  /**
   * Each description is the lower camel case form of its constant name.
   */
  SingleLineInput("singleLineInput"),
  MultiLineInput("multiLineInput"),
  FormInput("formInput"),
  GooglePay("googlePay");
}
